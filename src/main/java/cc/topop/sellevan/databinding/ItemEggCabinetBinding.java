/*
 * Holds typed references to every required view of the item_egg_cabinet layout: the root
 * ConstraintLayout plus the trade badge, the paw, lock, content image, selection check and text
 * views. inflate builds the tree and hands it to bind. bind looks the children up by id in a fixed
 * order and constructs the holder only after every lookup has returned a view. Any absent child
 * ends binding with a NullPointerException naming that id. clContainer is not looked up at all; it
 * is the root view itself.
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
import cc.topop.sellevan.ui.widget.GachaCatPawView;
import cc.topop.sellevan.ui.widget.SelectCheckView;

public final class ItemEggCabinetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot(), because bind assigns it from the root
   * rather than searching for an id.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clTrade;

  @NonNull
  public final GachaCatPawView gachaCatPawView;

  /**
   * Typed as plain View, so any widget carrying this id satisfies bind; guideContainerTop and
   * ivTradeLabelBg are held the same way.
   */
  @NonNull
  public final View guideContainerCenter;

  @NonNull
  public final View guideContainerTop;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final View ivTradeLabelBg;

  @NonNull
  public final ImageView ivTradeSell;

  @NonNull
  public final SelectCheckView selectCheckView;

  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvFillingPayGo;

  @NonNull
  public final TextView tvNotArrval;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTradeSellChina;

  @NonNull
  public final TextView tvTradeSellEnglish;

  private ItemEggCabinetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clTrade,
      @NonNull GachaCatPawView gachaCatPawView, @NonNull View guideContainerCenter,
      @NonNull View guideContainerTop, @NonNull ImageView ivContent, @NonNull ImageView ivLock,
      @NonNull View ivTradeLabelBg, @NonNull ImageView ivTradeSell,
      @NonNull SelectCheckView selectCheckView, @NonNull TextView tvContainer,
      @NonNull TextView tvFillingPayGo, @NonNull TextView tvNotArrval, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTradeSellChina,
      @NonNull TextView tvTradeSellEnglish) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clTrade = clTrade;
    this.gachaCatPawView = gachaCatPawView;
    this.guideContainerCenter = guideContainerCenter;
    this.guideContainerTop = guideContainerTop;
    this.ivContent = ivContent;
    this.ivLock = ivLock;
    this.ivTradeLabelBg = ivTradeLabelBg;
    this.ivTradeSell = ivTradeSell;
    this.selectCheckView = selectCheckView;
    this.tvContainer = tvContainer;
    this.tvFillingPayGo = tvFillingPayGo;
    this.tvNotArrval = tvNotArrval;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTradeSellChina = tvTradeSellChina;
    this.tvTradeSellEnglish = tvTradeSellEnglish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEggCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEggCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout params without attaching yet.
    // Attaching is done by hand below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_egg_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach, if any, happens before binding, so a missing child throws after the view is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemEggCabinetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block can report exactly which view was missing.
    missingId: {
      // Taken straight from the root with a cast instead of a lookup: findChildViewById searches
      // only beneath rootView, so the root's own id would not be found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_trade;
      // The generic result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException instead of breaking out as missing.
      ConstraintLayout clTrade = ViewBindings.findChildViewById(rootView, id);
      if (clTrade == null) {
        break missingId;
      }

      id = R.id.gacha_cat_paw_view;
      GachaCatPawView gachaCatPawView = ViewBindings.findChildViewById(rootView, id);
      if (gachaCatPawView == null) {
        break missingId;
      }

      id = R.id.guide_container_center;
      View guideContainerCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideContainerCenter == null) {
        break missingId;
      }

      id = R.id.guide_container_top;
      View guideContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (guideContainerTop == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.select_check_view;
      SelectCheckView selectCheckView = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckView == null) {
        break missingId;
      }

      id = R.id.tv_container;
      TextView tvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.id.tv_filling_pay_go;
      TextView tvFillingPayGo = ViewBindings.findChildViewById(rootView, id);
      if (tvFillingPayGo == null) {
        break missingId;
      }

      id = R.id.tv_not_arrval;
      TextView tvNotArrval = ViewBindings.findChildViewById(rootView, id);
      if (tvNotArrval == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // rootView goes in twice, once as the root and once as clContainer, both after the same
      // cast.
      return new ItemEggCabinetBinding((ConstraintLayout) rootView, clContainer, clTrade,
          gachaCatPawView, guideContainerCenter, guideContainerTop, ivContent, ivLock,
          ivTradeLabelBg, ivTradeSell, selectCheckView, tvContainer, tvFillingPayGo, tvNotArrval,
          tvPrice, tvTime, tvTitle, tvTradeSellChina, tvTradeSellEnglish);
    }
    // Reached only through a break. For example, if cl_trade and gacha_cat_paw_view are found but
    // guide_container_center is not, id is R.id.guide_container_center and its full resource name,
    // in package:type/entry form, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
