/*
 * Binds the item_bottom_menu_recy layout, whose ConstraintLayout root holds a single
 * AppBottomMenuView; both inflate methods pass the inflated root to bind, which finds that one
 * child by id or throws a NullPointerException naming it.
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
import cc.topop.sellevan.ui.widget.AppBottomMenuView;

public final class ItemBottomMenuRecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBottomMenuView appMenuItem;

  private ItemBottomMenuRecyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBottomMenuView appMenuItem) {
    this.rootView = rootView;
    this.appMenuItem = appMenuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomMenuRecyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomMenuRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_bottom_menu_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomMenuRecyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one id to check, so a break here always reports appMenuItem.
      id = R.id.appMenuItem;
      AppBottomMenuView appMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (appMenuItem == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a ConstraintLayout passes the
      // lookup and then fails here with ClassCastException.
      return new ItemBottomMenuRecyBinding((ConstraintLayout) rootView, appMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
