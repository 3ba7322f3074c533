/*
 * Binds the item_logistics_total_item_recycleview layout: a ConstraintLayout root whose count,
 * description and name TextViews and RoundImageView are looked up by id. inflate creates the tree,
 * optionally adds it to a parent, then delegates to bind. bind resolves the four children in a
 * fixed order and builds the binding only if all are present. If one is absent it throws, naming
 * that view.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemLogisticsTotalItemRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final RoundImageView itemImg;

  @NonNull
  public final TextView itemName;

  private ItemLogisticsTotalItemRecycleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCount, @NonNull TextView itemDesc, @NonNull RoundImageView itemImg,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemDesc = itemDesc;
    this.itemImg = itemImg;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsTotalItemRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The root is left unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsTotalItemRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the returned View is this layout's
    // root. Attaching is done separately, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_logistics_total_item_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsTotalItemRecycleviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order itemCount, itemDesc, itemImg, itemName, and the first null ends the
    // block. If both itemDesc and itemName are absent, only itemDesc is reported.
    missingId: {
      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.itemDesc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.itemImg;
      RoundImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // All four children were found, so the root is cast and wrapped. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemLogisticsTotalItemRecycleviewBinding((ConstraintLayout) rootView, itemCount,
          itemDesc, itemImg, itemName);
    }
    // id still holds the lookup that failed, and it is resolved to its resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
