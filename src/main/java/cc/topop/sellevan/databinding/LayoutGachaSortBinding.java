/*
 * Gives typed access to R.layout.layout_gacha_sort. Its FrameLayout root holds a child
 * ConstraintLayout, two ImageViews, two LinearLayouts and four TextViews. Both inflate overloads
 * end in bind, and the private constructor leaves bind as the only factory. bind walks the
 * children in field order, leaves the labeled block on the first null, and throws a
 * NullPointerException with that child's resource name. sortLayout is the root itself, so it never
 * triggers that exception.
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

public final class LayoutGachaSortBinding implements ViewBinding {
  /**
   * getRoot returns this, and it is the same object as sortLayout.
   */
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

  @NonNull
  public final TextView nowSort;

  @NonNull
  public final TextView priceSort;

  /**
   * Points at the root, not at a child, so it is identical to getRoot().
   */
  @NonNull
  public final FrameLayout sortLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSort;

  private LayoutGachaSortBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clChildSortLayout, @NonNull ImageView ivFilter,
      @NonNull ImageView ivSort, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull TextView nowSort, @NonNull TextView priceSort, @NonNull FrameLayout sortLayout,
      @NonNull TextView tvFilter, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.clChildSortLayout = clChildSortLayout;
    this.ivFilter = ivFilter;
    this.ivSort = ivSort;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.nowSort = nowSort;
    this.priceSort = priceSort;
    this.sortLayout = sortLayout;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to build params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the optional addView below does it
    // instead, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gacha_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaSortBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the code after this block can report the one that failed;
    // when all children are present, the block returns and those lines never run.
    missingId: {
      // Lookups follow the field order, so when several children are missing, the exception names
      // the first of them; for example, cl_child_sort_Layout is reported before iv_filter.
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

      id = R.id.nowSort;
      TextView nowSort = ViewBindings.findChildViewById(rootView, id);
      if (nowSort == null) {
        break missingId;
      }

      id = R.id.priceSort;
      TextView priceSort = ViewBindings.findChildViewById(rootView, id);
      if (priceSort == null) {
        break missingId;
      }

      // The root is cast here, after seven lookups. A non-FrameLayout root with a missing child
      // still reports the missing ID first, while one with every child present fails here with
      // ClassCastException.
      FrameLayout sortLayout = (FrameLayout) rootView;

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new LayoutGachaSortBinding((FrameLayout) rootView, clChildSortLayout, ivFilter, ivSort,
          llLeft, llRight, nowSort, priceSort, sortLayout, tvFilter, tvSort);
    }
    // getResourceName turns the int ID into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
