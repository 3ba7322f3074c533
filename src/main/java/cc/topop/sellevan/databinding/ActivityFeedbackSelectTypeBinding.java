/*
 * Binds the activity_feedback_select_type layout. inflate builds the tree, and bind resolves five
 * required views by id in turn, passing them with the root to the private constructor. Any null
 * lookup stops bind at that id and throws a NullPointerException naming it, so a returned binding
 * always has all five fields set.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

/**
 * Holds final view references only. The swipe layout and the list are bound as found, with no
 * refresh listener or adapter attached here.
 */
public final class ActivityFeedbackSelectTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView oqsBtnConnectCustService;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSettingMessage;

  @NonNull
  public final TextView tvWorkTime;

  private ActivityFeedbackSelectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView oqsBtnConnectCustService, @NonNull RecyclerView rvData,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvSettingMessage,
      @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.oqsBtnConnectCustService = oqsBtnConnectCustService;
    this.rvData = rvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSettingMessage = tvSettingMessage;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params yet still
    // return the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_feedback_select_type, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackSelectTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id holding the failed lookup. For example, with rv_data
    // absent, the lookup for oqs_btn_connect_cust_service succeeds, then the throw names rv_data
    // and the three later checks are skipped.
    missingId: {
      id = R.id.oqs_btn_connect_cust_service;
      OqsCommonButtonRoundView oqsBtnConnectCustService = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnConnectCustService == null) {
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

      id = R.id.tv_setting_message;
      TextView tvSettingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingMessage == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // Runs only once all five lookups succeed. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityFeedbackSelectTypeBinding((ConstraintLayout) rootView,
          oqsBtnConnectCustService, rvData, swipeRefreshLayout, tvSettingMessage, tvWorkTime);
    }
    // getResourceName returns the package:type/entry form, so an absent tv_work_time yields a name
    // ending in :id/tv_work_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
