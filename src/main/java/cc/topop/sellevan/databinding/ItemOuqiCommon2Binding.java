/*
 * Binds the item_ouqi_common2 layout, whose root holds one included sub-layout. The inner lookups
 * are handed off to LayoutItemOqiCommon2CoreBinding. bind first finds the include's root view by
 * the include id, then builds the nested binding from it, so callers reach the inner views through
 * includeItemContainer.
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

public final class ItemOuqiCommon2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the include's root view, not the view itself.
   */
  @NonNull
  public final LayoutItemOqiCommon2CoreBinding includeItemContainer;

  private ItemOuqiCommon2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemOqiCommon2CoreBinding includeItemContainer) {
    this.rootView = rootView;
    this.includeItemContainer = includeItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOuqiCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOuqiCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ouqi_common2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOuqiCommon2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_item_container;
      // Looked up as a plain View, because only its id is needed here; checking its concrete type
      // is left to the nested bind.
      View includeItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeItemContainer == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates from here unchanged. Only a missing
      // include root reaches the error path below.
      LayoutItemOqiCommon2CoreBinding binding_includeItemContainer = LayoutItemOqiCommon2CoreBinding.bind(includeItemContainer);

      return new ItemOuqiCommon2Binding((ConstraintLayout) rootView, binding_includeItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
