/*
 * Binds the item_pay_set_background layout, whose root also serves as the balance container, and
 * exposes five child views as typed fields. inflate builds the tree and calls bind. bind reuses
 * the root for clBalance, then finds the five children in alphabetical id order and builds the
 * instance, or throws naming the first absent id.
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

public final class ItemPaySetBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field refers to the same object as rootView, so getRoot() and clBalance return one view,
   * and any change made through either affects both.
   */
  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivBalanceSelectRight;

  @NonNull
  public final TextView noobTipsTv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPayBalance;

  private ItemPaySetBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBalance, @NonNull ImageView ivBalance,
      @NonNull ImageView ivBalanceSelectRight, @NonNull TextView noobTipsTv,
      @NonNull TextView tvBalance, @NonNull TextView tvPayBalance) {
    this.rootView = rootView;
    this.clBalance = clBalance;
    this.ivBalance = ivBalance;
    this.ivBalanceSelectRight = ivBalanceSelectRight;
    this.noobTipsTv = noobTipsTv;
    this.tvBalance = tvBalance;
    this.tvPayBalance = tvPayBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaySetBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaySetBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; a true attachToParent then adds the root through
    // addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_set_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaySetBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root layout itself is the balance container.
      ConstraintLayout clBalance = (ConstraintLayout) rootView;

      // clBalance comes from the root rather than a lookup, because ViewBindings.findChildViewById
      // searches only below the root. So iv_balance is the first id checked. The cast above also
      // runs before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // at once.
      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_balance_select_right;
      ImageView ivBalanceSelectRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceSelectRight == null) {
        break missingId;
      }

      // noobTipsTv is checked between the iv and tv ids because its name sorts there; if it and
      // tv_balance were both missing, noobTipsTv would be the one reported.
      id = R.id.noobTipsTv;
      TextView noobTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (noobTipsTv == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_pay_balance;
      TextView tvPayBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBalance == null) {
        break missingId;
      }

      return new ItemPaySetBackgroundBinding((ConstraintLayout) rootView, clBalance, ivBalance,
          ivBalanceSelectRight, noobTipsTv, tvBalance, tvPayBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
