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
import cc.topop.sellevan.ui.widget.GachaYiFanRefreshView;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

/**
 * A generated class for the layout file `activity_ouqi_hot_list.xml`.
 * This class contains all of the views in the layout file, and provides
 * methods for accessing and manipulating them.
 */
public final class ActivityOuqiHotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The `GachaYiFanRefreshView` that displays the refresh animation.
   */
  @NonNull
  public final GachaYiFanRefreshView ivRefresh;

  /**
   * The `RecyclerView` that displays the list of OUQI hot items.
   */
  @NonNull
  public final RecyclerView rvData;

  /**
   * The `GachaSwipeRefreshLayout` that allows the user to refresh the list of OUQI hot items.
   */
  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private constructor for the `ActivityOuqiHotListBinding` class.
   * @param rootView The root view of the layout file.
   * @param ivRefresh The `GachaYiFanRefreshView` that displays the refresh animation.
   * @param rvData The `RecyclerView` that displays the list of OUQI hot items.
   * @param swipeRefreshLayout The `GachaSwipeRefreshLayout` that allows the user to refresh the list of OUQI hot items.
   */
  private ActivityOuqiHotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaYiFanRefreshView ivRefresh, @NonNull RecyclerView rvData,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.rvData = rvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Returns the root view of the layout file.
   * @return The root view of the layout file.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the `activity_ouqi_hot_list.xml` layout file.
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @return The inflated layout file.
   */
  @NonNull
  public static ActivityOuqiHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the `activity_ouqi_hot_list.xml` layout file.
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @param parent The ViewGroup to which the inflated layout file will be added as a child.
   * @param attachToParent Whether to attach the inflated layout file to the parent ViewGroup.
   * @return The inflated layout file.
   */
  @NonNull
  public static ActivityOuqiHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root stays the inflated view; the parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_ouqi_hot_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the inflated layout file to a new instance of the `ActivityOuqiHotListBinding` class.
   * @param rootView The root view of the inflated layout file.
   * @return A new instance of the `ActivityOuqiHotListBinding` class.
   * @throws NullPointerException if any of the required views are not found in the inflated layout file.
   */
  @NonNull
  public static ActivityOuqiHotListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the search, so after a break id names the first of the three
    // views that was missing.
    missingId: {
      id = R.id.iv_refresh;
      // The view under this ID must be a GachaYiFanRefreshView, since the lookup result is
      // assigned straight to that type.
      GachaYiFanRefreshView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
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

      // The root passed to bind must be a ConstraintLayout, or this cast fails even though every
      // child was found.
      return new ActivityOuqiHotListBinding((ConstraintLayout) rootView, ivRefresh, rvData,
          swipeRefreshLayout);
    }
    // Only reached via a break; the message carries the resource name of the missing ID rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
