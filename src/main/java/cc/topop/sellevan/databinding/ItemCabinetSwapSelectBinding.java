/*
 * Gives typed access to the item_cabinet_swap_select layout: its root plus four child views, the
 * paw, content image, check view and title. Both inflate overloads build the view tree and pass it
 * to bind. bind can also be called on a view that was inflated elsewhere; it looks each child up
 * once and stores the result in a final field, so later reads cost nothing. The root must be a
 * ConstraintLayout, and bind throws an exception that names the first child it cannot find, so a
 * layout change that drops or renames one of these ids fails here.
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
import cc.topop.sellevan.ui.widget.SelectCheckView;

public final class ItemCabinetSwapSelectBinding implements ViewBinding {
  /**
   * Same object as container. It is kept separately so that getRoot can return the root typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills this by casting the root itself, so container and getRoot()
   * refer to the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GachaCatPawView gcpvCabinetSwapSelectItemPaw;

  @NonNull
  public final RoundImageView ivCabinetSwapSelectItemContent;

  @NonNull
  public final SelectCheckView scvCabinetSwapSelectItemCheckView;

  @NonNull
  public final TextView tvCabinetSwapSelectItemTitle;

  private ItemCabinetSwapSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull GachaCatPawView gcpvCabinetSwapSelectItemPaw,
      @NonNull RoundImageView ivCabinetSwapSelectItemContent,
      @NonNull SelectCheckView scvCabinetSwapSelectItemCheckView,
      @NonNull TextView tvCabinetSwapSelectItemTitle) {
    this.rootView = rootView;
    this.container = container;
    this.gcpvCabinetSwapSelectItemPaw = gcpvCabinetSwapSelectItemPaw;
    this.ivCabinetSwapSelectItemContent = ivCabinetSwapSelectItemContent;
    this.scvCabinetSwapSelectItemCheckView = scvCabinetSwapSelectItemCheckView;
    this.tvCabinetSwapSelectItemTitle = tvCabinetSwapSelectItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetSwapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout_* attributes
    // against. The caller must supply layout params when it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCabinetSwapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build matching layout params
    // while attachment is left to the step below. parent must be non-null whenever attachToParent
    // is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_cabinet_swap_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetSwapSelectBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it still holds the
    // id of the first view that was not found. The lookups run in the order shown, and that order
    // decides which id is reported when several are absent.
    int id;
    missingId: {
      // This cast runs before any child is checked. It throws ClassCastException if the view
      // passed in is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.gcpv_cabinet_swap_select_item_paw;
      GachaCatPawView gcpvCabinetSwapSelectItemPaw = ViewBindings.findChildViewById(rootView, id);
      if (gcpvCabinetSwapSelectItemPaw == null) {
        break missingId;
      }

      id = R.id.iv_cabinet_swap_select_item_content;
      RoundImageView ivCabinetSwapSelectItemContent = ViewBindings.findChildViewById(rootView, id);
      if (ivCabinetSwapSelectItemContent == null) {
        break missingId;
      }

      id = R.id.scv_cabinet_swap_select_item_check_view;
      SelectCheckView scvCabinetSwapSelectItemCheckView = ViewBindings.findChildViewById(rootView, id);
      if (scvCabinetSwapSelectItemCheckView == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_swap_select_item_title;
      TextView tvCabinetSwapSelectItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetSwapSelectItemTitle == null) {
        break missingId;
      }

      return new ItemCabinetSwapSelectBinding((ConstraintLayout) rootView, container,
          gcpvCabinetSwapSelectItemPaw, ivCabinetSwapSelectItemContent,
          scvCabinetSwapSelectItemCheckView, tvCabinetSwapSelectItemTitle);
    }
    // Reached only through a break. getResourceName turns the integer id into its full name, so a
    // missing title is reported with a name ending in id/tv_cabinet_swap_select_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
