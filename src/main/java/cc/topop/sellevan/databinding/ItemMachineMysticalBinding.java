/*
 * Binds item_machine_mystical, a ConstraintLayout root that also serves as the container field.
 * Its children are five RoundImageViews, three TextViews and a Guideline, each found by id. bind
 * casts the root first and then resolves the nine children in a fixed order. The binding is built
 * only when all are found. Otherwise it throws, naming the first missing id. inflate creates the
 * tree, optionally adds it to a parent, and delegates to bind.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemMachineMysticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundImageView containerBg;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final RoundImageView ivImageBottom;

  @NonNull
  public final RoundImageView ivImageTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final RoundImageView vBg;

  @NonNull
  public final Guideline vMiddle;

  private ItemMachineMysticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundImageView containerBg,
      @NonNull RoundImageView ivHead, @NonNull RoundImageView ivImageBottom,
      @NonNull RoundImageView ivImageTop, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvShowAll, @NonNull RoundImageView vBg, @NonNull Guideline vMiddle) {
    this.rootView = rootView;
    this.container = container;
    this.containerBg = containerBg;
    this.ivHead = ivHead;
    this.ivImageBottom = ivImageBottom;
    this.ivImageTop = ivImageTop;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvShowAll = tvShowAll;
    this.vBg = vBg;
    this.vMiddle = vMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineMysticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineMysticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so root is this layout's root and not the parent. The
    // manual add below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_machine_mystical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineMysticalBinding bind(@NonNull View rootView) {
    int id;
    // container is not looked up by id, so it can never trigger the missing-id path. A root that
    // is not a ConstraintLayout throws ClassCastException before any lookup runs.
    missingId: {
      // The root layout doubles as the container view
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each lookup first stores its id so a break leaves id naming the failure. The order runs
      // from container_bg to v_middle, so if iv_head and v_bg are both absent, iv_head is the one
      // reported.
      id = R.id.container_bg;
      RoundImageView containerBg = ViewBindings.findChildViewById(rootView, id);
      if (containerBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_image_bottom;
      RoundImageView ivImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBottom == null) {
        break missingId;
      }

      id = R.id.iv_image_top;
      RoundImageView ivImageTop = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.v_bg;
      RoundImageView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The Guideline is bound like any other child, so a layout without v_middle fails binding
      // even though a Guideline draws nothing.
      id = R.id.v_middle;
      Guideline vMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vMiddle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container, so getRoot() and
      // container refer to the same view.
      return new ItemMachineMysticalBinding((ConstraintLayout) rootView, container, containerBg,
          ivHead, ivImageBottom, ivImageTop, tvName, tvPrice, tvShowAll, vBg, vMiddle);
    }
    // Reached only via break, with id set to the last lookup attempted, which is the first one
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
