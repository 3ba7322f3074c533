/*
 * Binds the activity_mine_guest layout: a GachaGuestMineCustHeadView, a RecyclerView and a
 * GachaSwipeRefreshLayout, each located by id under the root. inflate creates the views from the
 * layout resource and delegates to bind. bind looks up the three children in sequence and returns
 * an immutable holder only when all three are found. Otherwise it throws a NullPointerException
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
import cc.topop.sellevan.ui.widget.GachaGuestMineCustHeadView;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class ActivityMineGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaGuestMineCustHeadView mineCustHeadView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private ActivityMineGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaGuestMineCustHeadView mineCustHeadView, @NonNull RecyclerView rvData,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.mineCustHeadView = mineCustHeadView;
    this.rvData = rvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects. A true value would make
    // inflate return the parent, and the lookups would then run against the parent's tree.
    View root = inflater.inflate(R.layout.activity_mine_guest, parent, false);
    if (attachToParent) {
      // This adds the root after inflation; a null parent combined with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineGuestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run head view, then rv_data, then swipe_refresh_layout. The first one missing
      // decides which id the error names.
      id = R.id.mineCustHeadView;
      GachaGuestMineCustHeadView mineCustHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mineCustHeadView == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMineGuestBinding((ConstraintLayout) rootView, mineCustHeadView, rvData,
          swipeRefreshLayout);
    }
    // Reached only by break. For example, if rv_data is missing, id equals R.id.rv_data and
    // getResourceName turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
