/*
 * Binds the fragment_classify_inner layout. bind finds an included no-data view, a RecyclerView
 * and a GachaSwipeRefreshLayout under a ConstraintLayout root. The included view is wrapped by
 * NoDataEmptyViewBinding.bind before the remaining lookups run. Inflation goes through bind, and
 * the first missing ID aborts with an exception.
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

public final class FragmentClassifyInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataEmptyViewBinding includeNoData;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private FragmentClassifyInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataEmptyViewBinding includeNoData, @NonNull RecyclerView recyData,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.recyData = recyData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassifyInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, it must be non-null.
    View root = inflater.inflate(R.layout.fragment_classify_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifyInnerBinding bind(@NonNull View rootView) {
    // Set before each top-level lookup so the error branch can name the missing ID.
    int id;
    missingId: {
      id = R.id.include_no_data;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      // May itself throw if the included layout lacks one of its own views, before recy_data is
      // looked up.
      NoDataEmptyViewBinding binding_includeNoData = NoDataEmptyViewBinding.bind(includeNoData);

      id = R.id.recy_data;
      // Assigned as RecyclerView, so a view of another class under this ID throws
      // ClassCastException.
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The lookup searches only under this rootView, so other layouts that reuse the same ID do
      // not affect it.
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The stored field is the nested binding, so callers reach the no-data views through
      // includeNoData.
      return new FragmentClassifyInnerBinding((ConstraintLayout) rootView, binding_includeNoData,
          recyData, swipeRefreshLayout);
    }
    // For example, if recy_data is missing, id equals R.id.recy_data and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
