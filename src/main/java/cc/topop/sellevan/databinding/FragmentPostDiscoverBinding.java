/*
 * Binds the fragment_post_discover layout, exposing its RecyclerView and GachaSwipeRefreshLayout
 * beside the ConstraintLayout root. Inflation and binding form one path: inflate creates the tree,
 * optionally adds it to a parent, and calls bind. bind resolves the two children in order and
 * fails with the first missing id.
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

public final class FragmentPostDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private FragmentPostDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData, @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately, so the value
    // bound is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_post_discover, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the error path.
    missingId: {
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

      return new FragmentPostDiscoverBinding((ConstraintLayout) rootView, rvData,
          swipeRefreshLayout);
    }
    // If rv_data is found but swipe_refresh_layout is not, id was last set to
    // swipe_refresh_layout, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
