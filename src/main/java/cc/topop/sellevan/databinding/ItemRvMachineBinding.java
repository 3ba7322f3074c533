/*
 * Turns the item_rv_machine layout into a holder of typed references: the ConstraintLayout root
 * plus seventeen descendants found by id, one of them a Guideline. inflate creates the tree and
 * passes it to bind. bind checks each id in turn and then calls the private constructor, or it
 * throws for the first id that is absent. The fields are final, so a holder never points at views
 * from another tree.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemRvMachineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBadgeNew;

  @NonNull
  public final ImageView ivBadgeReserve;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMachineCollectLabel;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvCutPrice;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMachineBoxTip;

  @NonNull
  public final TextView tvMachineBuy;

  @NonNull
  public final TextView tvMangheSellAllMask;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSnapSale;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the only caller is bind, after every lookup has returned a non-null view.
   */
  private ItemRvMachineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout contentContainer,
      @NonNull FrameLayout flBottom, @NonNull Guideline guideline,
      @NonNull ImageView ivBadgeNew, @NonNull ImageView ivBadgeReserve,
      @NonNull RoundImageView ivContent, @NonNull ImageView ivLike,
      @NonNull ImageView ivMachineCollectLabel, @NonNull ImageView ivRank,
      @NonNull TextView tvCutPrice, @NonNull TextView tvLikeNum, @NonNull TextView tvMachineBoxTip,
      @NonNull TextView tvMachineBuy, @NonNull TextView tvMangheSellAllMask,
      @NonNull TextView tvPrice, @NonNull TextView tvSnapSale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.contentContainer = contentContainer;
    this.flBottom = flBottom;
    this.guideline = guideline;
    this.ivBadgeNew = ivBadgeNew;
    this.ivBadgeReserve = ivBadgeReserve;
    this.ivContent = ivContent;
    this.ivLike = ivLike;
    this.ivMachineCollectLabel = ivMachineCollectLabel;
    this.ivRank = ivRank;
    this.tvCutPrice = tvCutPrice;
    this.tvLikeNum = tvLikeNum;
    this.tvMachineBoxTip = tvMachineBoxTip;
    this.tvMachineBuy = tvMachineBuy;
    this.tvMangheSellAllMask = tvMangheSellAllMask;
    this.tvPrice = tvPrice;
    this.tvSnapSale = tvSnapSale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding by hand, lets the caller choose whether to
    // attach. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_rv_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMachineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first id checked. The fixed order decides which id the exception reports when more
      // than one view is absent.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      // Guideline is checked third, so a layout missing only the guideline fails with its name
      // even though cl_bottom and fl_bottom matched.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_badge_new;
      ImageView ivBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeNew == null) {
        break missingId;
      }

      id = R.id.iv_badge_reserve;
      ImageView ivBadgeReserve = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeReserve == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_machine_collect_label;
      ImageView ivMachineCollectLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineCollectLabel == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_cut_price;
      TextView tvCutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCutPrice == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_machine_box_tip;
      TextView tvMachineBoxTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineBoxTip == null) {
        break missingId;
      }

      id = R.id.tv_machine_buy;
      TextView tvMachineBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineBuy == null) {
        break missingId;
      }

      id = R.id.tv_manghe_sell_all_mask;
      TextView tvMangheSellAllMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMangheSellAllMask == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_snap_sale;
      TextView tvSnapSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapSale == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only if all seventeen lookups passed. rootView and contentContainer receive the same
      // root object.
      return new ItemRvMachineBinding((ConstraintLayout) rootView, clBottom, contentContainer,
          flBottom, guideline, ivBadgeNew, ivBadgeReserve, ivContent, ivLike,
          ivMachineCollectLabel, ivRank, tvCutPrice, tvLikeNum, tvMachineBoxTip, tvMachineBuy,
          tvMangheSellAllMask, tvPrice, tvSnapSale, tvTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null. For example, a
    // missing tv_snap_sale leaves id at R.id.tv_snap_sale, and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the resource name appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
