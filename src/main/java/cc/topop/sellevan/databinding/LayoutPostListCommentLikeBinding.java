/*
 * Binds the action row under a post in a list: three ConstraintLayout containers for comment, like
 * and share, plus three ImageViews and three TextViews. Inflation and binding follow one path.
 * inflate creates the tree without attaching it and adds it to the parent only on request, then
 * bind resolves all nine children by id before the object exists. Every public field is therefore
 * non-null once construction succeeds.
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

public final class LayoutPostListCommentLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Containers, icons and texts are all looked up from the root by id, so their nesting in the
   * layout does not matter to bind. Fields, constructor parameters and lookups follow the same
   * alphabetical order of names, which is also the order in which a missing view is reported.
   */
  @NonNull
  public final ConstraintLayout conPostComment;

  @NonNull
  public final ConstraintLayout conPostLike;

  @NonNull
  public final ConstraintLayout conPostShare;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentShare;

  @NonNull
  public final TextView tvLikeCount;

  private LayoutPostListCommentLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conPostComment, @NonNull ConstraintLayout conPostLike,
      @NonNull ConstraintLayout conPostShare, @NonNull ImageView ivComment,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCommentShare, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.conPostComment = conPostComment;
    this.conPostLike = conPostLike;
    this.conPostShare = conPostShare;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentShare = tvCommentShare;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostListCommentLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination under which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostListCommentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attachment is deferred so that bind
    // always receives the inflated layout root instead of the parent.
    View root = inflater.inflate(R.layout.layout_post_list_comment_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostListCommentLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups guard the constructor. For example, if only iv_like and tv_like_count are
    // absent, the block exits at iv_like after the three containers and iv_comment were found, and
    // the message names iv_like.
    missingId: {
      id = R.id.con_post_comment;
      ConstraintLayout conPostComment = ViewBindings.findChildViewById(rootView, id);
      if (conPostComment == null) {
        break missingId;
      }

      id = R.id.con_post_like;
      ConstraintLayout conPostLike = ViewBindings.findChildViewById(rootView, id);
      if (conPostLike == null) {
        break missingId;
      }

      id = R.id.con_post_share;
      ConstraintLayout conPostShare = ViewBindings.findChildViewById(rootView, id);
      if (conPostShare == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_share;
      TextView tvCommentShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentShare == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups, so a missing child is
      // reported before a wrong root type.
      return new LayoutPostListCommentLikeBinding((ConstraintLayout) rootView, conPostComment,
          conPostLike, conPostShare, ivComment, ivLike, ivShare, tvCommentCount, tvCommentShare,
          tvLikeCount);
    }
    // Reached only through a break, with id left at the failing lookup; getResourceName converts
    // it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
