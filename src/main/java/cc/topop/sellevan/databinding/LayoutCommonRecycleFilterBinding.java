/*
 * Gives typed access to the six child views of the layout_common_recycle_filter layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id, casts the root to ConstraintLayout and hands everything to the private constructor.
 * A missing child makes bind throw rather than return a partly filled object, so every public
 * field of a returned instance is non-null.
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
import cc.topop.sellevan.ui.widget.FloatButtonGroup;
import cc.topop.sellevan.ui.widget.GachaYiFanRefreshView;
import cc.topop.sellevan.ui.widget.SortAndFilterLayout;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;
import cc.topop.sellevan.ui.yifan.ouqi.view.SecondNavLayout;

public final class LayoutCommonRecycleFilterBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is exposed only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatButtonGroup flBtnGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GachaYiFanRefreshView refreshButton;

  @NonNull
  public final SecondNavLayout secondNavLayout;

  @NonNull
  public final SortAndFilterLayout sortFilterLayout;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private LayoutCommonRecycleFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatButtonGroup flBtnGroup, @NonNull RecyclerView recyclerView,
      @NonNull GachaYiFanRefreshView refreshButton, @NonNull SecondNavLayout secondNavLayout,
      @NonNull SortAndFilterLayout sortFilterLayout,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.flBtnGroup = flBtnGroup;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.secondNavLayout = secondNavLayout;
    this.sortFilterLayout = sortFilterLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonRecycleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonRecycleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only supplies layout params for the
    // root, and the add is done separately below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_common_recycle_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonRecycleFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first null, so only the first absent view is
    // reported. For example, if recycler_view and sortFilterLayout are both absent, the exception
    // names recycler_view.
    missingId: {
      id = R.id.flBtnGroup;
      FloatButtonGroup flBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (flBtnGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      GachaYiFanRefreshView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.second_nav_layout;
      SecondNavLayout secondNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondNavLayout == null) {
        break missingId;
      }

      id = R.id.sortFilterLayout;
      SortAndFilterLayout sortFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new LayoutCommonRecycleFilterBinding((ConstraintLayout) rootView, flBtnGroup,
          recyclerView, refreshButton, secondNavLayout, sortFilterLayout, swipeRefreshLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
