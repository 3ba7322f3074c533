/*
 * Gives typed access to the item_flea_market_buy_head layout: its ConstraintLayout root, which is
 * also exposed as container, and nine children found by id. inflate builds the view hierarchy and
 * always ends in bind, while bind can also wrap a view inflated elsewhere. bind checks the
 * children in a fixed order and throws a NullPointerException naming the first absent one, so
 * every field of a returned instance is non-null.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.GachaCatPawView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemBradeLiaBuyHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly; getRoot returns it too.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flPostagePaw;

  /**
   * Project widget type; the lookup result is cast to it on assignment, so a different view type
   * under that id throws ClassCastException.
   */
  @NonNull
  public final GachaCatPawView gachaCatPawView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final LinearLayout llProductSourceTopic;

  @NonNull
  public final TextView tvPostageDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSourceTopic;

  @NonNull
  public final TextView tvRule;

  private ItemBradeLiaBuyHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flPostagePaw,
      @NonNull GachaCatPawView gachaCatPawView, @NonNull RoundImageView ivCover,
      @NonNull LinearLayout llProductSourceTopic, @NonNull TextView tvPostageDesc,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductSourceTopic, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.container = container;
    this.flPostagePaw = flPostagePaw;
    this.gachaCatPawView = gachaCatPawView;
    this.ivCover = ivCover;
    this.llProductSourceTopic = llProductSourceTopic;
    this.tvPostageDesc = tvPostageDesc;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSourceTopic = tvProductSourceTopic;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBradeLiaBuyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBradeLiaBuyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; addView attaches afterwards when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_flea_market_buy_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBradeLiaBuyHeadBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // Cast happens before any lookup, so a root of another type fails with ClassCastException
      // without any child being checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_postage_paw;
      // ViewBindings searches below rootView, so a child is found wherever it sits in the
      // hierarchy, not only among direct children.
      FrameLayout flPostagePaw = ViewBindings.findChildViewById(rootView, id);
      if (flPostagePaw == null) {
        break missingId;
      }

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

      id = R.id.ll_product_source_topic;
      LinearLayout llProductSourceTopic = ViewBindings.findChildViewById(rootView, id);
      if (llProductSourceTopic == null) {
        break missingId;
      }

      id = R.id.tv_postage_desc;
      TextView tvPostageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostageDesc == null) {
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

      id = R.id.tv_product_source_topic;
      TextView tvProductSourceTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSourceTopic == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      return new ItemBradeLiaBuyHeadBinding((ConstraintLayout) rootView, container, flPostagePaw,
          gachaCatPawView, ivCover, llProductSourceTopic, tvPostageDesc, tvProductName,
          tvProductPrice, tvProductSourceTopic, tvRule);
    }
    // Example: with fl_postage_paw present but gacha_cat_paw_view absent, the second check breaks
    // out with id equal to R.id.gacha_cat_paw_view, and getResourceName turns it into the
    // package:id/gacha_cat_paw_view text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
