/*
 * Binds the item_cabinet_bottom_button layout, a ConstraintLayout root holding an action ImageView
 * and an action TextView. Both inflate methods end in bind, which looks up the two children in
 * order and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first id it could not resolve.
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

public final class ItemCabinetBottomButtonBinding implements ViewBinding {
  /**
   * Not looked up by id; filled by casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCabinetAction;

  @NonNull
  public final TextView tvCabinetAction;

  private ItemCabinetBottomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCabinetAction, @NonNull TextView tvCabinetAction) {
    this.rootView = rootView;
    this.ivCabinetAction = ivCabinetAction;
    this.tvCabinetAction = tvCabinetAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCabinetBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_cabinet_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Image first, then text: if both are missing, the message names iv_cabinet_action.
      id = R.id.iv_cabinet_action;
      ImageView ivCabinetAction = ViewBindings.findChildViewById(rootView, id);
      if (ivCabinetAction == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_action;
      TextView tvCabinetAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetAction == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of the wrong type fails here with
      // ClassCastException.
      return new ItemCabinetBottomButtonBinding((ConstraintLayout) rootView, ivCabinetAction,
          tvCabinetAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
