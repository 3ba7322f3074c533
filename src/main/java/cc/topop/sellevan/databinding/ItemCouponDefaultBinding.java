/*
 * Wraps an inflated item_coupon_default layout in an object with a typed field for each child view
 * that callers fill in. Callers either inflate the layout through one of the two inflate methods,
 * or pass an already inflated view to bind. Both paths end in bind, which looks up fifteen
 * children by ID and builds the object only when every one is found. The first missing child stops
 * the lookups, and the resulting exception names that child's resource ID. The root itself must be
 * a ConstraintLayout, and it doubles as the clContainer field.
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

public final class ItemCouponDefaultBinding implements ViewBinding {
  /**
   * Holds the view that getRoot hands back; because bind also assigns the root to clContainer,
   * both fields point at the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind casts the root and stores it here, so changing clContainer changes
   * the root layout itself.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Typed as plain View, so only View methods are reachable here without a cast, unlike the
   * ImageView fields that follow.
   */
  @NonNull
  public final View ivCouponBg;

  @NonNull
  public final ImageView ivCouponPastTimeTip;

  @NonNull
  public final ImageView ivUseCouponTipLabel;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvCouponTypeDesc;

  @NonNull
  public final TextView tvDeductPrice;

  @NonNull
  public final TextView tvDiscountDesc;

  @NonNull
  public final TextView tvPriceFlag;

  @NonNull
  public final TextView tvToGoUse;

  @NonNull
  public final TextView tvUseCouponTip;

  @NonNull
  public final TextView tvUseCouponTipLabel;

  @NonNull
  public final View vLineTip;

  @NonNull
  public final View vTopBg;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ItemCouponDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull View ivCouponBg,
      @NonNull ImageView ivCouponPastTimeTip, @NonNull ImageView ivUseCouponTipLabel,
      @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponName, @NonNull TextView tvCouponTime,
      @NonNull TextView tvCouponTypeDesc, @NonNull TextView tvDeductPrice,
      @NonNull TextView tvDiscountDesc, @NonNull TextView tvPriceFlag, @NonNull TextView tvToGoUse,
      @NonNull TextView tvUseCouponTip, @NonNull TextView tvUseCouponTipLabel,
      @NonNull View vLineTip, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivCouponBg = ivCouponBg;
    this.ivCouponPastTimeTip = ivCouponPastTimeTip;
    this.ivUseCouponTipLabel = ivUseCouponTipLabel;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponTypeDesc = tvCouponTypeDesc;
    this.tvDeductPrice = tvDeductPrice;
    this.tvDiscountDesc = tvDiscountDesc;
    this.tvPriceFlag = tvPriceFlag;
    this.tvToGoUse = tvToGoUse;
    this.tvUseCouponTip = tvUseCouponTip;
    this.tvUseCouponTipLabel = tvUseCouponTipLabel;
    this.vLineTip = vLineTip;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until something adds it to one.
   */
  @NonNull
  public static ItemCouponDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted: the inflater still builds
    // layout params from parent, but returns the inflated root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_coupon_default, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacks tv_coupon_time, the lookups for the six views before it succeed,
   * id is left holding R.id.tv_coupon_time, and the exception message names that resource.
   */
  @NonNull
  public static ItemCouponDefaultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break exits this labeled block past the return, straight to the throw below, with id
    // still set to the lookup that failed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_coupon_bg;
      // The ViewBindings helper searches the views beneath rootView for the ID; the result is
      // returned as whatever type the variable declares.
      View ivCouponBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBg == null) {
        break missingId;
      }

      id = R.id.iv_coupon_past_time_tip;
      ImageView ivCouponPastTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponPastTimeTip == null) {
        break missingId;
      }

      id = R.id.iv_use_coupon_tip_label;
      ImageView ivUseCouponTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivUseCouponTipLabel == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type_desc;
      TextView tvCouponTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_deduct_price;
      TextView tvDeductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc;
      TextView tvDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_flag;
      TextView tvPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFlag == null) {
        break missingId;
      }

      id = R.id.tv_to_go_use;
      TextView tvToGoUse = ViewBindings.findChildViewById(rootView, id);
      if (tvToGoUse == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon_tip;
      TextView tvUseCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCouponTip == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon_tip_label;
      TextView tvUseCouponTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCouponTipLabel == null) {
        break missingId;
      }

      id = R.id.v_line_tip;
      View vLineTip = ViewBindings.findChildViewById(rootView, id);
      if (vLineTip == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root is passed twice, as
      // rootView and, through the earlier cast, as clContainer.
      return new ItemCouponDefaultBinding((ConstraintLayout) rootView, clContainer, ivCouponBg,
          ivCouponPastTimeTip, ivUseCouponTipLabel, tvCouponDesc, tvCouponName, tvCouponTime,
          tvCouponTypeDesc, tvDeductPrice, tvDiscountDesc, tvPriceFlag, tvToGoUse, tvUseCouponTip,
          tvUseCouponTipLabel, vLineTip, vTopBg);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a null result, so callers of bind and inflate always
    // get a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
