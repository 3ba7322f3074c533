/*
 * Binds a layout made of a search bar, a sort-and-filter bar, a pull-to-refresh container and a
 * RecyclerView, exposing each as a non-null field under a ConstraintLayout root. Both inflate
 * overloads go through bind, which checks four ids in order and throws on the first one missing,
 * so a binding always carries all four views.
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
import cc.topop.sellevan.ui.widget.HomeTopSearchView;
import cc.topop.sellevan.ui.widget.SortAndFilterLayout;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class LayoutFragmentOqiJishouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fleaList;

  @NonNull
  public final GachaSwipeRefreshLayout fleaRefresh;

  @NonNull
  public final SortAndFilterLayout fleaSort;

  @NonNull
  public final HomeTopSearchView topSearch;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private LayoutFragmentOqiJishouBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fleaList, @NonNull GachaSwipeRefreshLayout fleaRefresh,
      @NonNull SortAndFilterLayout fleaSort, @NonNull HomeTopSearchView topSearch) {
    this.rootView = rootView;
    this.fleaList = fleaList;
    this.fleaRefresh = fleaRefresh;
    this.fleaSort = fleaSort;
    this.topSearch = topSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentOqiJishouBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentOqiJishouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_oqi_jishou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentOqiJishouBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // fleaList is checked before fleaRefresh, so if both are missing the message names fleaList.
      id = R.id.fleaList;
      RecyclerView fleaList = ViewBindings.findChildViewById(rootView, id);
      if (fleaList == null) {
        break missingId;
      }

      id = R.id.fleaRefresh;
      GachaSwipeRefreshLayout fleaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fleaRefresh == null) {
        break missingId;
      }

      id = R.id.fleaSort;
      SortAndFilterLayout fleaSort = ViewBindings.findChildViewById(rootView, id);
      if (fleaSort == null) {
        break missingId;
      }

      id = R.id.topSearch;
      HomeTopSearchView topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise a ClassCastException is
      // thrown after every lookup has passed.
      return new LayoutFragmentOqiJishouBinding((ConstraintLayout) rootView, fleaList, fleaRefresh,
          fleaSort, topSearch);
    }
    // Reached only by a break, with id left at the failing lookup; getResourceName turns it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
