/*
 * Binds item_machine_comment, a ConstraintLayout root holding ten children: a RoundImageView
 * avatar, three ImageViews and six TextViews. inflate produces the tree and hands the root to
 * bind, which must find all ten by id before building the binding. The lookup order decides which
 * id appears in the exception when several are missing. The binding exposes each child as a public
 * final field for callers to fill. getRoot returns the layout root.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemMachineCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivDanmuLike;

  @NonNull
  public final ImageView ivNavMore;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDanmuLike;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffical;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind after every lookup succeeded, so no argument is null here.
   */
  private ItemMachineCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivDanmuLike, @NonNull ImageView ivNavMore,
      @NonNull ImageView ivVip, @NonNull TextView tvDanmuLike, @NonNull TextView tvDescription,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvOffical,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDanmuLike = ivDanmuLike;
    this.ivNavMore = ivNavMore;
    this.ivVip = ivVip;
    this.tvDanmuLike = tvDanmuLike;
    this.tvDescription = tvDescription;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvOffical = tvOffical;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates detached. Use the three-argument form to size the root against a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as this layout's root. When attachToParent is true it
    // is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_machine_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and breaks on a null lookup, which leaves id naming the
    // culprit. The checks run from iv_avatar through tv_time. If iv_vip and tv_time are both
    // absent, the error names iv_vip because it is checked fourth and tv_time tenth.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_danmu_like;
      ImageView ivDanmuLike = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmuLike == null) {
        break missingId;
      }

      id = R.id.iv_nav_more;
      ImageView ivNavMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNavMore == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_danmu_like;
      TextView tvDanmuLike = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuLike == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offical;
      TextView tvOffical = ViewBindings.findChildViewById(rootView, id);
      if (tvOffical == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All ten children resolved. The cast requires the layout root to be a ConstraintLayout,
      // otherwise ClassCastException.
      return new ItemMachineCommentBinding((ConstraintLayout) rootView, ivAvatar, ivDanmuLike,
          ivNavMore, ivVip, tvDanmuLike, tvDescription, tvLevel, tvName, tvOffical, tvTime);
    }
    // getResourceName converts the failing id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
