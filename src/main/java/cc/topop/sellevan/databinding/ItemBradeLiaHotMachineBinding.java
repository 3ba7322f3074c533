/*
 * Binds the views of R.layout.item_flea_market_hot_machine to typed fields: a ConstraintLayout
 * root holding a paw view, a rounded cover image and three text views. Both inflate overloads
 * inflate that layout and hand the root to bind. bind looks up each child by ID and builds the
 * binding only when all five are found. Otherwise it throws, naming the first ID that was absent.
 * The fields are final, so a binding stays tied to the one view tree it was built from.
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
import cc.topop.sellevan.ui.widget.GachaCatPawView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemBradeLiaHotMachineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind casts the root itself rather than searching for a child with
   * this name.
   */
  @NonNull
  public final ConstraintLayout cclContainer;

  @NonNull
  public final GachaCatPawView gachaCatPawView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvSalesCount;

  private ItemBradeLiaHotMachineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cclContainer, @NonNull GachaCatPawView gachaCatPawView,
      @NonNull RoundImageView ivCover, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvSalesCount) {
    this.rootView = rootView;
    this.cclContainer = cclContainer;
    this.gachaCatPawView = gachaCatPawView;
    this.ivCover = ivCover;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvSalesCount = tvSalesCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBradeLiaHotMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a parent and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBradeLiaHotMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach here. Attaching is done by addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_flea_market_hot_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBradeLiaHotMachineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id holding the first ID that came back null, and the message below names it.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // looked up.
      ConstraintLayout cclContainer = (ConstraintLayout) rootView;

      id = R.id.gacha_cat_paw_view;
      GachaCatPawView gachaCatPawView = ViewBindings.findChildViewById(rootView, id);
      if (gachaCatPawView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.tv_sales_count;
      TextView tvSalesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesCount == null) {
        break missingId;
      }

      return new ItemBradeLiaHotMachineBinding((ConstraintLayout) rootView, cclContainer,
          gachaCatPawView, ivCover, tvProductName, tvProductPrice, tvSalesCount);
    }
    // Reached only by a break. For example, if iv_cover is absent, the paw lookup has already
    // passed, id is R.id.iv_cover, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
