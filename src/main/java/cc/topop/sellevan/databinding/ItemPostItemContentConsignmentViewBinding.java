/*
 * Wraps the item_post_item_content_consignment_view layout in an object that holds typed
 * references to its ConstraintLayout root and five child views. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and builds the object only when every
 * lookup succeeds; otherwise it throws with the name of the first missing id. Instances share
 * nothing, and no field changes after construction.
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

/**
 * The constructor is private, so bind is the only way to create an instance and a caller never
 * sees a half-filled binding.
 */
public final class ItemPostItemContentConsignmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSourceName;

  private ItemPostItemContentConsignmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivCover, @NonNull TextView tvCaption,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductSourceName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCaption = tvCaption;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSourceName = tvProductSourceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostItemContentConsignmentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent-derived layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostItemContentConsignmentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told never to attach, so it returns the layout's own root for bind. The parent
    // only supplies layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.item_post_item_content_consignment_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostItemContentConsignmentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_source_name;
      TextView tvProductSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSourceName == null) {
        break missingId;
      }

      return new ItemPostItemContentConsignmentViewBinding((ConstraintLayout) rootView, ivCover,
          tvCaption, tvProductName, tvProductPrice, tvProductSourceName);
    }
    // id still holds the lookup that failed. If iv_cover is found but tv_caption is not, the block
    // exits at the second check and this names tv_caption; later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
