/*
 * Binds the item_layout_recommand_machine_block layout, whose ConstraintLayout root carries a
 * RoundImageView and two TextViews for a price and a title. Unlike the other fields, container is
 * not looked up by id; it is the root object, so container and getRoot() return the same view.
 * inflate creates the tree and delegates to bind, which rejects a tree lacking any of the three
 * child ids.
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

public final class ItemLayoutRecommandMachineBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutRecommandMachineBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundImageView ivImage,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivImage = ivImage;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutRecommandMachineBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutRecommandMachineBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_recommand_machine_block, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutRecommandMachineBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The container cast runs before any lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any id is checked.
      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here; this always passes because the same cast already succeeded
      // for container.
      return new ItemLayoutRecommandMachineBlockBinding((ConstraintLayout) rootView, container,
          ivImage, tvPrice, tvTitle);
    }
    // id names the first child that was not found, e.g. tv_price when the image exists but the
    // price text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
