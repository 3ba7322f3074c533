/*
 * Binds the activity_mine_address layout: a round button, a RecyclerView and a
 * GachaSwipeRefreshLayout, each found by id beneath the root. inflate creates the view tree from
 * the layout resource and passes its root to bind. bind checks the three ids in order and returns
 * an immutable holder whose public fields callers use directly. A missing view aborts binding with
 * a NullPointerException that names the offending id, so no partly bound instance is ever
 * returned.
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

public final class ActivityMineAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView oqsBtnAddAddress;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private ActivityMineAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView oqsBtnAddAddress, @NonNull RecyclerView recyData,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.oqsBtnAddAddress = oqsBtnAddAddress;
    this.recyData = recyData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root keeps no container layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. With attachToRoot
    // true, inflate would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_mine_address, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. A null parent with attachToParent true fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing, the error reports
      // oqs_btn_add_address first.
      id = R.id.oqs_btn_add_address;
      OqsCommonButtonRoundView oqsBtnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnAddAddress == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; passing any other kind of view makes
      // this cast throw ClassCastException.
      return new ActivityMineAddressBinding((ConstraintLayout) rootView, oqsBtnAddAddress,
          recyData, swipeRefreshLayout);
    }
    // Reached only when a lookup breaks out. id is the view that failed, for example
    // R.id.recy_data if the button was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
