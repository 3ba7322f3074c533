/*
 * Contract for types that expose an image URL, which may be null.
 */
package cc.topop.sellevan.common.ext;

import org.jetbrains.annotations.Nullable;

public interface ImageUrl {
    @Nullable
    String getImageUrl();
}
