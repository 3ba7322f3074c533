/*
 * Binds the item_recommend_sort_item layout, whose FrameLayout root contains a ConstraintLayout,
 * two LinearLayouts, two ImageViews and four TextViews named for sort and filter. bind resolves
 * the nine child views by id in declaration order and throws a NullPointerException naming the
 * first absent one. sortLayout is the root itself, not a found child. inflate produces the tree
 * and passes it to bind, so both entry points end in the same checks.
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

public final class ItemRecommendSortItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clChildSortLayout;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Same object as rootView, which getRoot() also returns.
   */
  @NonNull
  public final FrameLayout sortLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterSimple;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortSimple;

  private ItemRecommendSortItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clChildSortLayout, @NonNull ImageView ivFilter,
      @NonNull ImageView ivSort, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull FrameLayout sortLayout, @NonNull TextView tvFilter,
      @NonNull TextView tvFilterSimple, @NonNull TextView tvSort, @NonNull TextView tvSortSimple) {
    this.rootView = rootView;
    this.clChildSortLayout = clChildSortLayout;
    this.ivFilter = ivFilter;
    this.ivSort = ivSort;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.sortLayout = sortLayout;
    this.tvFilter = tvFilter;
    this.tvFilterSimple = tvFilterSimple;
    this.tvSort = tvSort;
    this.tvSortSimple = tvSortSimple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching is done below by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendSortItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // A null here stops at the first check, so no later ids are looked up and the error names
      // only cl_child_sort_Layout.
      id = R.id.cl_child_sort_Layout;
      ConstraintLayout clChildSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (clChildSortLayout == null) {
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

      // Taken from the root between lookups; a root that is not a FrameLayout throws
      // ClassCastException here, after the first five lookups have already succeeded.
      FrameLayout sortLayout = (FrameLayout) rootView;

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_simple;
      TextView tvFilterSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSimple == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_simple;
      TextView tvSortSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSimple == null) {
        break missingId;
      }

      // The cast repeats the one made for sortLayout, so rootView and sortLayout end up as the
      // same object.
      return new ItemRecommendSortItemBinding((FrameLayout) rootView, clChildSortLayout, ivFilter,
          ivSort, llLeft, llRight, sortLayout, tvFilter, tvFilterSimple, tvSort, tvSortSimple);
    }
    // Resolves the numeric id saved before the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
