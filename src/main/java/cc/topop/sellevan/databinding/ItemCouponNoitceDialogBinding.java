/*
 * Wraps an inflated item_coupon_noitce_dialog layout in an object with typed fields for its root
 * and eight child views. Callers use either inflate method, or bind on a view they already hold;
 * every path reaches bind. Bind first casts the root, which must be a ConstraintLayout and also
 * becomes clContainer. It then looks up the eight children by ID and throws an exception naming
 * the first one missing.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemCouponNoitceDialogBinding implements ViewBinding {
  /**
   * The same object as clContainer, since bind stores the cast root in both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID: bind uses the root view itself, so this field and getRoot return the same
   * layout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Typed as plain View, so any view type under iv_coupon_bg satisfies the lookup.
   */
  @NonNull
  public final View ivCouponBg;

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
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvPriceFlag;

  /**
   * Private; only bind constructs this, after checking that each child view is non-null.
   */
  private ItemCouponNoitceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull View ivCouponBg,
      @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponTime, @NonNull TextView tvCouponTypeDesc,
      @NonNull TextView tvDeductPrice, @NonNull TextView tvPriceDesc,
      @NonNull TextView tvPriceFlag) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivCouponBg = ivCouponBg;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponTypeDesc = tvCouponTypeDesc;
    this.tvDeductPrice = tvDeductPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPriceFlag = tvPriceFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponNoitceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponNoitceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root view, not the parent, is returned and can go to
    // bind.
    View root = inflater.inflate(R.layout.item_coupon_noitce_dialog, parent, false);
    // Callers passing true must give a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_price_desc is absent, the first six lookups succeed, id is left as
   * R.id.tv_price_desc and the thrown message names that resource.
   */
  @NonNull
  public static ItemCouponNoitceDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below.
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails here with ClassCastException,
      // before any child is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_coupon_bg;
      View ivCouponBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBg == null) {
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

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_flag;
      TextView tvPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFlag == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is passed both as rootView and as
      // clContainer.
      return new ItemCouponNoitceDialogBinding((ConstraintLayout) rootView, clContainer, ivCouponBg,
          tvCouponDesc, tvCouponName, tvCouponTime, tvCouponTypeDesc, tvDeductPrice, tvPriceDesc,
          tvPriceFlag);
    }
    // Resolves the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
