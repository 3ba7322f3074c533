/*
 * Wraps the inflated sort_filter_layout view tree in an object whose final fields point straight
 * at its named child views. Callers either call inflate, which inflates the layout and hands the
 * root to bind, or call bind on a view tree they already hold. bind looks up each child by id,
 * stops at the first one it cannot find and throws with that id's resource name. The root
 * FrameLayout doubles as sortLayout, so rootView and sortLayout name the same object.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class SortFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clChildSortLayout;

  @NonNull
  public final TextView filterGoods;

  @NonNull
  public final TextView hotSort;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Not looked up by id: bind fills it from the cast root, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout sortLayout;

  /**
   * Private, so the only way in is bind, which calls this only after every lookup has succeeded;
   * that is what makes each field non-null.
   */
  private SortFilterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clChildSortLayout, @NonNull TextView filterGoods,
      @NonNull TextView hotSort, @NonNull ImageView ivFilter, @NonNull ImageView ivSort,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull FrameLayout sortLayout) {
    this.rootView = rootView;
    this.clChildSortLayout = clChildSortLayout;
    this.filterGoods = filterGoods;
    this.hotSort = hotSort;
    this.ivFilter = ivFilter;
    this.ivSort = ivSort;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.sortLayout = sortLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while leaving the attach to the step below. If attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.sort_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block, skipping the return and reaching the throw below with id still
    // holding the lookup that failed.
    missingId: {
      // Lookups run in this order and the first missing one is reported. For example, if
      // cl_child_sort_Layout is found but filter_goods is not, id holds R.id.filter_goods when the
      // block is left.
      id = R.id.cl_child_sort_Layout;
      ConstraintLayout clChildSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (clChildSortLayout == null) {
        break missingId;
      }

      id = R.id.filter_goods;
      TextView filterGoods = ViewBindings.findChildViewById(rootView, id);
      if (filterGoods == null) {
        break missingId;
      }

      id = R.id.hot_sort;
      TextView hotSort = ViewBindings.findChildViewById(rootView, id);
      if (hotSort == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other class throws ClassCastException here rather than
      // the missing-view exception.
      FrameLayout sortLayout = (FrameLayout) rootView;

      return new SortFilterLayoutBinding((FrameLayout) rootView, clChildSortLayout, filterGoods,
          hotSort, ivFilter, ivSort, llLeft, llRight, sortLayout);
    }
    // getResourceName gives the package-qualified form, so a missing filter_goods is reported with
    // a name ending in id/filter_goods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
