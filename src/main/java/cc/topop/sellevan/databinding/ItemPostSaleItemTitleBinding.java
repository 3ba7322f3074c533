/*
 * Binds a title item built from two included layouts, one for the left side and one for the right,
 * each exposed as its own binding. bind looks up the left include first and then the right, binds
 * each subtree, and throws naming whichever ID it could not find first.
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

/**
 * Final fields make each instance a fixed snapshot of one inflated title row.
 */
public final class ItemPostSaleItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutItemCommonGeLeftBinding includeItemPostSaleGeLeft;

  @NonNull
  public final LayoutItemCommonGeRightBinding includeItemPostSaleGeRight;

  private ItemPostSaleItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemCommonGeLeftBinding includeItemPostSaleGeLeft,
      @NonNull LayoutItemCommonGeRightBinding includeItemPostSaleGeRight) {
    this.rootView = rootView;
    this.includeItemPostSaleGeLeft = includeItemPostSaleGeLeft;
    this.includeItemPostSaleGeRight = includeItemPostSaleGeRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostSaleItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostSaleItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back directly; when attachToParent is true,
    // parent is used for addView and must not be null.
    View root = inflater.inflate(R.layout.item_post_sale_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostSaleItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so a failed search leaves the right name for the exception.
      id = R.id.include_item_post_sale_ge_left;
      View includeItemPostSaleGeLeft = ViewBindings.findChildViewById(rootView, id);
      if (includeItemPostSaleGeLeft == null) {
        break missingId;
      }
      // The left include's own binding validates its children here, and it may throw before the
      // right include is even searched.
      LayoutItemCommonGeLeftBinding binding_includeItemPostSaleGeLeft = LayoutItemCommonGeLeftBinding.bind(includeItemPostSaleGeLeft);

      id = R.id.include_item_post_sale_ge_right;
      View includeItemPostSaleGeRight = ViewBindings.findChildViewById(rootView, id);
      if (includeItemPostSaleGeRight == null) {
        break missingId;
      }
      LayoutItemCommonGeRightBinding binding_includeItemPostSaleGeRight = LayoutItemCommonGeRightBinding.bind(includeItemPostSaleGeRight);

      // Both nested bindings are complete by this point; the root cast requires a
      // ConstraintLayout.
      return new ItemPostSaleItemTitleBinding((ConstraintLayout) rootView,
          binding_includeItemPostSaleGeLeft, binding_includeItemPostSaleGeRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
