/*
 * Turns the activity_supplement_money layout into an object with one final field per required
 * child view, mixing widgets from the project's ui.widget package with stock ImageView and
 * TextView instances. Either inflate overload inflates the layout without attaching it, adds it to
 * the parent if asked, and hands the root to bind. bind resolves twenty-two children by ID in a
 * fixed order. Only when every lookup succeeds does it cast the root to ConstraintLayout and call
 * the private constructor; otherwise it throws first, so a returned binding never holds a null
 * view.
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
import cc.topop.sellevan.ui.widget.BuyAgreementView;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.PayItemListView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ActivitySupplementMoneyBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is private, so callers reach it only through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuyAgreementView agreeView;

  /**
   * Declared as plain View, so any view class with this ID is accepted. The typed fields instead
   * fail with a ClassCastException if the layout holds an incompatible class at their ID.
   */
  @NonNull
  public final View btnbg;

  @NonNull
  public final ConstraintLayout conlayoutTop;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivGoSelectCoupon;

  @NonNull
  public final ConstraintLayout layoutSelect;

  @NonNull
  public final OqsCommonButtonRoundView oqsButtonView;

  @NonNull
  public final PayItemListView payItemList;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopNameDesc;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCouponLabel;

  @NonNull
  public final TextView tvMaxCoupon;

  @NonNull
  public final TextView tvNeedFillingPay;

  @NonNull
  public final TextView tvNeedFillingPayLabel;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvOrderPayLabel;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectCoupon;

  @NonNull
  public final TextView tvShouldPay;

  @NonNull
  public final TextView tvShouldPayLabel;

  /**
   * Parameters come in the same order as the fields, and bind passes the views by position. Many
   * adjacent parameters share the TextView type, so reordering them would still compile but would
   * swap fields.
   */
  private ActivitySupplementMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuyAgreementView agreeView, @NonNull View btnbg,
      @NonNull ConstraintLayout conlayoutTop, @NonNull RoundImageView ivCover,
      @NonNull ImageView ivGoSelectCoupon, @NonNull ConstraintLayout layoutSelect,
      @NonNull OqsCommonButtonRoundView oqsButtonView, @NonNull PayItemListView payItemList,
      @NonNull TextView shopName, @NonNull TextView shopNameDesc, @NonNull TextView tv1,
      @NonNull TextView tvCouponLabel, @NonNull TextView tvMaxCoupon,
      @NonNull TextView tvNeedFillingPay, @NonNull TextView tvNeedFillingPayLabel,
      @NonNull TextView tvOrderPay, @NonNull TextView tvOrderPayLabel, @NonNull TextView tvPayDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvSelectCoupon, @NonNull TextView tvShouldPay,
      @NonNull TextView tvShouldPayLabel) {
    this.rootView = rootView;
    this.agreeView = agreeView;
    this.btnbg = btnbg;
    this.conlayoutTop = conlayoutTop;
    this.ivCover = ivCover;
    this.ivGoSelectCoupon = ivGoSelectCoupon;
    this.layoutSelect = layoutSelect;
    this.oqsButtonView = oqsButtonView;
    this.payItemList = payItemList;
    this.shopName = shopName;
    this.shopNameDesc = shopNameDesc;
    this.tv1 = tv1;
    this.tvCouponLabel = tvCouponLabel;
    this.tvMaxCoupon = tvMaxCoupon;
    this.tvNeedFillingPay = tvNeedFillingPay;
    this.tvNeedFillingPayLabel = tvNeedFillingPayLabel;
    this.tvOrderPay = tvOrderPay;
    this.tvOrderPayLabel = tvOrderPayLabel;
    this.tvPayDesc = tvPayDesc;
    this.tvPrice = tvPrice;
    this.tvSelectCoupon = tvSelectCoupon;
    this.tvShouldPay = tvShouldPay;
    this.tvShouldPayLabel = tvShouldPayLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container supplies layout parameters to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching layout params. Attaching
    // separately keeps the inflated root, not the parent, as the view handed to bind. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_supplement_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementMoneyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks straight out of this labeled block to the throw below, with id left
    // at the ID being searched.
    missingId: {
      // Order matters only for error reporting. If agreeView and btnbg are both absent, id stops
      // at R.id.agreeView and only that name appears in the exception.
      id = R.id.agreeView;
      BuyAgreementView agreeView = ViewBindings.findChildViewById(rootView, id);
      if (agreeView == null) {
        break missingId;
      }

      // Every lookup assigns id before searching, which is what lets the throw path report the ID
      // of the failing lookup.
      id = R.id.btnbg;
      View btnbg = ViewBindings.findChildViewById(rootView, id);
      if (btnbg == null) {
        break missingId;
      }

      id = R.id.conlayout_top;
      ConstraintLayout conlayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (conlayoutTop == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_go_select_coupon;
      ImageView ivGoSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSelectCoupon == null) {
        break missingId;
      }

      id = R.id.layout_select;
      ConstraintLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.oqs_button_view;
      OqsCommonButtonRoundView oqsButtonView = ViewBindings.findChildViewById(rootView, id);
      if (oqsButtonView == null) {
        break missingId;
      }

      id = R.id.payItemList;
      PayItemListView payItemList = ViewBindings.findChildViewById(rootView, id);
      if (payItemList == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shopNameDesc;
      TextView shopNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (shopNameDesc == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_label;
      TextView tvCouponLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLabel == null) {
        break missingId;
      }

      id = R.id.tv_max_coupon;
      TextView tvMaxCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCoupon == null) {
        break missingId;
      }

      id = R.id.tv_need_filling_pay;
      TextView tvNeedFillingPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedFillingPay == null) {
        break missingId;
      }

      id = R.id.tv_need_filling_pay_label;
      TextView tvNeedFillingPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedFillingPayLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_pay;
      TextView tvOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPay == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_label;
      TextView tvOrderPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_coupon;
      TextView tvSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCoupon == null) {
        break missingId;
      }

      id = R.id.tv_should_pay;
      TextView tvShouldPay = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPay == null) {
        break missingId;
      }

      id = R.id.tv_should_pay_label;
      TextView tvShouldPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPayLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast has no check before it, so it
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySupplementMoneyBinding((ConstraintLayout) rootView, agreeView, btnbg,
          conlayoutTop, ivCover, ivGoSelectCoupon, layoutSelect, oqsButtonView, payItemList,
          shopName, shopNameDesc, tv1, tvCouponLabel, tvMaxCoupon, tvNeedFillingPay,
          tvNeedFillingPayLabel, tvOrderPay, tvOrderPayLabel, tvPayDesc, tvPrice, tvSelectCoupon,
          tvShouldPay, tvShouldPayLabel);
    }
    // getResourceName turns the numeric ID into its full resource name, so breaking at the
    // tv_price lookup produces a message naming the tv_price ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
