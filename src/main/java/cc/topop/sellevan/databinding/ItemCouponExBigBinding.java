/*
 * Wraps an inflated item_coupon_ex_big layout in an object with typed fields for nine child views.
 * Either inflate method creates the layout and hands it to bind; bind can also be called on its
 * own with a view already inflated. Bind looks the children up by ID in a fixed order and stops at
 * the first one missing, throwing an exception that names it. The root is cast to ConstraintLayout
 * only once all lookups pass.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemCouponExBigBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike some sibling layouts, the root has no field of its own
   * besides this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view, so the lookup for it only succeeds if the
   * layout declares guide_right as a Guideline.
   */
  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivCouponBg;

  @NonNull
  public final LinearLayout llCenterContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvUseCondition;

  @NonNull
  public final TextView tvVipLimitContent;

  @NonNull
  public final View viewBottomGe;

  @NonNull
  public final View viewVipLimit;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private ItemCouponExBigBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideRight,
      @NonNull ImageView ivCouponBg, @NonNull LinearLayout llCenterContent,
      @NonNull TextView tvContent, @NonNull TextView tvCouponType,
      @NonNull TextView tvUseCondition, @NonNull TextView tvVipLimitContent,
      @NonNull View viewBottomGe, @NonNull View viewVipLimit) {
    this.rootView = rootView;
    this.guideRight = guideRight;
    this.ivCouponBg = ivCouponBg;
    this.llCenterContent = llCenterContent;
    this.tvContent = tvContent;
    this.tvCouponType = tvCouponType;
    this.tvUseCondition = tvUseCondition;
    this.tvVipLimitContent = tvVipLimitContent;
    this.viewBottomGe = viewBottomGe;
    this.viewVipLimit = viewVipLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponExBigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponExBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root, not the parent, comes back; the parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.item_coupon_ex_big, parent, false);
    // Passing true with a null parent leads to addView being called on null, so callers attaching
    // must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with every child present except view_vip_limit, the first eight lookups succeed, id
   * ends as R.id.view_vip_limit and the exception names that resource.
   */
  @NonNull
  public static ItemCouponExBigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks to the code after this block, skipping the return.
    missingId: {
      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.iv_coupon_bg;
      ImageView ivCouponBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBg == null) {
        break missingId;
      }

      id = R.id.ll_center_content;
      LinearLayout llCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (llCenterContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_use_condition;
      TextView tvUseCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCondition == null) {
        break missingId;
      }

      id = R.id.tv_vip_limit_content;
      TextView tvVipLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLimitContent == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      id = R.id.view_vip_limit;
      View viewVipLimit = ViewBindings.findChildViewById(rootView, id);
      if (viewVipLimit == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a root of another type passes every
      // lookup and then fails with ClassCastException.
      return new ItemCouponExBigBinding((ConstraintLayout) rootView, guideRight, ivCouponBg,
          llCenterContent, tvContent, tvCouponType, tvUseCondition, tvVipLimitContent, viewBottomGe,
          viewVipLimit);
    }
    // The ID left in id after the break is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
