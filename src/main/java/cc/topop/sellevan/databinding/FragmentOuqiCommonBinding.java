/*
 * Binds the views of the fragment_ouqi_common layout to typed final fields. inflate builds the
 * tree and calls bind, which looks up six required children in a fixed order. bind stops at the
 * first child that is absent and throws with its resource name; otherwise it builds the instance
 * through the private constructor.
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
import cc.topop.sellevan.ui.widget.SortAndFilterLayout;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;
import cc.topop.sellevan.ui.yifan.ouqi.view.SecondNavLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentOuqiCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SortAndFilterLayout rslSortLayout;

  @NonNull
  public final SecondNavLayout secondNavLayout;

  /**
   * Despite the name this field is typed AppBarLayout; the SortAndFilterLayout is held in
   * rslSortLayout.
   */
  @NonNull
  public final AppBarLayout sortLayout;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View vTop;

  private FragmentOuqiCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SortAndFilterLayout rslSortLayout,
      @NonNull SecondNavLayout secondNavLayout, @NonNull AppBarLayout sortLayout,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout, @NonNull View vTop) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rslSortLayout = rslSortLayout;
    this.secondNavLayout = secondNavLayout;
    this.sortLayout = sortLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOuqiCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOuqiCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root is returned; attaching happens
    // below only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ouqi_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOuqiCommonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup so that, on break, it names the first missing view. Example: if
    // sort_layout and v_top were both absent, only sort_layout is reported, because it is checked
    // fourth and v_top is checked last.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rsl_sort_layout;
      SortAndFilterLayout rslSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (rslSortLayout == null) {
        break missingId;
      }

      id = R.id.second_nav_layout;
      SecondNavLayout secondNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondNavLayout == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      AppBarLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all six lookups have succeeded.
      return new FragmentOuqiCommonBinding((ConstraintLayout) rootView, recyclerView, rslSortLayout,
          secondNavLayout, sortLayout, swipeRefreshLayout, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller gets either a binding holding all six views or
    // an exception naming the first one that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
