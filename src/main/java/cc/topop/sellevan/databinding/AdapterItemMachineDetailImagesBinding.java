/*
 * Binds R.layout.adapter_item_machine_detail_images, whose ConstraintLayout root must contain one
 * ImageView with the id detailImg. inflate inflates the layout without attaching it, optionally
 * adds the root to the given parent and hands it to bind. bind either returns the binding or
 * throws an exception naming the missing id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class AdapterItemMachineDetailImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView detailImg;

  private AdapterItemMachineDetailImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView detailImg) {
    this.rootView = rootView;
    this.detailImg = detailImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMachineDetailImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMachineDetailImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams and the returned root is the
    // inflated view itself.
    View root = inflater.inflate(R.layout.adapter_item_machine_detail_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMachineDetailImagesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, the only failure path reports detailImg; the cast below also requires
    // the root element to be a ConstraintLayout.
    missingId: {
      id = R.id.detailImg;
      ImageView detailImg = ViewBindings.findChildViewById(rootView, id);
      if (detailImg == null) {
        break missingId;
      }

      return new AdapterItemMachineDetailImagesBinding((ConstraintLayout) rootView, detailImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
