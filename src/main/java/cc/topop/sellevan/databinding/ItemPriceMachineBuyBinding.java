/*
 * Binds the item_price_machine_buy layout, a ConstraintLayout root with three TextViews looked up
 * as children. inflate builds the tree and hands its root to bind. bind searches for each view by
 * id in a fixed order and builds the binding only when all three are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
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

public final class ItemPriceMachineBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFinalPayPriceView;

  @NonNull
  public final TextView tvPreorderPriceTipView;

  @NonNull
  public final TextView tvPreorderPriceView;

  private ItemPriceMachineBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFinalPayPriceView, @NonNull TextView tvPreorderPriceTipView,
      @NonNull TextView tvPreorderPriceView) {
    this.rootView = rootView;
    this.tvFinalPayPriceView = tvFinalPayPriceView;
    this.tvPreorderPriceTipView = tvPreorderPriceTipView;
    this.tvPreorderPriceView = tvPreorderPriceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceMachineBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceMachineBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_machine_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceMachineBuyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before its search, so a break leaves id at the view that was missing. For
    // example, if tv_final_pay_price_view is found but tv_preorder_price_tip_view is not, the
    // block exits at the second check and tv_preorder_price_view is never searched.
    missingId: {
      id = R.id.tv_final_pay_price_view;
      TextView tvFinalPayPriceView = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPayPriceView == null) {
        break missingId;
      }

      id = R.id.tv_preorder_price_tip_view;
      TextView tvPreorderPriceTipView = ViewBindings.findChildViewById(rootView, id);
      if (tvPreorderPriceTipView == null) {
        break missingId;
      }

      id = R.id.tv_preorder_price_view;
      TextView tvPreorderPriceView = ViewBindings.findChildViewById(rootView, id);
      if (tvPreorderPriceView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point rather than the missing-view
      // error.
      return new ItemPriceMachineBuyBinding((ConstraintLayout) rootView, tvFinalPayPriceView,
          tvPreorderPriceTipView, tvPreorderPriceView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
