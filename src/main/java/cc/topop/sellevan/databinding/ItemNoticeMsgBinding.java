/*
 * Wraps one inflated item_notice_msg layout and exposes its child views as typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each required child by ID, throws on the first one that is
 * absent, and only then calls the private constructor. The resulting object holds references to
 * those views and no other state.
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

public final class ItemNoticeMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivToolImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMainMsg;

  @NonNull
  public final View vBg;

  private ItemNoticeMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivToolImg, @NonNull TextView tvDesc, @NonNull TextView tvMainMsg,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.ivToolImg = ivToolImg;
    this.tvDesc = tvDesc;
    this.tvMainMsg = tvMainMsg;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build the root's LayoutParams from
    // the parent without attaching it, and makes inflate return the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_notice_msg, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeMsgBinding bind(@NonNull View rootView) {
    // The root layout doubles as the content container.
    final ConstraintLayout root = (ConstraintLayout) rootView;

    final int R_id_ivAvatar = R.id.iv_avatar;
    // findChildViewById searches the root's descendants, not the root itself, and yields null when
    // no view has this ID. The lookups run in a fixed order, so the first missing ID decides which
    // name the exception reports.
    final RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, R_id_ivAvatar);
    if (ivAvatar == null) throw missingId(rootView, R_id_ivAvatar);

    final int R_id_ivToolImg = R.id.iv_tool_img;
    final ImageView ivToolImg = ViewBindings.findChildViewById(rootView, R_id_ivToolImg);
    if (ivToolImg == null) throw missingId(rootView, R_id_ivToolImg);

    final int R_id_tvDesc = R.id.tv_desc;
    final TextView tvDesc = ViewBindings.findChildViewById(rootView, R_id_tvDesc);
    if (tvDesc == null) throw missingId(rootView, R_id_tvDesc);

    final int R_id_tvMainMsg = R.id.tv_main_msg;
    final TextView tvMainMsg = ViewBindings.findChildViewById(rootView, R_id_tvMainMsg);
    if (tvMainMsg == null) throw missingId(rootView, R_id_tvMainMsg);

    final int R_id_vBg = R.id.v_bg;
    final View vBg = ViewBindings.findChildViewById(rootView, R_id_vBg);
    if (vBg == null) throw missingId(rootView, R_id_vBg);

    // No lookup is made for clContent, so it needs no missing-ID check; it and getRoot() return
    // the same ConstraintLayout.
    return new ItemNoticeMsgBinding(root, root, ivAvatar, ivToolImg,
        tvDesc, tvMainMsg, vBg);
  }

  private static NullPointerException missingId(@NonNull View rootView, int id) {
    // The exception is returned rather than thrown so each call site can write throw
    // missingId(...) and end its branch; getResourceName turns the integer ID into a readable
    // resource name for the message.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
