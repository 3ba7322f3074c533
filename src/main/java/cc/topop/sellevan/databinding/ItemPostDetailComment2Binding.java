/*
 * Holds typed references to the views of the item_post_detail_comment2 layout, so callers read
 * fields instead of looking views up by id. Either inflate overload builds the view tree and hands
 * its root to bind, which can also be called directly on an already inflated root. bind looks up
 * every required child in a fixed order and calls the private constructor only after all are
 * found. If any child is absent it throws a NullPointerException naming the first missing id, so
 * no partly filled binding is ever returned. The root must be a ConstraintLayout, because bind
 * casts it.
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

import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class ItemPostDetailComment2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; unlike the public fields it is taken
   * by cast rather than looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conPostComment;

  @NonNull
  public final ConstraintLayout conPostLike;

  /**
   * A nested binding rather than a plain view: bind wraps the include's root with
   * LayoutPostListTopMsgBinding, so the included layout's children are reached through that
   * object's fields.
   */
  @NonNull
  public final LayoutPostListTopMsgBinding includePostListTopMsg;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final SleConstraintLayout replyLayout;

  @NonNull
  public final TextView replyName;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final View viewCommentBottom;

  /**
   * Private, so bind is the only way to create an instance, and every argument is a view found
   * under the same root.
   */
  private ItemPostDetailComment2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conPostComment, @NonNull ConstraintLayout conPostLike,
      @NonNull LayoutPostListTopMsgBinding includePostListTopMsg, @NonNull ImageView ivComment,
      @NonNull ImageView ivLike, @NonNull TextView replyContent,
      @NonNull SleConstraintLayout replyLayout, @NonNull TextView replyName,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount,
      @NonNull View viewCommentBottom) {
    this.rootView = rootView;
    this.conPostComment = conPostComment;
    this.conPostLike = conPostLike;
    this.includePostListTopMsg = includePostListTopMsg;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.replyContent = replyContent;
    this.replyLayout = replyLayout;
    this.replyName = replyName;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.viewCommentBottom = viewCommentBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailComment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. A given parent only supplies layout params, and addView attaches the root when
    // asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_post_detail_comment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailComment2Binding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched, so after a break it names the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means every child was found.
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

      id = R.id.include_post_list_top_msg;
      // The include is fetched as a plain View because only its root is needed here; the next line
      // turns it into the nested binding.
      View includePostListTopMsg = ViewBindings.findChildViewById(rootView, id);
      if (includePostListTopMsg == null) {
        break missingId;
      }
      LayoutPostListTopMsgBinding binding_includePostListTopMsg = LayoutPostListTopMsgBinding.bind(includePostListTopMsg);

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

      id = R.id.replyContent;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      SleConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyName;
      TextView replyName = ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.view_comment_bottom;
      View viewCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentBottom == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ItemPostDetailComment2Binding((ConstraintLayout) rootView, conPostComment,
          conPostLike, binding_includePostListTopMsg, ivComment, ivLike, replyContent, replyLayout,
          replyName, tvCommentCount, tvLikeCount, viewCommentBottom);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if the like icon is absent, the lookups for con_post_comment, con_post_like and the
    // include succeed, id is left at R.id.iv_like, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
