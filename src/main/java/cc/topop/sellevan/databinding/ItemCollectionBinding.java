/*
 * Holds references to the views of the item_collection layout: a card, a RoundImageView, a label
 * image, three OqsCommonButtonRoundView buttons, a SleTextButton, five text views and a bottom
 * view. inflate builds the layout and hands its root to bind. bind checks each required child in a
 * fixed order and then either returns a holder from the private constructor or throws for the
 * first absent id. clContainer and getRoot() refer to the same object, the layout root.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This field is not filled from a child lookup. bind fills it with the root itself cast to
   * ConstraintLayout, so it is the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final ImageView ivLabelReserve;

  @NonNull
  public final OqsCommonButtonRoundView oqsBtnCancelCollect;

  @NonNull
  public final OqsCommonButtonRoundView oqsBtnGoBuy;

  @NonNull
  public final OqsCommonButtonRoundView oqsBtnSimilar;

  @NonNull
  public final TextView tvMachineBuy;

  @NonNull
  public final SleTextButton tvMask;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvSaleDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomGe;

  private ItemCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clContainer, @NonNull RoundImageView ivContent,
      @NonNull ImageView ivLabelReserve, @NonNull OqsCommonButtonRoundView oqsBtnCancelCollect,
      @NonNull OqsCommonButtonRoundView oqsBtnGoBuy,
      @NonNull OqsCommonButtonRoundView oqsBtnSimilar, @NonNull TextView tvMachineBuy,
      @NonNull SleTextButton tvMask, @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvSaleDate, @NonNull TextView tvTitle, @NonNull View viewBottomGe) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clContainer = clContainer;
    this.ivContent = ivContent;
    this.ivLabelReserve = ivLabelReserve;
    this.oqsBtnCancelCollect = oqsBtnCancelCollect;
    this.oqsBtnGoBuy = oqsBtnGoBuy;
    this.oqsBtnSimilar = oqsBtnSimilar;
    this.tvMachineBuy = tvMachineBuy;
    this.tvMask = tvMask;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvSaleDate = tvSaleDate;
    this.tvTitle = tvTitle;
    this.viewBottomGe = viewBottomGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching, when requested, is done by addView
    // afterwards, so the View handed to bind is the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any of the thirteen looked-up children is absent from
   * rootView's descendants. It never returns a partly filled binding.
   */
  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a forward jump. Each failed lookup breaks out with id already set
    // to the id it searched for, so the code after the block reports exactly that id. For a layout
    // with cardView and iv_content but no iv_label_reserve, the message names iv_label_reserve.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This cast comes after the cardView lookup. A missing cardView is therefore reported before
      // a root that is not a ConstraintLayout would fail here with ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_label_reserve;
      ImageView ivLabelReserve = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelReserve == null) {
        break missingId;
      }

      id = R.id.oqs_btn_cancel_collect;
      OqsCommonButtonRoundView oqsBtnCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnCancelCollect == null) {
        break missingId;
      }

      id = R.id.oqs_btn_go_buy;
      OqsCommonButtonRoundView oqsBtnGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnGoBuy == null) {
        break missingId;
      }

      id = R.id.oqs_btn_similar;
      OqsCommonButtonRoundView oqsBtnSimilar = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnSimilar == null) {
        break missingId;
      }

      id = R.id.tv_machine_buy;
      TextView tvMachineBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineBuy == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      SleTextButton tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_sale_date;
      TextView tvSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      // The root is cast a second time here. Both results are the same object, passed as rootView
      // and as clContainer.
      return new ItemCollectionBinding((ConstraintLayout) rootView, cardView, clContainer, ivContent,
          ivLabelReserve, oqsBtnCancelCollect, oqsBtnGoBuy, oqsBtnSimilar, tvMachineBuy, tvMask,
          tvPrice, tvPriceLabel, tvSaleDate, tvTitle, viewBottomGe);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
