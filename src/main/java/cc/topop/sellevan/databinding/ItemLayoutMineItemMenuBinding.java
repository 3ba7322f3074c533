/*
 * Gives typed access to the logo ImageView, the name TextView and the SleTextButton of the
 * item_layout_mine_item_menu layout, whose root is a ConstraintLayout. Both inflate overloads
 * route into bind, which resolves the three children by id and builds the instance through the
 * private constructor, so every field is non-null once an instance exists.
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

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemLayoutMineItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMenuLogo;

  @NonNull
  public final TextView itemMenuName;

  @NonNull
  public final SleTextButton viewPoint;

  private ItemLayoutMineItemMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMenuLogo, @NonNull TextView itemMenuName,
      @NonNull SleTextButton viewPoint) {
    this.rootView = rootView;
    this.itemMenuLogo = itemMenuLogo;
    this.itemMenuName = itemMenuName;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMineItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMineItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while not attaching lets the parent's layout parameters apply to the
    // root; the one-argument overload passes null, so the root then gets no parent-derived
    // parameters.
    View root = inflater.inflate(R.layout.item_layout_mine_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMineItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below; lookups stop at the first missing view, so only that one is
    // reported.
    missingId: {
      id = R.id.itemMenuLogo;
      ImageView itemMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuLogo == null) {
        break missingId;
      }

      id = R.id.itemMenuName;
      TextView itemMenuName = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuName == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      SleTextButton viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; calling bind on any
      // other view type throws ClassCastException here.
      return new ItemLayoutMineItemMenuBinding((ConstraintLayout) rootView, itemMenuLogo,
          itemMenuName, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
