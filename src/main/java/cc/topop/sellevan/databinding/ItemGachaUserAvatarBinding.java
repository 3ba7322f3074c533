/*
 * Holds typed references to the four required children of the item_gacha_user_avatar layout: a
 * RoundCircleWithBorderImageView, an ImageView and two plain background Views under a
 * ConstraintLayout root. Each inflate path ends in bind, which looks up every child by id in a
 * fixed order. It either returns a fully filled holder or throws, so the final public fields never
 * need null checks.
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
import cc.topop.sellevan.ui.widget.RoundCircleWithBorderImageView;

public final class ItemGachaUserAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleWithBorderImageView ivGachaUserAvatar;

  @NonNull
  public final ImageView ivGachaUserVip;

  @NonNull
  public final View vGachaUserNormalBg;

  @NonNull
  public final View vGachaUserVipBg;

  /**
   * Private, so a holder can only come from bind, after every child has been found.
   */
  private ItemGachaUserAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleWithBorderImageView ivGachaUserAvatar,
      @NonNull ImageView ivGachaUserVip, @NonNull View vGachaUserNormalBg,
      @NonNull View vGachaUserVipBg) {
    this.rootView = rootView;
    this.ivGachaUserAvatar = ivGachaUserAvatar;
    this.ivGachaUserVip = ivGachaUserVip;
    this.vGachaUserNormalBg = vGachaUserNormalBg;
    this.vGachaUserVipBg = vGachaUserVipBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGachaUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGachaUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with false the inflater returns the layout root
    // rather than the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.item_gacha_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGachaUserAvatarBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the error below names the view whose lookup failed.
    int id;
    // Any failed lookup leaves this block early, so one throw serves all four views. Lookups run
    // top to bottom: if both iv_gacha_user_vip and v_gacha_user_vip_bg are missing, id is
    // R.id.iv_gacha_user_vip on exit, and only that name is reported.
    missingId: {
      id = R.id.iv_gacha_user_avatar;
      RoundCircleWithBorderImageView ivGachaUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGachaUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gacha_user_vip;
      ImageView ivGachaUserVip = ViewBindings.findChildViewById(rootView, id);
      if (ivGachaUserVip == null) {
        break missingId;
      }

      id = R.id.v_gacha_user_normal_bg;
      View vGachaUserNormalBg = ViewBindings.findChildViewById(rootView, id);
      if (vGachaUserNormalBg == null) {
        break missingId;
      }

      id = R.id.v_gacha_user_vip_bg;
      View vGachaUserVipBg = ViewBindings.findChildViewById(rootView, id);
      if (vGachaUserVipBg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemGachaUserAvatarBinding((ConstraintLayout) rootView, ivGachaUserAvatar,
          ivGachaUserVip, vGachaUserNormalBg, vGachaUserVipBg);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the resource rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
