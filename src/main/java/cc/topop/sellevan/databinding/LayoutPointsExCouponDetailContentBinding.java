/*
 * Binds the layout_points_ex_coupon_detail_content layout, which holds eight required children: an
 * ExPointMoneyView from the app's widget package, a LinearLayout, two images and four text views.
 * inflate creates the view tree and always finishes in bind. bind resolves every child in the
 * order the fields are declared and constructs the holder only once all eight are found. The
 * resulting fields are final, so a holder stays tied to the one view tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.ExPointMoneyView;

public final class LayoutPointsExCouponDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own ExPointMoneyView, so the generic result of findChildViewById is
   * inferred as that class. If the view under this id is another type, the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ExPointMoneyView exCoinPointView;

  @NonNull
  public final ImageView ivLimitTime;

  @NonNull
  public final ImageView ivNewItem;

  @NonNull
  public final LinearLayout lableLayout;

  @NonNull
  public final TextView tvDiscountLimit;

  @NonNull
  public final TextView tvExDetailTitle;

  @NonNull
  public final TextView tvLimitCount;

  @NonNull
  public final TextView tvStockCount;

  private LayoutPointsExCouponDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExPointMoneyView exCoinPointView, @NonNull ImageView ivLimitTime,
      @NonNull ImageView ivNewItem, @NonNull LinearLayout lableLayout,
      @NonNull TextView tvDiscountLimit, @NonNull TextView tvExDetailTitle,
      @NonNull TextView tvLimitCount, @NonNull TextView tvStockCount) {
    this.rootView = rootView;
    this.exCoinPointView = exCoinPointView;
    this.ivLimitTime = ivLimitTime;
    this.ivNewItem = ivNewItem;
    this.lableLayout = lableLayout;
    this.tvDiscountLimit = tvDiscountLimit;
    this.tvExDetailTitle = tvExDetailTitle;
    this.tvLimitCount = tvLimitCount;
    this.tvStockCount = tvStockCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointsExCouponDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointsExCouponDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; the flag check below is the only place the root
    // joins parent.
    View root = inflater.inflate(R.layout.layout_points_ex_coupon_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointsExCouponDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run one after another, and the first null stores its id and breaks out. For
    // example, a layout missing both iv_new_item and tv_stock_count reports only iv_new_item, the
    // earlier of the two.
    missingId: {
      ExPointMoneyView exCoinPointView = ViewBindings.findChildViewById(rootView,
          R.id.ex_coin_point_view);
      if (exCoinPointView == null) {
        id = R.id.ex_coin_point_view;
        break missingId;
      }

      ImageView ivLimitTime = ViewBindings.findChildViewById(rootView, R.id.iv_limit_time);
      if (ivLimitTime == null) {
        id = R.id.iv_limit_time;
        break missingId;
      }

      ImageView ivNewItem = ViewBindings.findChildViewById(rootView, R.id.iv_new_item);
      if (ivNewItem == null) {
        id = R.id.iv_new_item;
        break missingId;
      }

      LinearLayout lableLayout = ViewBindings.findChildViewById(rootView, R.id.lableLayout);
      if (lableLayout == null) {
        id = R.id.lableLayout;
        break missingId;
      }

      TextView tvDiscountLimit = ViewBindings.findChildViewById(rootView, R.id.tv_discount_limit);
      if (tvDiscountLimit == null) {
        id = R.id.tv_discount_limit;
        break missingId;
      }

      TextView tvExDetailTitle = ViewBindings.findChildViewById(rootView,
          R.id.tv_ex_detail_title);
      if (tvExDetailTitle == null) {
        id = R.id.tv_ex_detail_title;
        break missingId;
      }

      TextView tvLimitCount = ViewBindings.findChildViewById(rootView, R.id.tv_limit_count);
      if (tvLimitCount == null) {
        id = R.id.tv_limit_count;
        break missingId;
      }

      TextView tvStockCount = ViewBindings.findChildViewById(rootView, R.id.tv_stock_count);
      if (tvStockCount == null) {
        id = R.id.tv_stock_count;
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The argument order must match the
      // constructor's parameter list, because swapping two TextViews here would still compile and
      // bind the wrong views to the fields.
      return new LayoutPointsExCouponDetailContentBinding((ConstraintLayout) rootView,
          exCoinPointView, ivLimitTime, ivNewItem, lableLayout, tvDiscountLimit, tvExDetailTitle,
          tvLimitCount, tvStockCount);
    }
    // Runs only on the failure path, so the name lookup costs nothing when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
