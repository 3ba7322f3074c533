/*
 * Binds the item_machine_relate_head layout to a holder with six typed child views: a nested
 * ConstraintLayout, a cover image and four text views. The inflate overloads create the tree and
 * delegate to bind. bind looks up each child by ID in a fixed order and builds the instance only
 * when all six exist; otherwise it throws naming the first missing ID.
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

public final class ItemMachineRelateHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTitle;

  private ItemMachineRelateHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivCover, @NonNull TextView tv1,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivCover = ivCover;
    this.tv1 = tv1;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineRelateHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineRelateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only for layout parameters.
    // Adding to parent happens in the next step, and only when asked.
    View root = inflater.inflate(R.layout.item_machine_relate_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineRelateHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first failure. For example, if both tv_price and
    // tv_price_label were absent, only tv_price would be named, because it is checked first.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so cl_layout must be a
      // descendant distinct from the root.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, R.id.cl_layout);
      if (clLayout == null) {
        id = R.id.cl_layout;
        break missingId;
      }
      ImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        id = R.id.iv_cover;
        break missingId;
      }
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        id = R.id.tv1;
        break missingId;
      }
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, R.id.tv_price_label);
      if (tvPriceLabel == null) {
        id = R.id.tv_price_label;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new ItemMachineRelateHeadBinding((ConstraintLayout) rootView, clLayout, ivCover, tv1,
          tvPrice, tvPriceLabel, tvTitle);
    }
    // The numeric ID is turned into its resource name so the exception message shows a readable
    // identifier; getResourceName itself throws if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
