/*
 * Holds typed references to the views of the item_oqi_detail_recomd layout so callers do not look
 * them up by id again. Either inflate overload builds the view tree and hands it to bind. bind
 * finds every required child in a fixed order and builds an instance only when all of them are
 * present. All fields are final and set once in the private constructor, so an instance stays tied
 * to the single tree it was bound from. The like_layout child is wrapped in a nested
 * LayoutLikeContainerBinding instead of being kept as a plain view.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;
import cc.topop.sellevan.ui.widget.SimpleStrokeTextView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemOqiDetailRecomdBinding implements ViewBinding {
  /**
   * This is the same object as conItemContainer, because bind casts the received root for both; it
   * stays private and is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conItemContainer;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final View itemTop;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final ImageView ivXiangou;

  /**
   * Built by passing the like_layout view to LayoutLikeContainerBinding.bind, so this field holds
   * a binding object rather than a view.
   */
  @NonNull
  public final LayoutLikeContainerBinding likeLayout;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final ProgressBar oqiListItemProgrssView;

  @NonNull
  public final ImageView playCate;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final SleTextButton tvMaskMsg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLeftLabel;

  @NonNull
  public final SimpleStrokeTextView tvProgress;

  @NonNull
  public final TextView tvUp;

  private ItemOqiDetailRecomdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItemContainer, @NonNull CardView contentCard,
      @NonNull View itemTop, @NonNull RoundImageView ivContent, @NonNull ImageView ivXiangou,
      @NonNull LayoutLikeContainerBinding likeLayout, @NonNull LinearLayout llTags,
      @NonNull ProgressBar oqiListItemProgrssView, @NonNull ImageView playCate,
      @NonNull LinearLayout priceLl, @NonNull TextView tvContent, @NonNull SleTextButton tvMaskMsg,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLeftLabel,
      @NonNull SimpleStrokeTextView tvProgress, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.conItemContainer = conItemContainer;
    this.contentCard = contentCard;
    this.itemTop = itemTop;
    this.ivContent = ivContent;
    this.ivXiangou = ivXiangou;
    this.likeLayout = likeLayout;
    this.llTags = llTags;
    this.oqiListItemProgrssView = oqiListItemProgrssView;
    this.playCate = playCate;
    this.priceLl = priceLl;
    this.tvContent = tvContent;
    this.tvMaskMsg = tvMaskMsg;
    this.tvPrice = tvPrice;
    this.tvPriceLeftLabel = tvPriceLeftLabel;
    this.tvProgress = tvProgress;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOqiDetailRecomdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no container to produce
    // LayoutParams from, and the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOqiDetailRecomdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached so that bind runs on the fresh root. The parent is
    // still passed so LayoutInflater can build the root's LayoutParams from it.
    View root = inflater.inflate(R.layout.item_oqi_detail_recomd, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOqiDetailRecomdBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is this container, so no lookup is needed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout conItemContainer = (ConstraintLayout) rootView;

      // Each step stores its id before searching, so the throw after the block can name the view
      // that failed. findChildViewById searches below rootView, and the result is cast to the
      // declared type on assignment, so a view of the wrong type throws a ClassCastException.
      id = R.id.contentCard;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.itemTop;
      View itemTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTop == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_xiangou;
      ImageView ivXiangou = ViewBindings.findChildViewById(rootView, id);
      if (ivXiangou == null) {
        break missingId;
      }

      id = R.id.like_layout;
      View likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }
      // Only reached once like_layout is found, so the nested bind always receives a non-null
      // view.
      LayoutLikeContainerBinding binding_likeLayout = LayoutLikeContainerBinding.bind(likeLayout);

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.oqi_list_item_progrss_view;
      ProgressBar oqiListItemProgrssView = ViewBindings.findChildViewById(rootView, id);
      if (oqiListItemProgrssView == null) {
        break missingId;
      }

      id = R.id.playCate;
      ImageView playCate = ViewBindings.findChildViewById(rootView, id);
      if (playCate == null) {
        break missingId;
      }

      id = R.id.priceLl;
      LinearLayout priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_mask_msg;
      SleTextButton tvMaskMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskMsg == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_left_label;
      TextView tvPriceLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLeftLabel == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      SimpleStrokeTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed, which backs the @NonNull on every field.
      // The root is passed twice: once as the private root and once as conItemContainer.
      return new ItemOqiDetailRecomdBinding((ConstraintLayout) rootView, conItemContainer,
          contentCard, itemTop, ivContent, ivXiangou, binding_likeLayout, llTags,
          oqiListItemProgrssView, playCate, priceLl, tvContent, tvMaskMsg, tvPrice,
          tvPriceLeftLabel, tvProgress, tvUp);
    }
    // getResourceName turns the numeric id into a readable name. For example, if tv_price is the
    // first view missing, id still holds R.id.tv_price and the name ends in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
