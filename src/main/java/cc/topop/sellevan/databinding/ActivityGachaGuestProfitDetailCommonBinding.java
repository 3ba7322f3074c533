/*
 * Binds the activity_gacha_guest_profit_detail_common layout to typed fields: inflate creates the
 * tree without attaching it, adds it to the parent on request, and passes the root to bind. bind
 * resolves the two required child views in order and returns a binding holding them with the root,
 * or throws as soon as one is absent. The fields are final, so a binding keeps pointing at the
 * views of the tree it was built from.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.GachaGuestMineCustHeadView;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class ActivityGachaGuestProfitDetailCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaGuestMineCustHeadView mineCustHeadView;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private ActivityGachaGuestProfitDetailCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaGuestMineCustHeadView mineCustHeadView,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.mineCustHeadView = mineCustHeadView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGachaGuestProfitDetailCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with no parent, the inflater gives the root no container
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGachaGuestProfitDetailCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gacha_guest_profit_detail_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGachaGuestProfitDetailCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mine_cust_head_view;
      GachaGuestMineCustHeadView mineCustHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mineCustHeadView == null) {
        break missingId;
      }

      // Reached only when the head view was found; if both views are missing, this lookup never
      // runs and the error names mine_cust_head_view alone.
      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityGachaGuestProfitDetailCommonBinding((ConstraintLayout) rootView,
          mineCustHeadView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
