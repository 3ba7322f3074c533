/*
 * Holds typed references to the views of the item_recharge layout: a ConstraintLayout border, an
 * ImageView ivLimitBuy and three text views for amount, bonus and tip. Both inflate methods end in
 * bind, and bind can also be called directly on a root that is already inflated. Bind looks up
 * each child by id once and stores it in a public final field, so later code reads those fields
 * instead of searching the view tree again.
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

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrainBorder;

  @NonNull
  public final ImageView ivLimitBuy;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvRechargeBonus;

  @NonNull
  public final TextView tvTip;

  private ItemRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainBorder, @NonNull ImageView ivLimitBuy,
      @NonNull TextView tvRechargeAmount, @NonNull TextView tvRechargeBonus,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.constrainBorder = constrainBorder;
    this.ivLimitBuy = ivLimitBuy;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeBonus = tvRechargeBonus;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout size attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and attaching is done by hand below; a non-null parent still
    // supplies layout parameters. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the child that was
    // absent. The order is border, ivLimitBuy, amount, bonus, tip, and only the first missing
    // child is reported.
    missingId: {
      id = R.id.constrain_border;
      ConstraintLayout constrainBorder = ViewBindings.findChildViewById(rootView, id);
      if (constrainBorder == null) {
        break missingId;
      }

      id = R.id.iv_limit_buy;
      ImageView ivLimitBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitBuy == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount;
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_bonus;
      TextView tvRechargeBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBonus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemRechargeBinding((ConstraintLayout) rootView, constrainBorder, ivLimitBuy,
          tvRechargeAmount, tvRechargeBonus, tvTip);
    }
    // Reached only through a break. The id becomes its resource name, in the form
    // package:id/tv_tip, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
