/*
 * Holds typed references to the six required children of layout_sort_filter: an image, a container
 * and a text view for each of two groups named filter and sort. The inflate overloads create the
 * layout and delegate to bind, which finds each child by ID. bind throws naming the first one
 * absent, and otherwise builds the binding around the root.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutSortFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TextView sortTv;

  private LayoutSortFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView filterImg,
      @NonNull LinearLayout filterLayout, @NonNull TextView filterTv, @NonNull ImageView sortImg,
      @NonNull LinearLayout sortLayout, @NonNull TextView sortTv) {
    this.rootView = rootView;
    this.filterImg = filterImg;
    this.filterLayout = filterLayout;
    this.filterTv = filterTv;
    this.sortImg = sortImg;
    this.sortLayout = sortLayout;
    this.sortTv = sortTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the result is detached and its root layout params from XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.layout_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, filterImg through sortTv; if two views are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.filterImg;
      ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterTv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.sortImg;
      ImageView sortImg = ViewBindings.findChildViewById(rootView, id);
      if (sortImg == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortTv;
      TextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      // Reaching this line means all six views were found; the root must be a ConstraintLayout or
      // the cast throws.
      return new LayoutSortFilterBinding((ConstraintLayout) rootView, filterImg, filterLayout,
          filterTv, sortImg, sortLayout, sortTv);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.sortImg when
    // filterImg, filterLayout and filterTv were found but sortImg was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
