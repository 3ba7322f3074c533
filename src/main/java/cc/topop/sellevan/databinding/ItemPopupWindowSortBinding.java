/*
 * Binds the item_popup_window_sort layout: a sort label, a select-tip image and a divider under a
 * ConstraintLayout root. The inflate overloads create the row and pass it to bind. bind checks the
 * three ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemPopupWindowSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSortSelectTip;

  /**
   * Typed as plain View, so any view class with the id line passes bind without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvSort;

  private ItemPopupWindowSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSortSelectTip, @NonNull View line, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivSortSelectTip = ivSortSelectTip;
    this.line = line;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupWindowSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupWindowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind searches this row. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_popup_window_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupWindowSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_sort_select_tip;
      ImageView ivSortSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSortSelectTip == null) {
        break missingId;
      }

      // Only a null result stops binding here. The view's type is not constrained beyond View.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Checked last. If the tip image is missing too, the exception names iv_sort_select_tip
      // instead.
      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new ItemPopupWindowSortBinding((ConstraintLayout) rootView, ivSortSelectTip, line,
          tvSort);
    }
    // id holds the lookup that failed, and getResourceName turns it into the resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
