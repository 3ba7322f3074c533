/*
 * Binds the shared gacha item layout: its ConstraintLayout root, the typed child views it looks up
 * by id, and two nested bindings for included sub-layouts. inflate builds the tree and hands its
 * root to bind. bind walks the ids in a fixed order and wraps each included layout's root with
 * that layout's own binding class. It constructs the instance only when every lookup succeeds,
 * otherwise throwing a NullPointerException with the first missing id. The content field and the
 * root are the same view object.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.GachaCatPawImageView;
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class ItemGachaAllCommonBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same view in content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton buhuoStatus;

  @NonNull
  public final ConstraintLayout conContainer;

  /**
   * A nested binding for the layout included under con_like, not the raw view; reach that layout's
   * children through this object.
   */
  @NonNull
  public final LayoutGachaLabelBinding conLike;

  /**
   * Not a separate child: bind assigns the root view itself here, so changes made through content
   * and through getRoot() affect one view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final GachaCatPawImageView gachaCatPawView;

  @NonNull
  public final ConstraintLayout gachaPriceLayout;

  /**
   * A nested binding for the layout included under include_gacha_common_bottom.
   */
  @NonNull
  public final LayoutOuqiPriceLikeBinding includeGachaCommonBottom;

  @NonNull
  public final ImageView ivBadgeNew;

  @NonNull
  public final ImageView ivBadgeReserve;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final RoundImageView ivContent2;

  @NonNull
  public final ImageView ivMachineCollectLabel;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final SleConstraintLayout tipsLayout;

  @NonNull
  public final TextView tipsTv1;

  @NonNull
  public final TextView tipsTv2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCutPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeTip;

  /**
   * Private; only bind creates instances, after every lookup has passed, so no field is null.
   */
  private ItemGachaAllCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton buhuoStatus, @NonNull ConstraintLayout conContainer,
      @NonNull LayoutGachaLabelBinding conLike, @NonNull ConstraintLayout content,
      @NonNull GachaCatPawImageView gachaCatPawView,
      @NonNull ConstraintLayout gachaPriceLayout,
      @NonNull LayoutOuqiPriceLikeBinding includeGachaCommonBottom, @NonNull ImageView ivBadgeNew,
      @NonNull ImageView ivBadgeReserve, @NonNull RoundImageView ivContent,
      @NonNull RoundImageView ivContent2, @NonNull ImageView ivMachineCollectLabel,
      @NonNull LinearLayout llLabel, @NonNull SleConstraintLayout tipsLayout,
      @NonNull TextView tipsTv1, @NonNull TextView tipsTv2, @NonNull TextView tvContent,
      @NonNull TextView tvCutPrice, @NonNull TextView tvTime, @NonNull TextView tvTypeTip) {
    this.rootView = rootView;
    this.buhuoStatus = buhuoStatus;
    this.conContainer = conContainer;
    this.conLike = conLike;
    this.content = content;
    this.gachaCatPawView = gachaCatPawView;
    this.gachaPriceLayout = gachaPriceLayout;
    this.includeGachaCommonBottom = includeGachaCommonBottom;
    this.ivBadgeNew = ivBadgeNew;
    this.ivBadgeReserve = ivBadgeReserve;
    this.ivContent = ivContent;
    this.ivContent2 = ivContent2;
    this.ivMachineCollectLabel = ivMachineCollectLabel;
    this.llLabel = llLabel;
    this.tipsLayout = tipsLayout;
    this.tipsTv1 = tipsTv1;
    this.tipsTv2 = tipsTv2;
    this.tvContent = tvContent;
    this.tvCutPrice = tvCutPrice;
    this.tvTime = tvTime;
    this.tvTypeTip = tvTypeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGachaAllCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not resolved into layout parameters, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGachaAllCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, so the inflater returns the new root that bind needs rather
    // than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_gacha_all_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGachaAllCommonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only the earliest missing view in
      // the sequence is reported. For example, if both buhuo_status and tv_time are absent, the
      // message names buhuo_status.
      id = R.id.buhuo_status;
      SleTextButton buhuoStatus = ViewBindings.findChildViewById(rootView, id);
      if (buhuoStatus == null) {
        break missingId;
      }

      id = R.id.con_container;
      ConstraintLayout conContainer = ViewBindings.findChildViewById(rootView, id);
      if (conContainer == null) {
        break missingId;
      }

      id = R.id.con_like;
      // Taken as a plain View because it is the root of an included layout.
      // LayoutGachaLabelBinding.bind turns it into the nested binding that is stored in conLike.
      View conLike = ViewBindings.findChildViewById(rootView, id);
      if (conLike == null) {
        break missingId;
      }
      LayoutGachaLabelBinding binding_conLike = LayoutGachaLabelBinding.bind(conLike);

      // Not looked up by id: findChildViewById searches only the descendants of rootView, so the
      // root is used directly. This cast also throws ClassCastException for a non-ConstraintLayout
      // root before any later lookup runs.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.gacha_cat_paw_view;
      GachaCatPawImageView gachaCatPawView = ViewBindings.findChildViewById(rootView, id);
      if (gachaCatPawView == null) {
        break missingId;
      }

      id = R.id.gachaPriceLayout;
      ConstraintLayout gachaPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (gachaPriceLayout == null) {
        break missingId;
      }

      id = R.id.include_gacha_common_bottom;
      // Also fetched as a plain View, then wrapped by LayoutOuqiPriceLikeBinding.bind; only the
      // nested binding is kept.
      View includeGachaCommonBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeGachaCommonBottom == null) {
        break missingId;
      }
      LayoutOuqiPriceLikeBinding binding_includeGachaCommonBottom = LayoutOuqiPriceLikeBinding.bind(includeGachaCommonBottom);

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
      // The assignment casts the found view to RoundImageView. A view of another type carrying
      // this id throws ClassCastException rather than being reported as missing.
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_content2;
      RoundImageView ivContent2 = ViewBindings.findChildViewById(rootView, id);
      if (ivContent2 == null) {
        break missingId;
      }

      id = R.id.iv_machine_collect_label;
      ImageView ivMachineCollectLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineCollectLabel == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      SleConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tipsTv1;
      TextView tipsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv1 == null) {
        break missingId;
      }

      id = R.id.tipsTv2;
      TextView tipsTv2 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cut_price;
      TextView tvCutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCutPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      TextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The included layouts are passed as their
      // nested bindings, and content is passed as the root itself.
      return new ItemGachaAllCommonBinding((ConstraintLayout) rootView, buhuoStatus, conContainer,
          binding_conLike, content, gachaCatPawView, gachaPriceLayout,
          binding_includeGachaCommonBottom, ivBadgeNew, ivBadgeReserve, ivContent, ivContent2,
          ivMachineCollectLabel, llLabel, tipsLayout, tipsTv1, tipsTv2, tvContent, tvCutPrice,
          tvTime, tvTypeTip);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
