/*
 * Gives typed access to the eight child views of the dialog_fragment_exchange layout under a
 * ConstraintLayout root. The inflate methods create the tree and pass its root to bind, and bind
 * can also be called on an existing tree. bind finds each view by id in a fixed order and builds
 * the instance only when all are present; otherwise it throws, naming the first id it could not
 * find.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.ExPointMoneyView;

public final class DialogFragmentExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExPointMoneyView epmvMoney;

  /**
   * The only editable view here; its text is whatever was typed and is neither read nor checked by
   * this class.
   */
  @NonNull
  public final EditText etVaule;

  /**
   * A ConstraintLayout found below the root by its own id, separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout exchangeLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView tvExchangeCountTip;

  @NonNull
  public final TextView tvLimitDesc;

  @NonNull
  public final TextView tvMoneyTip;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private DialogFragmentExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExPointMoneyView epmvMoney, @NonNull EditText etVaule,
      @NonNull ConstraintLayout exchangeLayout, @NonNull ImageView ivAdd, @NonNull ImageView ivSub,
      @NonNull TextView tvExchangeCountTip, @NonNull TextView tvLimitDesc,
      @NonNull TextView tvMoneyTip) {
    this.rootView = rootView;
    this.epmvMoney = epmvMoney;
    this.etVaule = etVaule;
    this.exchangeLayout = exchangeLayout;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.tvExchangeCountTip = tvExchangeCountTip;
    this.tvLimitDesc = tvLimitDesc;
    this.tvMoneyTip = tvMoneyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build layout params for the root; attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.dialog_fragment_exchange, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // Any null lookup breaks out here with id still set to the failing view, so the return below
    // runs only when all eight views exist.
    missingId: {
      id = R.id.epmv_money;
      ExPointMoneyView epmvMoney = ViewBindings.findChildViewById(rootView, id);
      if (epmvMoney == null) {
        break missingId;
      }

      id = R.id.et_vaule;
      EditText etVaule = ViewBindings.findChildViewById(rootView, id);
      if (etVaule == null) {
        break missingId;
      }

      id = R.id.exchangeLayout;
      ConstraintLayout exchangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.tv_exchange_count_tip;
      TextView tvExchangeCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCountTip == null) {
        break missingId;
      }

      id = R.id.tv_limit_desc;
      TextView tvLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDesc == null) {
        break missingId;
      }

      id = R.id.tv_money_tip;
      TextView tvMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTip == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type ends in a ClassCastException
      // instead of the missing-view message.
      return new DialogFragmentExchangeBinding((ConstraintLayout) rootView, epmvMoney, etVaule,
          exchangeLayout, ivAdd, ivSub, tvExchangeCountTip, tvLimitDesc, tvMoneyTip);
    }
    // The id is turned into a full resource name, e.g. package:id/et_vaule, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
