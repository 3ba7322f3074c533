/*
 * Binds the item_normal_banner_layout layout, whose root is a single ImageView with no children to
 * look up. The inflate overloads inflate the layout and pass the root to bind, which only checks
 * for null and casts it.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class ItemNormalBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemNormalBannerLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_normal_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalBannerLayoutBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView". A non-null root that
    // is not an ImageView fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNormalBannerLayoutBinding((ImageView) rootView);
  }
}
