/*
 * Binds the three children of the item_filter_list_buttons layout: a list, a "more" text and a
 * name text. inflate builds the layout and calls bind. bind looks them up in the order list, more,
 * name; it returns the holder only when all three exist, and otherwise throws for the first
 * missing one.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemFilterListButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterItemList;

  @NonNull
  public final TextView filterItemMore;

  @NonNull
  public final TextView filterItemName;

  private ItemFilterListButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterItemList, @NonNull TextView filterItemMore,
      @NonNull TextView filterItemName) {
    this.rootView = rootView;
    this.filterItemList = filterItemList;
    this.filterItemMore = filterItemMore;
    this.filterItemName = filterItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterListButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout params. When
    // attachToParent is true, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_list_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id naming the view just searched for. Only
    // when all three are present is the return reached.
    missingId: {
      // The ids here are camelCase, so the resource names in error messages keep that form, for
      // example filterItemList.
      id = R.id.filterItemList;
      RecyclerView filterItemList = ViewBindings.findChildViewById(rootView, id);
      if (filterItemList == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found. Example: with both filterItemMore and
      // filterItemName missing, only filterItemMore is reported.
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

      // The ConstraintLayout cast on the root happens after all lookups, so a root of the wrong
      // type fails only at this point.
      return new ItemFilterListButtonsBinding((ConstraintLayout) rootView, filterItemList,
          filterItemMore, filterItemName);
    }
    // Resolves the id kept from the failed step to its resource name, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
