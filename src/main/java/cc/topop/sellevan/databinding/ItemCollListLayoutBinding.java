/*
 * Gives typed access to the item_coll_list_layout: a ConstraintLayout root with an avatar, a VIP
 * image, three text views and a background view. The inflate overloads build the tree and pass it
 * to bind. bind looks up the six children in a fixed order, stores them, and casts the root only
 * after all of them are found. If a lookup returns null, bind throws and names the id of the first
 * view missing.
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

public final class ItemCollListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvRankCrown;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View, so any view class carrying id v_avatar_bg in the layout satisfies this
   * lookup.
   */
  @NonNull
  public final View vAvatarBg;

  private ItemCollListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivVip, @NonNull TextView tvRankCrown,
      @NonNull TextView tvTime, @NonNull TextView tvUserName, @NonNull View vAvatarBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.tvRankCrown = tvRankCrown;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.vAvatarBg = vAvatarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view with no parent, so the caller decides where it goes and supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching stays under the caller's control. With
    // attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_coll_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Example: if iv_avatar and iv_vip are found but
    // tv_rank_crown is not, the break leaves id equal to R.id.tv_rank_crown.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_rank_crown;
      TextView tvRankCrown = ViewBindings.findChildViewById(rootView, id);
      if (tvRankCrown == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_avatar_bg;
      View vAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarBg == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all six lookups have succeeded.
      return new ItemCollListLayoutBinding((ConstraintLayout) rootView, ivAvatar, ivVip,
          tvRankCrown, tvTime, tvUserName, vAvatarBg);
    }
    // Reached only through a break. The full resource name replaces the raw integer in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
