/*
 * Binds the layout_coupon_general_view layout and holds the six views that bind finds by ID. The
 * inflate overloads inflate the layout unattached and pass its root to bind. bind checks each ID
 * in order and either builds the binding or throws NullPointerException with the resource name of
 * the first missing view.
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

public final class LayoutCouponGeneralViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only the base View API is usable on it without a cast.
   */
  @NonNull
  public final View ivCouponGeneral;

  @NonNull
  public final TextView ivCouponTitle;

  @NonNull
  public final TextView priceFlag;

  @NonNull
  public final TextView tvCouponCanUse;

  @NonNull
  public final TextView tvCouponGeneralMsg;

  @NonNull
  public final TextView tvCouponGeneralPrice;

  /**
   * Private: only bind constructs this, after every lookup has returned non-null.
   */
  private LayoutCouponGeneralViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivCouponGeneral, @NonNull TextView ivCouponTitle, @NonNull TextView priceFlag,
      @NonNull TextView tvCouponCanUse, @NonNull TextView tvCouponGeneralMsg,
      @NonNull TextView tvCouponGeneralPrice) {
    this.rootView = rootView;
    this.ivCouponGeneral = ivCouponGeneral;
    this.ivCouponTitle = ivCouponTitle;
    this.priceFlag = priceFlag;
    this.tvCouponCanUse = tvCouponCanUse;
    this.tvCouponGeneralMsg = tvCouponGeneralMsg;
    this.tvCouponGeneralPrice = tvCouponGeneralPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back unattached and without layout params from a
   * container.
   */
  @NonNull
  public static LayoutCouponGeneralViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the inflater returns the layout root. It is added
   * with addView only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutCouponGeneralViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coupon_general_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All six lookups use ViewBindings.findChildViewById, which searches below rootView. If
   * iv_coupon_title is missing, id is left at R.id.iv_coupon_title, and that ID is the one the
   * thrown message names.
   */
  @NonNull
  public static LayoutCouponGeneralViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_coupon_general;
      View ivCouponGeneral = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponGeneral == null) {
        break missingId;
      }

      id = R.id.iv_coupon_title;
      TextView ivCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponTitle == null) {
        break missingId;
      }

      id = R.id.priceFlag;
      TextView priceFlag = ViewBindings.findChildViewById(rootView, id);
      if (priceFlag == null) {
        break missingId;
      }

      id = R.id.tv_coupon_can_use;
      TextView tvCouponCanUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCanUse == null) {
        break missingId;
      }

      id = R.id.tv_coupon_general_msg;
      TextView tvCouponGeneralMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponGeneralMsg == null) {
        break missingId;
      }

      id = R.id.tv_coupon_general_price;
      TextView tvCouponGeneralPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponGeneralPrice == null) {
        break missingId;
      }

      // Only reached with all six views non-null, which matches the @NonNull fields.
      return new LayoutCouponGeneralViewBinding((ConstraintLayout) rootView, ivCouponGeneral,
          ivCouponTitle, priceFlag, tvCouponCanUse, tvCouponGeneralMsg, tvCouponGeneralPrice);
    }
    // Converts the failed int ID into its package:id/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
