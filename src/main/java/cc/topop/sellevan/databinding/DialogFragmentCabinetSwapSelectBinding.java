/*
 * Gives typed access to the views of the dialog_fragment_cabinet_swap_select layout. The inflate
 * methods build the tree from that layout and pass its root to bind, which can also be called on a
 * tree made elsewhere. bind takes the root itself as clData, looks up the other eight views by id,
 * and stops at the first one it cannot find. clData and the private rootView therefore hold the
 * same ConstraintLayout, so a change made through either reaches the one view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.GachaButtonView;
import cc.topop.sellevan.ui.widget.SelectCheckView;

public final class DialogFragmentCabinetSwapSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final GachaButtonView gbvButton;

  @NonNull
  public final ImageView ivCabinetSwapSelectClose;

  /**
   * Typed as TextView, so the view with this id in the layout must be a TextView or a subclass, or
   * the assignment in bind fails with a cast error.
   */
  @NonNull
  public final TextView ivCabinetSwapSelectTip;

  @NonNull
  public final RecyclerView rvCabinetSwapSelcetData;

  @NonNull
  public final SelectCheckView scvSelect;

  @NonNull
  public final TextView tvCabinetSwapSelectText;

  @NonNull
  public final ConstraintLayout vBottomBg;

  @NonNull
  public final TextView vCabinetSwapSelectTitle;

  /**
   * Private; reached only through bind, after every view has been found.
   */
  private DialogFragmentCabinetSwapSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull GachaButtonView gbvButton,
      @NonNull ImageView ivCabinetSwapSelectClose, @NonNull TextView ivCabinetSwapSelectTip,
      @NonNull RecyclerView rvCabinetSwapSelcetData, @NonNull SelectCheckView scvSelect,
      @NonNull TextView tvCabinetSwapSelectText, @NonNull ConstraintLayout vBottomBg,
      @NonNull TextView vCabinetSwapSelectTitle) {
    this.rootView = rootView;
    this.clData = clData;
    this.gbvButton = gbvButton;
    this.ivCabinetSwapSelectClose = ivCabinetSwapSelectClose;
    this.ivCabinetSwapSelectTip = ivCabinetSwapSelectTip;
    this.rvCabinetSwapSelcetData = rvCabinetSwapSelcetData;
    this.scvSelect = scvSelect;
    this.tvCabinetSwapSelectText = tvCabinetSwapSelectText;
    this.vBottomBg = vBottomBg;
    this.vCabinetSwapSelectTitle = vCabinetSwapSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCabinetSwapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCabinetSwapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_cabinet_swap_select, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCabinetSwapSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // A null lookup breaks out of this block with id still naming the view that failed; the return
    // inside runs only when all eight were found, in the order written.
    missingId: {
      // The root is used directly rather than looked up, so it can never be the missing view; if
      // the root is not a ConstraintLayout, the cast throws before any lookup runs.
      ConstraintLayout clData = (ConstraintLayout) rootView;

      id = R.id.gbv_button;
      GachaButtonView gbvButton = ViewBindings.findChildViewById(rootView, id);
      if (gbvButton == null) {
        break missingId;
      }

      id = R.id.iv_cabinet_swap_select_close;
      ImageView ivCabinetSwapSelectClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCabinetSwapSelectClose == null) {
        break missingId;
      }

      id = R.id.iv_cabinet_swap_select_tip;
      TextView ivCabinetSwapSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCabinetSwapSelectTip == null) {
        break missingId;
      }

      id = R.id.rv_cabinet_swap_selcet_data;
      RecyclerView rvCabinetSwapSelcetData = ViewBindings.findChildViewById(rootView, id);
      if (rvCabinetSwapSelcetData == null) {
        break missingId;
      }

      id = R.id.scv_select;
      SelectCheckView scvSelect = ViewBindings.findChildViewById(rootView, id);
      if (scvSelect == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_swap_select_text;
      TextView tvCabinetSwapSelectText = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetSwapSelectText == null) {
        break missingId;
      }

      id = R.id.v_bottom_bg;
      // A nested ConstraintLayout found by its own id below the root, separate from clData.
      ConstraintLayout vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      id = R.id.v_cabinet_swap_select_title;
      TextView vCabinetSwapSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (vCabinetSwapSelectTitle == null) {
        break missingId;
      }

      // rootView is cast again to the object already held as clData, so the root and clData
      // arguments are one view.
      return new DialogFragmentCabinetSwapSelectBinding((ConstraintLayout) rootView, clData,
          gbvButton, ivCabinetSwapSelectClose, ivCabinetSwapSelectTip, rvCabinetSwapSelcetData,
          scvSelect, tvCabinetSwapSelectText, vBottomBg, vCabinetSwapSelectTitle);
    }
    // The integer id is turned into its full resource name, e.g. package:id/gbv_button, so the
    // message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
