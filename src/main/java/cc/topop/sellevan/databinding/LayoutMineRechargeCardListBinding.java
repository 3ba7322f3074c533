/*
 * Binds the layout_mine_recharge_card_list layout to two final fields: a RecyclerView and a
 * GachaSwipeRefreshLayout. inflate builds the tree and hands its root to bind. bind resolves
 * cardRecy and then cardRefresh, and either returns the binding or throws NullPointerException
 * naming the first absent id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class LayoutMineRechargeCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardRecy;

  @NonNull
  public final GachaSwipeRefreshLayout cardRefresh;

  private LayoutMineRechargeCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardRecy, @NonNull GachaSwipeRefreshLayout cardRefresh) {
    this.rootView = rootView;
    this.cardRecy = cardRecy;
    this.cardRefresh = cardRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineRechargeCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineRechargeCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent
    // while keeping it detached until the check below.
    View root = inflater.inflate(R.layout.layout_mine_recharge_card_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineRechargeCardListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If cardRecy is missing, the break leaves id equal to R.id.cardRecy and cardRefresh is never
    // looked up.
    missingId: {
      id = R.id.cardRecy;
      RecyclerView cardRecy = ViewBindings.findChildViewById(rootView, id);
      if (cardRecy == null) {
        break missingId;
      }

      id = R.id.cardRefresh;
      // The lookup result is assigned to GachaSwipeRefreshLayout, so a view of another class under
      // this id throws ClassCastException rather than being reported as missing.
      GachaSwipeRefreshLayout cardRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cardRefresh == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root throws ClassCastException.
      return new LayoutMineRechargeCardListBinding((ConstraintLayout) rootView, cardRecy,
          cardRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
