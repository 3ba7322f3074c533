/*
 * Binds the views of the layout_item_oqi_common2_core layout to typed fields, so callers can reach
 * them without repeated findViewById calls. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child by ID, wraps the included like container in
 * its own LayoutLikeContainerBinding, and passes everything to the private constructor. If any
 * required child cannot be found, binding stops with a NullPointerException that names that ID, so
 * a returned binding has every field set. The fields are final and assigned once, so one binding
 * object stays tied to the view tree it was built from.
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

public final class LayoutItemOqiCommon2CoreBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot. It is the same object as
   * conItemContainer, since bind assigns both from the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardBg;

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
   * Not a view but a nested binding over the included like container, so its children are reached
   * as likeLayout.ivLike and likeLayout.tvLikeCount.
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

  /**
   * Called only from bind, after every lookup has returned non-null, which is why every parameter
   * can carry the non-null annotation.
   */
  private LayoutItemOqiCommon2CoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardBg, @NonNull ConstraintLayout conItemContainer,
      @NonNull CardView contentCard, @NonNull View itemTop, @NonNull RoundImageView ivContent,
      @NonNull ImageView ivXiangou, @NonNull LayoutLikeContainerBinding likeLayout,
      @NonNull LinearLayout llTags, @NonNull ProgressBar oqiListItemProgrssView,
      @NonNull ImageView playCate, @NonNull LinearLayout priceLl, @NonNull TextView tvContent,
      @NonNull SleTextButton tvMaskMsg, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLeftLabel, @NonNull SimpleStrokeTextView tvProgress,
      @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.cardBg = cardBg;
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
  public static LayoutItemOqiCommon2CoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOqiCommon2CoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent still supplies
    // layout params, and the attach is done by hand below. Attaching through inflate would instead
    // return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_item_oqi_common2_core, parent, false);
    // Whenever attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOqiCommon2CoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Because id is
    // assigned before each lookup, it still holds the failing ID when the block is left. The
    // lookups run in this order, so if several views are absent, the first one in this sequence is
    // the one reported.
    missingId: {
      id = R.id.cardBg;
      CardView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      // There is no lookup here, because the container is the root itself. The root view must
      // therefore be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout conItemContainer = (ConstraintLayout) rootView;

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
      // The included layout's root is handed to that layout's own bind. If iv_like or
      // tv_like_count is missing inside it, the exception comes from
      // LayoutLikeContainerBinding.bind and names that inner ID, not like_layout.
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

      // Reached only when every lookup above returned non-null. The root is cast again to fill the
      // private rootView field.
      return new LayoutItemOqiCommon2CoreBinding((ConstraintLayout) rootView, cardBg,
          conItemContainer, contentCard, itemTop, ivContent, ivXiangou, binding_likeLayout, llTags,
          oqiListItemProgrssView, playCate, priceLl, tvContent, tvMaskMsg, tvPrice,
          tvPriceLeftLabel, tvProgress, tvUp);
    }
    // Reached only by breaking out of the labeled block. getResourceName turns the numeric id into
    // its full resource name for the message; for example, an absent tv_up gives a name ending in
    // id/tv_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
