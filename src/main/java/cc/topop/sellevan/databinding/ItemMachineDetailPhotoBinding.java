/*
 * Binds item_machine_detail_photo, whose root is a lone ImageView. bind casts the root and uses it
 * both as the root and as ivImage, so there are no id lookups and no missing-view error.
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

public final class ItemMachineDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImage;

  private ItemMachineDetailPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_machine_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineDetailPhotoBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly with a named NullPointerException, before the cast could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivImage is the root itself, not a child, and a root of another type throws
    // ClassCastException.
    ImageView ivImage = (ImageView) rootView;

    return new ItemMachineDetailPhotoBinding((ImageView) rootView, ivImage);
  }
}
