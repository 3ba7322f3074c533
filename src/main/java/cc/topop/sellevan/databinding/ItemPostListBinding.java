/*
 * Binds one post-list item layout by looking up each named child view once and keeping it in a
 * final field, so callers reach the avatar, nickname, level and badge buttons, timeline, message
 * text, image list and two included sub-layouts without searching again. inflate creates the view
 * tree and hands its root to bind. bind either returns an instance with every field filled or
 * throws, so a caller never holds a binding with a missing view. The two include fields are
 * bindings in their own right, built from the included subtrees, which gives typed access one
 * level deeper.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.PostTextView;
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

/**
 * Instances are immutable holders: every field is set once in the private constructor, and only
 * bind calls that constructor.
 */
public final class ItemPostListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conItemContainer;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Wraps the subtree found under include_comment_like; views inside it are reached through this
   * nested binding, not through fields of this class.
   */
  @NonNull
  public final LayoutPostListCommentLikeBinding includeCommentLike;

  @NonNull
  public final LayoutPostListReferenceBinding includeInnerReference;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final View ivVipBackground;

  @NonNull
  public final RecyclerView postImgRecy;

  @NonNull
  public final PostTextView tvMsg;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final SleTextButton tvOffical;

  @NonNull
  public final TextView tvTimeline;

  @NonNull
  public final SleTextButton tvUserLevel;

  private ItemPostListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItemContainer, @NonNull ConstraintLayout content,
      @NonNull LayoutPostListCommentLikeBinding includeCommentLike,
      @NonNull LayoutPostListReferenceBinding includeInnerReference,
      @NonNull RoundImageView ivAvatar, @NonNull View ivVipBackground,
      @NonNull RecyclerView postImgRecy, @NonNull PostTextView tvMsg,
      @NonNull TextView tvNickName, @NonNull SleTextButton tvOffical, @NonNull TextView tvTimeline,
      @NonNull SleTextButton tvUserLevel) {
    this.rootView = rootView;
    this.conItemContainer = conItemContainer;
    this.content = content;
    this.includeCommentLike = includeCommentLike;
    this.includeInnerReference = includeInnerReference;
    this.ivAvatar = ivAvatar;
    this.ivVipBackground = ivVipBackground;
    this.postImgRecy = postImgRecy;
    this.tvMsg = tvMsg;
    this.tvNickName = tvNickName;
    this.tvOffical = tvOffical;
    this.tvTimeline = tvTimeline;
    this.tvUserLevel = tvUserLevel;
  }

  /**
   * Returns the same object as the content field, because bind passes the cast root view for both
   * constructor arguments.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater cannot build layout params for the root, so the root's XML
   * layout attributes are not applied; use the three-argument form when a parent is at hand.
   */
  @NonNull
  public static ItemPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root itself, while passing
    // parent still lets the inflater build matching layout params for it.
    View root = inflater.inflate(R.layout.item_post_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostListBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds exactly the ID that was not
    // found.
    int id;
    // Leaving this labeled block early skips the return and falls through to the exception below.
    // Lookups run in a fixed order, so only the first absent view is reported: if both iv_avatar
    // and tv_msg are missing, the message names iv_avatar.
    missingId: {
      id = R.id.con_item_container;
      ConstraintLayout conItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (conItemContainer == null) {
        break missingId;
      }

      // The root layout itself is the "content" view.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.include_comment_like;
      View includeCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (includeCommentLike == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required views now and can throw its own
      // missing-view error before this method finishes.
      LayoutPostListCommentLikeBinding binding_includeCommentLike = LayoutPostListCommentLikeBinding.bind(includeCommentLike);

      id = R.id.include_inner_reference;
      View includeInnerReference = ViewBindings.findChildViewById(rootView, id);
      if (includeInnerReference == null) {
        break missingId;
      }
      LayoutPostListReferenceBinding binding_includeInnerReference = LayoutPostListReferenceBinding.bind(includeInnerReference);

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_background;
      View ivVipBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBackground == null) {
        break missingId;
      }

      id = R.id.postImgRecy;
      RecyclerView postImgRecy = ViewBindings.findChildViewById(rootView, id);
      if (postImgRecy == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      PostTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_offical;
      SleTextButton tvOffical = ViewBindings.findChildViewById(rootView, id);
      if (tvOffical == null) {
        break missingId;
      }

      id = R.id.tv_timeline;
      TextView tvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      SleTextButton tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is cast to ConstraintLayout again
      // for the rootView field.
      return new ItemPostListBinding((ConstraintLayout) rootView, conItemContainer, content,
          binding_includeCommentLike, binding_includeInnerReference, ivAvatar, ivVipBackground,
          postImgRecy, tvMsg, tvNickName, tvOffical, tvTimeline, tvUserLevel);
    }
    // getResourceName gives the full qualified name, ending in id/ followed by the entry, so the
    // message points at the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
