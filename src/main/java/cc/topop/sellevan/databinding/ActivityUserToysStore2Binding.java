/*
 * Binds R.layout.activity_user_toys_store2 to typed references for the five child views it
 * requires: a ConstraintLayout, two OqsCommonButtonRoundView instances, a RecyclerView and a
 * GachaSwipeRefreshLayout. Both inflate overloads lead into bind, which checks the ids one by one.
 * bind constructs the binding only when all five are present and otherwise throws with the
 * resource name of the first missing id.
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
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class ActivityUserToysStore2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBtnLayout;

  @NonNull
  public final OqsCommonButtonRoundView oqsCommonBtnMoreToys;

  @NonNull
  public final OqsCommonButtonRoundView oqsCommonBtnOpenShop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Called only from bind after every lookup has returned non-null, so each field holds a view
   * from the same inflated tree.
   */
  private ActivityUserToysStore2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBtnLayout,
      @NonNull OqsCommonButtonRoundView oqsCommonBtnMoreToys,
      @NonNull OqsCommonButtonRoundView oqsCommonBtnOpenShop, @NonNull RecyclerView recyclerView,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.oqsCommonBtnMoreToys = oqsCommonBtnMoreToys;
    this.oqsCommonBtnOpenShop = oqsCommonBtnOpenShop;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserToysStore2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserToysStore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from the parent's type while still returning the root itself; the optional addView below
    // does the actual attaching.
    View root = inflater.inflate(R.layout.activity_user_toys_store2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserToysStore2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run from bottomBtnLayout first to swipe_refresh_layout last, and the first null
    // leaves id on that entry and jumps past the return. For example, a layout lacking
    // recycler_view fails there even if swipe_refresh_layout is also missing.
    missingId: {
      id = R.id.bottomBtnLayout;
      ConstraintLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.oqs_common_btn_more_toys;
      OqsCommonButtonRoundView oqsCommonBtnMoreToys = ViewBindings.findChildViewById(rootView, id);
      if (oqsCommonBtnMoreToys == null) {
        break missingId;
      }

      id = R.id.oqs_common_btn_open_shop;
      OqsCommonButtonRoundView oqsCommonBtnOpenShop = ViewBindings.findChildViewById(rootView, id);
      if (oqsCommonBtnOpenShop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even though all the children were found.
      return new ActivityUserToysStore2Binding((ConstraintLayout) rootView, bottomBtnLayout,
          oqsCommonBtnMoreToys, oqsCommonBtnOpenShop, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
