/*
 * Binds the recharge_point_layout layout to typed references for its balance and points sections,
 * so callers reach each child without repeated lookups. The inflate overloads build the view tree
 * and pass its root to bind; bind can also be called alone on a root that is already inflated.
 * bind looks up ten children by ID in a fixed order and builds an immutable holder only if every
 * one is found. Otherwise it stops at the first absent ID, so the exception names only that one
 * view. The root must be a ConstraintLayout, because bind casts it.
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

public final class RechargePointLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBalance;

  @NonNull
  public final ConstraintLayout conPoints;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvFirstDepositTip;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointGet;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final View vMiddle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private RechargePointLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBalance, @NonNull ConstraintLayout conPoints,
      @NonNull ImageView ivMoney, @NonNull ImageView ivPoint, @NonNull TextView tvFirstDepositTip,
      @NonNull TextView tvMoney, @NonNull TextView tvPoint, @NonNull TextView tvPointGet,
      @NonNull TextView tvRecharge, @NonNull View vMiddle) {
    this.rootView = rootView;
    this.conBalance = conBalance;
    this.conPoints = conPoints;
    this.ivMoney = ivMoney;
    this.ivPoint = ivPoint;
    this.tvFirstDepositTip = tvFirstDepositTip;
    this.tvMoney = tvMoney;
    this.tvPoint = tvPoint;
    this.tvPointGet = tvPointGet;
    this.tvRecharge = tvRecharge;
    this.vMiddle = vMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargePointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the layout_ attributes of the XML root against
    // a container, so the returned root carries no layout params from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargePointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Inflation stays
    // detached so that inflate returns the layout's own root and not the parent. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.recharge_point_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargePointLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. The code after the block turns that ID into a readable name.
    missingId: {
      id = R.id.con_balance;
      ConstraintLayout conBalance = ViewBindings.findChildViewById(rootView, id);
      if (conBalance == null) {
        break missingId;
      }

      id = R.id.con_points;
      ConstraintLayout conPoints = ViewBindings.findChildViewById(rootView, id);
      if (conPoints == null) {
        break missingId;
      }

      id = R.id.iv_money;
      ImageView ivMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_first_deposit_tip;
      TextView tvFirstDepositTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDepositTip == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_get;
      TextView tvPointGet = ViewBindings.findChildViewById(rootView, id);
      if (tvPointGet == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.v_middle;
      View vMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vMiddle == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new RechargePointLayoutBinding((ConstraintLayout) rootView, conBalance, conPoints,
          ivMoney, ivPoint, tvFirstDepositTip, tvMoney, tvPoint, tvPointGet, tvRecharge, vMiddle);
    }
    // Reached only through a break. getResourceName gives a package:type/name string for the
    // failed ID, which makes the error easier to trace than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
