/*
 * Gives typed access to R.layout.layout_gachapon_buy_examine_msg: a ConstraintLayout root, four
 * TextViews, and an included layout wrapped in a nested LayoutLikeContainerBinding. inflate
 * inflates the layout and hands its root to bind, the only caller of the private constructor. bind
 * resolves each child in order and throws a NullPointerException naming the first absent ID. A
 * returned binding therefore has every field set.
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

public final class LayoutGachaponBuyExamineMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the included layout's children are reached through its fields.
   */
  @NonNull
  public final LayoutLikeContainerBinding includeLike;

  @NonNull
  public final TextView tvExamAlertMsg;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTailBalance;

  private LayoutGachaponBuyExamineMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLikeContainerBinding includeLike, @NonNull TextView tvExamAlertMsg,
      @NonNull TextView tvProductTitle, @NonNull TextView tvStock,
      @NonNull TextView tvTailBalance) {
    this.rootView = rootView;
    this.includeLike = includeLike;
    this.tvExamAlertMsg = tvExamAlertMsg;
    this.tvProductTitle = tvProductTitle;
    this.tvStock = tvStock;
    this.tvTailBalance = tvTailBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaponBuyExamineMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaponBuyExamineMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attaching is done below, so attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_gachapon_buy_examine_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaponBuyExamineMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_like;
      // The include tag's ID resolves to the included layout's root view, which is null-checked
      // like any other child.
      View includeLike = ViewBindings.findChildViewById(rootView, id);
      if (includeLike == null) {
        break missingId;
      }
      // Wraps the found view in the included layout's own binding. This runs before the TextView
      // lookups, so whatever LayoutLikeContainerBinding.bind does with that view happens first.
      LayoutLikeContainerBinding binding_includeLike = LayoutLikeContainerBinding.bind(includeLike);

      id = R.id.tv_exam_alert_msg;
      TextView tvExamAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvExamAlertMsg == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_tail_balance;
      TextView tvTailBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTailBalance == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a ClassCastException for a wrong
      // root type shows only when every child is present.
      return new LayoutGachaponBuyExamineMsgBinding((ConstraintLayout) rootView, binding_includeLike,
          tvExamAlertMsg, tvProductTitle, tvStock, tvTailBalance);
    }
    // id still holds the failed lookup's ID; for example, it is R.id.tv_stock when include_like,
    // tv_exam_alert_msg and tv_product_title were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
