/*
 * Binds the item_egg_cabinet_new layout, giving typed access to its root ConstraintLayout and to
 * required children, including the trade badge, energy and lock images, the level title, selection
 * check and price button. Either inflate overload creates the tree and calls bind. bind fetches
 * each child by id in declaration order and only builds the holder once none is missing. Otherwise
 * it throws a NullPointerException carrying the resource name of the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.GachaCatPawImageView;
import cc.topop.sellevan.ui.widget.RewardTextView;
import cc.topop.sellevan.ui.widget.RoundCircleWithBorderImageView;
import cc.topop.sellevan.ui.widget.SelectCheckView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemEggCabinetNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTrade;

  @NonNull
  public final ImageView energyImg;

  @NonNull
  public final GachaCatPawImageView gachaCatPawView;

  /**
   * The content image is declared with its custom class, so a plain ImageView under iv_content
   * would fail the cast in bind.
   */
  @NonNull
  public final RoundCircleWithBorderImageView ivContent;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final View ivTradeLabelBg;

  @NonNull
  public final ImageView ivTradeSell;

  @NonNull
  public final RewardTextView levelTitle;

  @NonNull
  public final SelectCheckView selectCheckView;

  @NonNull
  public final TextView tvFillingPayGo;

  @NonNull
  public final TextView tvMsgMask;

  /**
   * tvPrice is a SleTextButton from the silhouette library, not a plain TextView; code that sets
   * its text must go through that type.
   */
  @NonNull
  public final SleTextButton tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTradeSellChina;

  @NonNull
  public final TextView tvTradeSellEnglish;

  private ItemEggCabinetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTrade, @NonNull ImageView energyImg,
      @NonNull GachaCatPawImageView gachaCatPawView,
      @NonNull RoundCircleWithBorderImageView ivContent, @NonNull ImageView ivLock,
      @NonNull View ivTradeLabelBg, @NonNull ImageView ivTradeSell,
      @NonNull RewardTextView levelTitle, @NonNull SelectCheckView selectCheckView,
      @NonNull TextView tvFillingPayGo, @NonNull TextView tvMsgMask, @NonNull SleTextButton tvPrice,
      @NonNull TextView tvTime, @NonNull TextView tvTradeSellChina,
      @NonNull TextView tvTradeSellEnglish) {
    this.rootView = rootView;
    this.clTrade = clTrade;
    this.energyImg = energyImg;
    this.gachaCatPawView = gachaCatPawView;
    this.ivContent = ivContent;
    this.ivLock = ivLock;
    this.ivTradeLabelBg = ivTradeLabelBg;
    this.ivTradeSell = ivTradeSell;
    this.levelTitle = levelTitle;
    this.selectCheckView = selectCheckView;
    this.tvFillingPayGo = tvFillingPayGo;
    this.tvMsgMask = tvMsgMask;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTradeSellChina = tvTradeSellChina;
    this.tvTradeSellEnglish = tvTradeSellEnglish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEggCabinetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEggCabinetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added afterwards, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_egg_cabinet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEggCabinetNewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup and read only after a break, so it always names the
    // lookup that returned null.
    missingId: {
      id = R.id.cl_trade;
      // A view with this id that is not a ConstraintLayout throws ClassCastException on
      // assignment, not the missing-view error.
      ConstraintLayout clTrade = ViewBindings.findChildViewById(rootView, id);
      if (clTrade == null) {
        break missingId;
      }

      id = R.id.energyImg;
      ImageView energyImg = ViewBindings.findChildViewById(rootView, id);
      if (energyImg == null) {
        break missingId;
      }

      id = R.id.gacha_cat_paw_view;
      GachaCatPawImageView gachaCatPawView = ViewBindings.findChildViewById(rootView, id);
      if (gachaCatPawView == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundCircleWithBorderImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_trade_label_bg;
      View ivTradeLabelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeLabelBg == null) {
        break missingId;
      }

      id = R.id.iv_trade_sell;
      ImageView ivTradeSell = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeSell == null) {
        break missingId;
      }

      id = R.id.levelTitle;
      RewardTextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.select_check_view;
      SelectCheckView selectCheckView = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckView == null) {
        break missingId;
      }

      id = R.id.tv_filling_pay_go;
      TextView tvFillingPayGo = ViewBindings.findChildViewById(rootView, id);
      if (tvFillingPayGo == null) {
        break missingId;
      }

      id = R.id.tv_msg_mask;
      TextView tvMsgMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgMask == null) {
        break missingId;
      }

      id = R.id.tv_price;
      SleTextButton tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trade_sell_china;
      TextView tvTradeSellChina = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeSellChina == null) {
        break missingId;
      }

      id = R.id.tv_trade_sell_english;
      TextView tvTradeSellEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeSellEnglish == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type surfaces only once
      // every child was found.
      return new ItemEggCabinetNewBinding((ConstraintLayout) rootView, clTrade, energyImg,
          gachaCatPawView, ivContent, ivLock, ivTradeLabelBg, ivTradeSell, levelTitle,
          selectCheckView, tvFillingPayGo, tvMsgMask, tvPrice, tvTime, tvTradeSellChina,
          tvTradeSellEnglish);
    }
    // For example, with clTrade found but energyImg absent, the break leaves id at R.id.energyImg,
    // and its resource name is appended to "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
