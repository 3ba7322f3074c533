/*
 * Turns the item_rv_machine2 layout into a holder of typed view references: the ConstraintLayout
 * root plus seventeen descendants found by id. Both inflate overloads end in bind, which looks the
 * views up in a fixed order. It then either builds the holder through the private constructor or
 * throws, naming the first id it could not find. Every field is final and set once, so a holder
 * stays tied to the one view tree it was bound to.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundCircleWithBorderImageView;

public final class ItemRvMachine2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBadgeNew;

  @NonNull
  public final ImageView ivBadgeReserve;

  @NonNull
  public final RoundCircleWithBorderImageView ivContent;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMachineCollectLabel;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llLabel;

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
   * Private, so instances come only from bind, which has already checked each looked-up argument
   * for null.
   */
  private ItemRvMachine2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout contentContainer,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBadgeNew,
      @NonNull ImageView ivBadgeReserve, @NonNull RoundCircleWithBorderImageView ivContent,
      @NonNull ImageView ivLike, @NonNull ImageView ivMachineCollectLabel,
      @NonNull ImageView ivRank, @NonNull LinearLayout llLabel, @NonNull TextView tvCutPrice,
      @NonNull TextView tvLikeNum, @NonNull TextView tvMachineBoxTip,
      @NonNull TextView tvMachineBuy, @NonNull TextView tvMangheSellAllMask,
      @NonNull TextView tvPrice, @NonNull TextView tvSnapSale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.contentContainer = contentContainer;
    this.flBottom = flBottom;
    this.ivBadgeNew = ivBadgeNew;
    this.ivBadgeReserve = ivBadgeReserve;
    this.ivContent = ivContent;
    this.ivLike = ivLike;
    this.ivMachineCollectLabel = ivMachineCollectLabel;
    this.ivRank = ivRank;
    this.llLabel = llLabel;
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
  public static ItemRvMachine2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMachine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next
    // step. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_rv_machine2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMachine2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the
      // earliest one, starting with cl_bottom.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the cl_bottom lookup has already passed.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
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
      RoundCircleWithBorderImageView ivContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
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

      // Reached only when all seventeen lookups succeeded. The root is passed twice, once as
      // rootView and once as contentContainer.
      return new ItemRvMachine2Binding((ConstraintLayout) rootView, clBottom, contentContainer,
          flBottom, ivBadgeNew, ivBadgeReserve, ivContent, ivLike, ivMachineCollectLabel, ivRank,
          llLabel, tvCutPrice, tvLikeNum, tvMachineBoxTip, tvMachineBuy, tvMangheSellAllMask,
          tvPrice, tvSnapSale, tvTitle);
    }
    // Only a break from the block above lands here, with id still holding the failed lookup. For
    // example, if every view but tv_price is present, id is R.id.tv_price and its full resource
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a more specific type, when the layout lacks a
    // required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
