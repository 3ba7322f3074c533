/*
 * Binds the item_coupon_noob layout, a coupon row, to typed references to its views. Either
 * inflate overload builds the view tree and passes its root to bind. bind uses the root itself as
 * clContainer and then looks up fifteen child views by id, in field order. Only bind calls the
 * private constructor, so a binding exists only once every view was found. Otherwise bind throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemCouponNoobBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout object as clContainer, because bind passes the root view for
   * both. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view here, so changing clContainer changes the
   * whole row.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Typed as plain View, so any view type carrying iv_coupon_bg passes the lookup with no narrower
   * cast.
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
   * Private, so bind is the only way to get an instance, and it passes only non-null views.
   */
  private ItemCouponNoobBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ItemCouponNoobBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponNoobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent without adding the view yet. The explicit addView then does the attaching. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_coupon_noob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponNoobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup leaves this block through break, with id still holding the id that failed.
    // This skips the constructor and falls through to the throw below.
    missingId: {
      // Throws ClassCastException if the layout's root is not a ConstraintLayout, before any child
      // lookup runs.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_coupon_bg;
      // The search covers the views below rootView. A null result means the layout lacks that id,
      // and the later lookups are then never tried.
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

      // Reached only after all fifteen lookups returned non-null.
      return new ItemCouponNoobBinding((ConstraintLayout) rootView, clContainer, ivCouponBg,
          ivCouponPastTimeTip, ivUseCouponTipLabel, tvCouponDesc, tvCouponName, tvCouponTime,
          tvCouponTypeDesc, tvDeductPrice, tvDiscountDesc, tvPriceFlag, tvToGoUse, tvUseCouponTip,
          tvUseCouponTipLabel, vLineTip, vTopBg);
    }
    // id holds the first id that was missing. For example, if tv_coupon_name is absent, the
    // message names that id, and the views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
