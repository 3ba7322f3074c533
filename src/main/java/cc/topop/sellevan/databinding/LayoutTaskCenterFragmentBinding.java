/*
 * Binds the layout_task_center_fragment layout, exposing a RecyclerView, a
 * GachaSwipeRefreshLayout, a GachaGuestTransTitleView and a plain View under a ConstraintLayout
 * root. The inflate overloads inflate without attaching, optionally add the root to a parent, and
 * hand it to bind. bind resolves the four IDs in order and either builds the binding or throws
 * naming the first missing one. Fields are final and fixed at construction.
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
import cc.topop.sellevan.ui.widget.GachaGuestTransTitleView;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class LayoutTaskCenterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final GachaGuestTransTitleView taskCenterTransTitleView;

  /**
   * Typed as a plain View, so callers get no subclass methods without casting.
   */
  @NonNull
  public final View vTopBg;

  private LayoutTaskCenterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout,
      @NonNull GachaGuestTransTitleView taskCenterTransTitleView, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taskCenterTransTitleView = taskCenterTransTitleView;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's XML layout params, and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_center_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout without one of the four required IDs fails
    // immediately.
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCenterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the ID just tried, which the code after this block turns
    // into the error message.
    missingId: {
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

      id = R.id.task_center_trans_title_view;
      // The declared type decides the cast on the generic result; a view under this ID of a
      // different class throws ClassCastException.
      GachaGuestTransTitleView taskCenterTransTitleView = ViewBindings.findChildViewById(rootView, id);
      if (taskCenterTransTitleView == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root cast fails if the layout's
      // root is not a ConstraintLayout.
      return new LayoutTaskCenterFragmentBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefreshLayout, taskCenterTransTitleView, vTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
