/*
 * Binds item_welfare_exchange_recy, whose ConstraintLayout root holds one RecyclerView exposed as
 * itemexchangeList. Both inflate overloads build the tree and call bind. bind requires that single
 * child before the private constructor stores it together with the root.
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

public final class ItemWelfareExchangeRecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemexchangeList;

  private ItemWelfareExchangeRecyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemexchangeList) {
    this.rootView = rootView;
    this.itemexchangeList = itemexchangeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareExchangeRecyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither given layout params from a
    // parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareExchangeRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the parent only supplies layout params here; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_welfare_exchange_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareExchangeRecyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // This is the only lookup, so any failure message names itemexchangeList.
      id = R.id.itemexchangeList;
      RecyclerView itemexchangeList = ViewBindings.findChildViewById(rootView, id);
      if (itemexchangeList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemWelfareExchangeRecyBinding((ConstraintLayout) rootView, itemexchangeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
