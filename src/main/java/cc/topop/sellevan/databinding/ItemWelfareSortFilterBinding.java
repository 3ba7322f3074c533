/*
 * Wraps the item_welfare_sort_filter layout so callers reach its root ConstraintLayout and the
 * SortAndFilterLayout with ID exchangeSort through typed fields. Either inflate overload creates
 * the view tree and hands it to bind. bind looks up that child, throws if it is absent, and
 * otherwise builds the instance through the private constructor. getRoot then returns the same
 * root view on each call.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.SortAndFilterLayout;

/**
 * 筛选排序
 */
public final class ItemWelfareSortFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SortAndFilterLayout exchangeSort;

  private ItemWelfareSortFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SortAndFilterLayout exchangeSort) {
    this.rootView = rootView;
    this.exchangeSort = exchangeSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and the
    // addView below does the attaching. Passing true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_welfare_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareSortFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.exchangeSort;
      SortAndFilterLayout exchangeSort = ViewBindings.findChildViewById(rootView, id);
      if (exchangeSort == null) {
        break missingId;
      }

      return new ItemWelfareSortFilterBinding((ConstraintLayout) rootView, exchangeSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
