/*
 * Wraps the pay item list layout, whose only required child is a RecyclerView, in a holder. The
 * holder is built either by inflating the layout or by binding an existing root view, and bind is
 * the single place where lookup and validation happen.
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

public final class LayoutPayItemListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView payItemList;

  private LayoutPayItemListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView payItemList) {
    this.rootView = rootView;
    this.payItemList = payItemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayItemListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToParent false, so the caller's flag alone decides whether the root is
    // added, and bind still receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_pay_item_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayItemListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView payItemList = ViewBindings.findChildViewById(rootView, R.id.payItemList);
      if (payItemList == null) {
        id = R.id.payItemList;
        break missingId;
      }

      return new LayoutPayItemListViewBinding((ConstraintLayout) rootView, payItemList);
    }
    // Resolves the numeric id to its full resource name, such as cc.topop.sellevan:id/payItemList,
    // so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
