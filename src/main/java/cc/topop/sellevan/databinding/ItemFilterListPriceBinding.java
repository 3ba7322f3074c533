/*
 * Binds six children of the item_filter_list_price layout: a list, a maximum and a minimum edit
 * field, a "more" text, a name text and a nested price layout. inflate builds the layout and calls
 * bind. bind checks the ids in the order the fields are declared and returns the holder only when
 * all six are found. Otherwise it throws, naming the first id that is missing.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemFilterListPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterItemList;

  /**
   * Editable text field. Any number it holds must be read from its text by the caller; this object
   * does no parsing or range checking.
   */
  @NonNull
  public final EditText filterItemMax;

  @NonNull
  public final EditText filterItemMin;

  @NonNull
  public final TextView filterItemMore;

  @NonNull
  public final TextView filterItemName;

  /**
   * A nested ConstraintLayout found by id, which is separate from the root layout.
   */
  @NonNull
  public final ConstraintLayout filterItemPrice;

  private ItemFilterListPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterItemList, @NonNull EditText filterItemMax,
      @NonNull EditText filterItemMin, @NonNull TextView filterItemMore,
      @NonNull TextView filterItemName, @NonNull ConstraintLayout filterItemPrice) {
    this.rootView = rootView;
    this.filterItemList = filterItemList;
    this.filterItemMax = filterItemMax;
    this.filterItemMin = filterItemMin;
    this.filterItemMore = filterItemMore;
    this.filterItemName = filterItemName;
    this.filterItemPrice = filterItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterListPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach; the parent only supplies layout params.
    // attachToParent true then requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_filter_list_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListPriceBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: any null lookup jumps straight to the error path, and id keeps the value
    // of the failed step.
    missingId: {
      id = R.id.filterItemList;
      RecyclerView filterItemList = ViewBindings.findChildViewById(rootView, id);
      if (filterItemList == null) {
        break missingId;
      }

      // Max is looked up before min. Example: if both were missing, only filterItemMax would be
      // reported.
      id = R.id.filterItemMax;
      EditText filterItemMax = ViewBindings.findChildViewById(rootView, id);
      if (filterItemMax == null) {
        break missingId;
      }

      id = R.id.filterItemMin;
      EditText filterItemMin = ViewBindings.findChildViewById(rootView, id);
      if (filterItemMin == null) {
        break missingId;
      }

      id = R.id.filterItemMore;
      TextView filterItemMore = ViewBindings.findChildViewById(rootView, id);
      if (filterItemMore == null) {
        break missingId;
      }

      id = R.id.filterItemName;
      TextView filterItemName = ViewBindings.findChildViewById(rootView, id);
      if (filterItemName == null) {
        break missingId;
      }

      id = R.id.filterItemPrice;
      // The last check. A view with this id that is not a ConstraintLayout fails the cast instead
      // of returning null.
      ConstraintLayout filterItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (filterItemPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found, so a root of
      // another type fails here rather than at the start.
      return new ItemFilterListPriceBinding((ConstraintLayout) rootView, filterItemList,
          filterItemMax, filterItemMin, filterItemMore, filterItemName, filterItemPrice);
    }
    // Builds the exception message from the resource name of the id that failed, for example
    // filterItemPrice when only the nested layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
