/*
 * Wraps the item_layout_mine_menu layout, exposing a nested ConstraintLayout container, a title
 * TextView and a RecyclerView alongside the ConstraintLayout root. The inflate overloads create
 * the view tree and hand it to bind; bind can also wrap a view that was inflated elsewhere, as
 * long as it holds all three ids.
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

public final class ItemLayoutMineMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conItemsContainer;

  @NonNull
  public final TextView mineMenuItemName;

  @NonNull
  public final RecyclerView mineMenuItemsRecy;

  private ItemLayoutMineMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItemsContainer, @NonNull TextView mineMenuItemName,
      @NonNull RecyclerView mineMenuItemsRecy) {
    this.rootView = rootView;
    this.conItemsContainer = conItemsContainer;
    this.mineMenuItemName = mineMenuItemName;
    this.mineMenuItemsRecy = mineMenuItemsRecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is always the layout's own top view; an attaching
    // inflate would instead return parent, and bind would then search the parent's tree.
    View root = inflater.inflate(R.layout.item_layout_mine_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMineMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order (container, name, list); if several ids are absent, the
      // message names the earliest one in this order, e.g. with both mineMenuItemName and
      // mineMenuItemsRecy absent it reports mineMenuItemName.
      id = R.id.con_items_container;
      ConstraintLayout conItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (conItemsContainer == null) {
        break missingId;
      }

      id = R.id.mineMenuItemName;
      TextView mineMenuItemName = ViewBindings.findChildViewById(rootView, id);
      if (mineMenuItemName == null) {
        break missingId;
      }

      id = R.id.mineMenuItemsRecy;
      RecyclerView mineMenuItemsRecy = ViewBindings.findChildViewById(rootView, id);
      if (mineMenuItemsRecy == null) {
        break missingId;
      }

      return new ItemLayoutMineMenuBinding((ConstraintLayout) rootView, conItemsContainer,
          mineMenuItemName, mineMenuItemsRecy);
    }
    // Reached only through a break, so id is the id that was just looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
