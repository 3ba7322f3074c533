/*
 * Binds ex_detail_new_bottom_layout, a ConstraintLayout holding a GachaButtonView, an
 * ExPointMoneyView, a cost text view and two plain guide views, to typed fields. inflate creates
 * the tree from the layout resource and always passes it to bind, and bind can also wrap a tree
 * inflated elsewhere. Lookups run in a fixed order, and the first id that is not found aborts
 * construction with a NullPointerException naming it, so every field of a returned binding is
 * non-null.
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
import cc.topop.sellevan.ui.widget.ExPointMoneyView;
import cc.topop.sellevan.ui.widget.GachaButtonView;

public final class ExDetailNewBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as GachaButtonView, so the common_commit element must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GachaButtonView commonCommit;

  @NonNull
  public final ExPointMoneyView exPointMoneyView;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final View viewGuideBottom;

  @NonNull
  public final View viewGuideTop;

  private ExDetailNewBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaButtonView commonCommit, @NonNull ExPointMoneyView exPointMoneyView,
      @NonNull TextView tvCost, @NonNull View viewGuideBottom, @NonNull View viewGuideTop) {
    this.rootView = rootView;
    this.commonCommit = commonCommit;
    this.exPointMoneyView = exPointMoneyView;
    this.tvCost = tvCost;
    this.viewGuideBottom = viewGuideBottom;
    this.viewGuideTop = viewGuideTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExDetailNewBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExDetailNewBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.ex_detail_new_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExDetailNewBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id set to the first view that
    // was not found.
    missingId: {
      id = R.id.common_commit;
      GachaButtonView commonCommit = ViewBindings.findChildViewById(rootView, id);
      if (commonCommit == null) {
        break missingId;
      }

      id = R.id.ex_point_money_view;
      ExPointMoneyView exPointMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (exPointMoneyView == null) {
        break missingId;
      }

      // tv_cost is also used in ex_detail_bottom_layout; the lookup searches only beneath this
      // rootView, so the shared id does not pick up a view from the other layout.
      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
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

      // All arguments are non-null, since every failed lookup leaves the block before this line;
      // the cast requires a ConstraintLayout root.
      return new ExDetailNewBottomLayoutBinding((ConstraintLayout) rootView, commonCommit,
          exPointMoneyView, tvCost, viewGuideBottom, viewGuideTop);
    }
    // The numeric id is turned into its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
