/*
 * Binds ex_detail_bottom_layout, a ConstraintLayout with a CommonBtn, a text view, a plain view
 * and two nested sub-layouts. Each sub-layout's view is found by id and turned into its own
 * binding type through that type's bind, so callers reach its children through incluCostContent
 * and incluGeVertical instead of raw views. As with the other layouts, inflate always ends in
 * bind, and bind throws on the first required id it cannot find.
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
import cc.topop.sellevan.ui.widget.CommonBtn;

public final class ExDetailBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonBtn commonBtnAgain;

  /**
   * Holds a nested binding object rather than a View; its root is the view found under
   * inclu_cost_content.
   */
  @NonNull
  public final LayoutExPointFishLayoutBinding incluCostContent;

  @NonNull
  public final ViewGeVerticalBinding incluGeVertical;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final View viewBottom;

  private ExDetailBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBtn commonBtnAgain, @NonNull LayoutExPointFishLayoutBinding incluCostContent,
      @NonNull ViewGeVerticalBinding incluGeVertical, @NonNull TextView tvCost,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.commonBtnAgain = commonBtnAgain;
    this.incluCostContent = incluCostContent;
    this.incluGeVertical = incluGeVertical;
    this.tvCost = tvCost;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable layout params without attaching it; attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.ex_detail_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExDetailBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the code after the block can name whichever id was
    // missing first.
    missingId: {
      id = R.id.common_btn_again;
      CommonBtn commonBtnAgain = ViewBindings.findChildViewById(rootView, id);
      if (commonBtnAgain == null) {
        break missingId;
      }

      id = R.id.inclu_cost_content;
      // The lookup is done as a plain View; the typed access comes from the nested binding built
      // from it just below.
      View incluCostContent = ViewBindings.findChildViewById(rootView, id);
      if (incluCostContent == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so a missing view never reaches
      // LayoutExPointFishLayoutBinding.bind.
      LayoutExPointFishLayoutBinding binding_incluCostContent = LayoutExPointFishLayoutBinding.bind(incluCostContent);

      id = R.id.inclu_ge_vertical;
      View incluGeVertical = ViewBindings.findChildViewById(rootView, id);
      if (incluGeVertical == null) {
        break missingId;
      }
      // Same pattern as the cost content: the view is found, null-checked, then wrapped by
      // ViewGeVerticalBinding.bind.
      ViewGeVerticalBinding binding_incluGeVertical = ViewGeVerticalBinding.bind(incluGeVertical);

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The nested bindings, not the raw views, are stored, matching the field types.
      return new ExDetailBottomLayoutBinding((ConstraintLayout) rootView, commonBtnAgain,
          binding_incluCostContent, binding_incluGeVertical, tvCost, viewBottom);
    }
    // Reports the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
