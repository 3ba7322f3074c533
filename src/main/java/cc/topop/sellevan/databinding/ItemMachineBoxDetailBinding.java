/*
 * Binds item_machine_box_detail, a layout whose root is itself a single ImageView, so no child
 * lookup is needed. The root and ivContentImage are the same object, and getRoot returns it as an
 * ImageView.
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

public final class ItemMachineBoxDetailBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivContentImage;

  private ItemMachineBoxDetailBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivContentImage) {
    this.rootView = rootView;
    this.ivContentImage = ivContentImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_machine_box_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineBoxDetailBinding bind(@NonNull View rootView) {
    // Explicit null check so a null argument fails with a named NullPointerException and not at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the image, so ivContentImage and rootView are the same reference. A root
    // that is not an ImageView throws ClassCastException.
    ImageView ivContentImage = (ImageView) rootView;

    return new ItemMachineBoxDetailBinding((ImageView) rootView, ivContentImage);
  }
}
