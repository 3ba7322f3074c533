/*
 * Binds the item_photo_add layout: a ConstraintLayout root holding an add-photo image. The inflate
 * overloads feed bind, which looks the image up by id and throws a NullPointerException naming it
 * if it is absent.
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

public final class ItemPhotoAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddPhoto;

  /**
   * Refers to the same object as the root, because bind fills it from rootView and not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout slLayout;

  private ItemPhotoAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddPhoto,
      @NonNull ConstraintLayout slLayout) {
    this.rootView = rootView;
    this.ivAddPhoto = ivAddPhoto;
    this.slLayout = slLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent separately so that bind receives the inflated row and not
    // the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_add_photo;
      // The lookup searches rootView's children, so an id on the root itself would not be found
      // here.
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is this view. The cast fails with
      // ClassCastException if the root is another layout type.
      ConstraintLayout slLayout = (ConstraintLayout) rootView;

      return new ItemPhotoAddBinding((ConstraintLayout) rootView, ivAddPhoto, slLayout);
    }
    // Only iv_add_photo can reach this point, since it is the only lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
