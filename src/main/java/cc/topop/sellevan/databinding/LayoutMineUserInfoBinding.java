/*
 * Wraps the layout_mine_user_info layout in typed view references: inflate builds the view tree
 * and hands it to bind, which looks up six child views by id and stores them with the root in
 * final fields. The constructor is private, so a binding exists only once every lookup has
 * succeeded, and getRoot gives the tree to the caller.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundCircleWithBorderImageView;

public final class LayoutMineUserInfoBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleWithBorderImageView ivAvatar;

  @NonNull
  public final View ivAvatarBg;

  @NonNull
  public final View lvproMask;

  @NonNull
  public final ProgressBar proUserExp;

  @NonNull
  public final TextView tvUserLvtext;

  @NonNull
  public final TextView tvUserNick;

  private LayoutMineUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleWithBorderImageView ivAvatar, @NonNull View ivAvatarBg,
      @NonNull View lvproMask, @NonNull ProgressBar proUserExp, @NonNull TextView tvUserLvtext,
      @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.lvproMask = lvproMask;
    this.proUserExp = proUserExp;
    this.tvUserLvtext = tvUserLvtext;
    this.tvUserNick = tvUserNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching
    // happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mine_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id before testing the result, so at a break id holds the first
    // missing view. For example, if iv_avatar and iv_avatar_bg are found but lvpro_mask is not,
    // the message names lvpro_mask and the remaining ids are never checked.
    missingId: {
      id = R.id.iv_avatar;
      RoundCircleWithBorderImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      View ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.lvpro_mask;
      View lvproMask = ViewBindings.findChildViewById(rootView, id);
      if (lvproMask == null) {
        break missingId;
      }

      id = R.id.pro_user_exp;
      ProgressBar proUserExp = ViewBindings.findChildViewById(rootView, id);
      if (proUserExp == null) {
        break missingId;
      }

      id = R.id.tv_user_lvtext;
      TextView tvUserLvtext = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLvtext == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      return new LayoutMineUserInfoBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarBg,
          lvproMask, proUserExp, tvUserLvtext, tvUserNick);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // shows the view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
