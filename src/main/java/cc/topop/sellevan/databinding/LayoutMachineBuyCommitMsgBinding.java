/*
 * Binds the layout_machine_buy_commit_msg layout, a ConstraintLayout with one image view and
 * eleven text views, to typed fields. Both inflate overloads build the tree and pass the root to
 * bind. bind looks up all twelve children in a fixed sequence and builds the binding only if every
 * one is found. A missing view stops binding with a NullPointerException naming its resource, so
 * no partly filled binding is ever returned.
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

public final class LayoutMachineBuyCommitMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoSelectCoupon;

  @NonNull
  public final TextView tvBuyNumberLabel;

  @NonNull
  public final TextView tvCouponLabel;

  @NonNull
  public final TextView tvFinalPayPrice;

  @NonNull
  public final TextView tvFinalPayPriceLabel;

  @NonNull
  public final TextView tvMaxCoupon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNeedPayPrice;

  @NonNull
  public final TextView tvPayPriceLabel;

  @NonNull
  public final TextView tvProductBuyNumber;

  @NonNull
  public final TextView tvSelectCoupon;

  private LayoutMachineBuyCommitMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoSelectCoupon, @NonNull TextView tvBuyNumberLabel,
      @NonNull TextView tvCouponLabel, @NonNull TextView tvFinalPayPrice,
      @NonNull TextView tvFinalPayPriceLabel, @NonNull TextView tvMaxCoupon,
      @NonNull TextView tvName, @NonNull TextView tvNameLabel, @NonNull TextView tvNeedPayPrice,
      @NonNull TextView tvPayPriceLabel, @NonNull TextView tvProductBuyNumber,
      @NonNull TextView tvSelectCoupon) {
    // Assigns each final field once; bind supplies only non-null views, so no field here is ever
    // null.
    this.rootView = rootView;
    this.ivGoSelectCoupon = ivGoSelectCoupon;
    this.tvBuyNumberLabel = tvBuyNumberLabel;
    this.tvCouponLabel = tvCouponLabel;
    this.tvFinalPayPrice = tvFinalPayPrice;
    this.tvFinalPayPriceLabel = tvFinalPayPriceLabel;
    this.tvMaxCoupon = tvMaxCoupon;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvNeedPayPrice = tvNeedPayPrice;
    this.tvPayPriceLabel = tvPayPriceLabel;
    this.tvProductBuyNumber = tvProductBuyNumber;
    this.tvSelectCoupon = tvSelectCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMachineBuyCommitMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the caller must later add the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMachineBuyCommitMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, and the manual addView below attaches the view, so bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.layout_machine_buy_commit_msg, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMachineBuyCommitMsgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup leave straight to the error path. The twelve checks
    // run in the order written, from iv_go_select_coupon to tv_select_coupon, so when several
    // views are absent only the earliest is reported. For example, if tv_coupon_label and tv_name
    // are both missing, the message names tv_coupon_label.
    missingId: {
      id = R.id.iv_go_select_coupon;
      // Each lookup's generic result is cast to the declared type at this assignment. A view with
      // the right ID but the wrong class fails here with ClassCastException instead of reaching
      // the null check.
      ImageView ivGoSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSelectCoupon == null) {
        break missingId;
      }

      id = R.id.tv_buy_number_label;
      TextView tvBuyNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_coupon_label;
      TextView tvCouponLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLabel == null) {
        break missingId;
      }

      id = R.id.tv_final_pay_price;
      TextView tvFinalPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_final_pay_price_label;
      TextView tvFinalPayPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPayPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_max_coupon;
      TextView tvMaxCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCoupon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_need_pay_price;
      TextView tvNeedPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_label;
      TextView tvPayPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_buy_number;
      TextView tvProductBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_coupon;
      TextView tvSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCoupon == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have succeeded. The root is cast to ConstraintLayout,
      // which throws if the layout uses another root type.
      return new LayoutMachineBuyCommitMsgBinding((ConstraintLayout) rootView, ivGoSelectCoupon,
          tvBuyNumberLabel, tvCouponLabel, tvFinalPayPrice, tvFinalPayPriceLabel, tvMaxCoupon,
          tvName, tvNameLabel, tvNeedPayPrice, tvPayPriceLabel, tvProductBuyNumber, tvSelectCoupon);
    }
    // Only reached by a break from the block above, when id still holds the ID of the missing
    // view. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
