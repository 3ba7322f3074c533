/*
 * Gives typed, non-null references to the eleven required children of a ConstraintLayout root: a
 * SelectCheckView, five TextViews, an OqsCommonButtonRoundView and four plain Views. Either
 * inflate overload builds R.layout.buy_bottom_layout and passes its root to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only after all eleven are
 * found. Every public field therefore stays set for the binding's lifetime, and callers never need
 * null checks.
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
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.SelectCheckView;

public final class BuyBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectCheckView totalSelectHookView;

  @NonNull
  public final TextView tvAllCompute;

  @NonNull
  public final OqsCommonButtonRoundView tvCommitButton;

  @NonNull
  public final TextView tvNeedFreight;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCheckMask;

  @NonNull
  public final View viewGuideBottom;

  @NonNull
  public final View viewGuideTop;

  /**
   * Private, so instances come only from bind, which has already rejected any null argument.
   */
  private BuyBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectCheckView totalSelectHookView, @NonNull TextView tvAllCompute,
      @NonNull OqsCommonButtonRoundView tvCommitButton, @NonNull TextView tvNeedFreight,
      @NonNull TextView tvPriceLabel, @NonNull TextView tvSelectAll, @NonNull TextView tvTotalPrice,
      @NonNull View viewBottom, @NonNull View viewCheckMask, @NonNull View viewGuideBottom,
      @NonNull View viewGuideTop) {
    this.rootView = rootView;
    this.totalSelectHookView = totalSelectHookView;
    this.tvAllCompute = tvAllCompute;
    this.tvCommitButton = tvCommitButton;
    this.tvNeedFreight = tvNeedFreight;
    this.tvPriceLabel = tvPriceLabel;
    this.tvSelectAll = tvSelectAll;
    this.tvTotalPrice = tvTotalPrice;
    this.viewBottom = viewBottom;
    this.viewCheckMask = viewCheckMask;
    this.viewGuideBottom = viewGuideBottom;
    this.viewGuideTop = viewGuideTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes from the XML get no params and the view
   * stays detached until the caller adds it.
   */
  @NonNull
  public static BuyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; addView runs only when attachToParent
   * is true, after which bind works on the attached root.
   */
  @NonNull
  public static BuyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids from total_select_hook_view to view_guide_top in order. The first lookup that
   * returns null breaks out of the labeled block with id still holding that view's id, so all
   * later lookups are skipped. For example, if tv_need_freight is absent, the first three lookups
   * succeed, the fourth breaks, and the message names that id.
   */
  @NonNull
  public static BuyBottomLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.total_select_hook_view;
      SelectCheckView totalSelectHookView = ViewBindings.findChildViewById(rootView, id);
      if (totalSelectHookView == null) {
        break missingId;
      }

      id = R.id.tv_all_compute;
      TextView tvAllCompute = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCompute == null) {
        break missingId;
      }

      id = R.id.tv_commit_button;
      OqsCommonButtonRoundView tvCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitButton == null) {
        break missingId;
      }

      id = R.id.tv_need_freight;
      TextView tvNeedFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedFreight == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_check_mask;
      View viewCheckMask = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckMask == null) {
        break missingId;
      }

      id = R.id.view_guide_bottom;
      View viewGuideBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideBottom == null) {
        break missingId;
      }

      id = R.id.view_guide_top;
      View viewGuideTop = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideTop == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BuyBottomLayoutBinding((ConstraintLayout) rootView, totalSelectHookView,
          tvAllCompute, tvCommitButton, tvNeedFreight, tvPriceLabel, tvSelectAll, tvTotalPrice,
          viewBottom, viewCheckMask, viewGuideBottom, viewGuideTop);
    }
    // getResourceName turns the int id back into a package:id/name string, so a break at
    // tv_need_freight reports that entry name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
