/*
 * Maps the item_post_item_foot_view layout to a binding with the root plus eight typed child
 * references: three ImageViews, a nested ConstraintLayout and four TextViews. Creation runs
 * through the inflate overloads into bind. bind looks up all eight ids in a fixed order, exits at
 * the first null and throws with that id's resource name, so a binding exists only when the whole
 * set is present. The object does not change after construction and keeps no state beyond these
 * references.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemPostItemFootViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMachine;

  @NonNull
  public final ImageView ivPostComment;

  @NonNull
  public final ImageView ivPostLike;

  /**
   * llMachine is typed as a ConstraintLayout, separate from the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llMachine;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvMachine;

  @NonNull
  public final TextView tvPostComment;

  @NonNull
  public final TextView tvPrice;

  /**
   * Arguments must come in the same order bind passes them. Several share a type, so swapping two
   * TextViews would still compile but bind the wrong views.
   */
  private ItemPostItemFootViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMachine, @NonNull ImageView ivPostComment,
      @NonNull ImageView ivPostLike, @NonNull ConstraintLayout llMachine,
      @NonNull TextView tvLikeNumber, @NonNull TextView tvMachine,
      @NonNull TextView tvPostComment, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivMachine = ivMachine;
    this.ivPostComment = ivPostComment;
    this.ivPostLike = ivPostLike;
    this.llMachine = llMachine;
    this.tvLikeNumber = tvLikeNumber;
    this.tvMachine = tvMachine;
    this.tvPostComment = tvPostComment;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostItemFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostItemFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_post_item_foot_view, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here, after
      // inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostItemFootViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_machine;
      ImageView ivMachine = ViewBindings.findChildViewById(rootView, id);
      if (ivMachine == null) {
        break missingId;
      }

      id = R.id.iv_post_comment;
      ImageView ivPostComment = ViewBindings.findChildViewById(rootView, id);
      if (ivPostComment == null) {
        break missingId;
      }

      id = R.id.iv_post_like;
      ImageView ivPostLike = ViewBindings.findChildViewById(rootView, id);
      if (ivPostLike == null) {
        break missingId;
      }

      id = R.id.ll_machine;
      // This lookup is typed ConstraintLayout. If the view with this id is a different class, the
      // assignment fails with ClassCastException instead of breaking out.
      ConstraintLayout llMachine = ViewBindings.findChildViewById(rootView, id);
      if (llMachine == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_machine;
      TextView tvMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvMachine == null) {
        break missingId;
      }

      id = R.id.tv_post_comment;
      TextView tvPostComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPostComment == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemPostItemFootViewBinding((ConstraintLayout) rootView, ivMachine, ivPostComment,
          ivPostLike, llMachine, tvLikeNumber, tvMachine, tvPostComment, tvPrice);
    }
    // With eight checks, a tree missing both tv_like_number and tv_price reports only
    // tv_like_number, the fifth check, because the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
