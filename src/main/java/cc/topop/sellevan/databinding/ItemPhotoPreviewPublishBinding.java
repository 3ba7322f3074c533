/*
 * Binds the item_photo_preview_publish layout: a photo and a delete icon, both RoundImageView,
 * inside a ConstraintLayout root that is also exposed as photoContainer. The inflate overloads
 * build the view and hand it to bind. bind checks the two ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemPhotoPreviewPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivDelete;

  @NonNull
  public final RoundImageView ivPhoto;

  /**
   * Same object as the root, not a separate child. Changing its layout params changes the root's.
   */
  @NonNull
  public final ConstraintLayout photoContainer;

  private ItemPhotoPreviewPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivDelete, @NonNull RoundImageView ivPhoto,
      @NonNull ConstraintLayout photoContainer) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.photoContainer = photoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoPreviewPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoPreviewPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that bind sees the new row rather than the parent. Adding is done
    // by hand when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_preview_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoPreviewPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // The delete icon is checked first. If both icons are missing, the exception names iv_delete
      // and iv_photo is never looked up.
      id = R.id.iv_delete;
      RoundImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of a lookup, so it can never be the id reported as
      // missing.
      ConstraintLayout photoContainer = (ConstraintLayout) rootView;

      // Reached only when both icons are found. The root is passed twice, once as the root and
      // once as photoContainer.
      return new ItemPhotoPreviewPublishBinding((ConstraintLayout) rootView, ivDelete, ivPhoto,
          photoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
