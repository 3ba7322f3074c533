/*
 * Binds the item_machine_reserve_tip layout to a holder exposing a Barrier, three image views, a
 * text view and a plain View. inflate builds the tree and hands the root to bind. bind checks the
 * six IDs one after another and either returns a fully populated instance or throws naming the
 * first ID it could not find. The holder adds no behaviour; callers read the final fields and
 * getRoot.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemMachineReserveTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views rather than drawing content,
   * yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrierTip;

  @NonNull
  public final ImageView ivMachineTipOpenBox;

  @NonNull
  public final ImageView ivMachineTipRebate;

  @NonNull
  public final ImageView ivMachineTipReserve;

  @NonNull
  public final TextView tvTipShow;

  /**
   * Typed only as View, so callers get no widget-specific methods and must cast if the layout uses
   * a subclass.
   */
  @NonNull
  public final View vShowTextTipArrow;

  private ItemMachineReserveTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTip, @NonNull ImageView ivMachineTipOpenBox,
      @NonNull ImageView ivMachineTipRebate, @NonNull ImageView ivMachineTipReserve,
      @NonNull TextView tvTipShow, @NonNull View vShowTextTipArrow) {
    this.rootView = rootView;
    this.barrierTip = barrierTip;
    this.ivMachineTipOpenBox = ivMachineTipOpenBox;
    this.ivMachineTipRebate = ivMachineTipRebate;
    this.ivMachineTipReserve = ivMachineTipReserve;
    this.tvTipShow = tvTipShow;
    this.vShowTextTipArrow = vShowTextTipArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineReserveTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineReserveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true the next lines
    // add the root themselves, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_machine_reserve_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineReserveTipBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six checks below records the missing ID and jumps out of this labeled block,
    // skipping the constructor call entirely.
    missingId: {
      Barrier barrierTip = ViewBindings.findChildViewById(rootView, R.id.barrier_tip);
      if (barrierTip == null) {
        id = R.id.barrier_tip;
        break missingId;
      }
      ImageView ivMachineTipOpenBox = ViewBindings.findChildViewById(rootView,
          R.id.iv_machine_tip_open_box);
      if (ivMachineTipOpenBox == null) {
        id = R.id.iv_machine_tip_open_box;
        break missingId;
      }
      ImageView ivMachineTipRebate = ViewBindings.findChildViewById(rootView,
          R.id.iv_machine_tip_rebate);
      if (ivMachineTipRebate == null) {
        id = R.id.iv_machine_tip_rebate;
        break missingId;
      }
      ImageView ivMachineTipReserve = ViewBindings.findChildViewById(rootView,
          R.id.iv_machine_tip_reserve);
      if (ivMachineTipReserve == null) {
        id = R.id.iv_machine_tip_reserve;
        break missingId;
      }
      TextView tvTipShow = ViewBindings.findChildViewById(rootView, R.id.tv_tip_show);
      if (tvTipShow == null) {
        id = R.id.tv_tip_show;
        break missingId;
      }
      // This is the last lookup, so the arrow view is reported missing only when the five earlier
      // views were all found.
      View vShowTextTipArrow = ViewBindings.findChildViewById(rootView,
          R.id.v_show_text_tip_arrow);
      if (vShowTextTipArrow == null) {
        id = R.id.v_show_text_tip_arrow;
        break missingId;
      }
      // The root is cast rather than looked up, so bind fails with a ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemMachineReserveTipBinding((ConstraintLayout) rootView, barrierTip,
          ivMachineTipOpenBox, ivMachineTipRebate, ivMachineTipReserve, tvTipShow,
          vShowTextTipArrow);
    }
    // This is reached only through a break, with id holding the first absent view's resource ID.
    // The ID is converted to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
