/*
 * Binds the item_view_post layout to typed references so callers can reach its child views without
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves nineteen child views in a fixed order and hands them, with the root, to the private
 * constructor. The resulting object only stores those final references and returns the root
 * through getRoot. Each binding therefore stays tied to the one tree it was created from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemViewPostBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMachine;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout llMachine;

  /**
   * The binding only holds this nested list; its adapter and layout manager have to be set by
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvGoPlayMachine;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvMachine;

  @NonNull
  public final TextView tvOffical;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View vLike;

  @NonNull
  public final View vLine;

  /**
   * Private, so every instance comes from bind, which has already rejected any missing child
   * before calling this.
   */
  private ItemViewPostBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivComment, @NonNull ImageView ivLike, @NonNull ImageView ivMachine,
      @NonNull ImageView ivMore, @NonNull ImageView ivVip, @NonNull ConstraintLayout llMachine,
      @NonNull RecyclerView recyData, @NonNull TextView tvCaption,
      @NonNull TextView tvCommentNumber, @NonNull TextView tvGoPlayMachine,
      @NonNull TextView tvLevel, @NonNull TextView tvLikeNumber, @NonNull TextView tvMachine,
      @NonNull TextView tvOffical, @NonNull TextView tvPrice, @NonNull TextView tvUserName,
      @NonNull View vLike, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivMachine = ivMachine;
    this.ivMore = ivMore;
    this.ivVip = ivVip;
    this.llMachine = llMachine;
    this.recyData = recyData;
    this.tvCaption = tvCaption;
    this.tvCommentNumber = tvCommentNumber;
    this.tvGoPlayMachine = tvGoPlayMachine;
    this.tvLevel = tvLevel;
    this.tvLikeNumber = tvLikeNumber;
    this.tvMachine = tvMachine;
    this.tvOffical = tvOffical;
    this.tvPrice = tvPrice;
    this.tvUserName = tvUserName;
    this.vLike = vLike;
    this.vLine = vLine;
  }

  /**
   * Returns the same root on every call; this is the view to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static ItemViewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because that branch calls
   * parent.addView.
   */
  @NonNull
  public static ItemViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root as the return value; a non-null parent then only supplies
    // layout params, and attaching happens in the next step if requested.
    View root = inflater.inflate(R.layout.item_view_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any of the expected ids.
    return bind(root);
  }

  /**
   * Works on any already-inflated root of this layout. For example, if iv_avatar is found but
   * iv_comment is not, id still holds R.id.iv_comment when the block is left, and the exception
   * message ends with a resource name such as package:id/iv_comment.
   */
  @NonNull
  public static ItemViewPostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Every break jumps past the return straight to the throw, so the code after this block runs
    // only when a lookup failed.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.iv_machine;
      ImageView ivMachine = ViewBindings.findChildViewById(rootView, id);
      if (ivMachine == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_machine;
      ConstraintLayout llMachine = ViewBindings.findChildViewById(rootView, id);
      if (llMachine == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_go_play_machine;
      TextView tvGoPlayMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPlayMachine == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      id = R.id.tv_offical;
      TextView tvOffical = ViewBindings.findChildViewById(rootView, id);
      if (tvOffical == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_like;
      View vLike = ViewBindings.findChildViewById(rootView, id);
      if (vLike == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // nineteen children were found.
      return new ItemViewPostBinding((ConstraintLayout) rootView, ivAvatar, ivComment, ivLike,
          ivMachine, ivMore, ivVip, llMachine, recyData, tvCaption, tvCommentNumber,
          tvGoPlayMachine, tvLevel, tvLikeNumber, tvMachine, tvOffical, tvPrice, tvUserName, vLike,
          vLine);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
