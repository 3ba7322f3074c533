/*
 * Binds the item_addphoto layout, whose ConstraintLayout root holds an rv_photo RecyclerView. The
 * inflate overloads pass the inflated root to bind. bind exposes the root twice, through getRoot()
 * and as itemAddPhotoRootview, and finds rv_photo among its descendants.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemAddphotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind assigns it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout itemAddPhotoRootview;

  @NonNull
  public final RecyclerView rvPhoto;

  private ItemAddphotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemAddPhotoRootview, @NonNull RecyclerView rvPhoto) {
    this.rootView = rootView;
    this.itemAddPhotoRootview = itemAddPhotoRootview;
    this.rvPhoto = rvPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens through addView below, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_addphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddphotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No id has been assigned before this cast, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout itemAddPhotoRootview = (ConstraintLayout) rootView;

      // If rv_photo is absent, id stays R.id.rv_photo and the exception message carries its
      // resource name.
      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      return new ItemAddphotoBinding((ConstraintLayout) rootView, itemAddPhotoRootview, rvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
