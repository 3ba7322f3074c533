/*
 * Binds the item_flea_market_buy_head2 layout: inflate produces the view and passes it to bind,
 * which resolves seventeen children by id in a fixed order and keeps them as public final fields
 * beside the root. One child, like_layout, is kept not as a raw view but as a
 * LayoutLikeContainerBinding built from it, so its own children are reached through that nested
 * binding. Any absent child stops bind with a NullPointerException naming the first missing id, so
 * no partly filled instance is returned. Unlike some sibling bindings, no public field here
 * aliases the root.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemBradeLiaBuyHead2Binding implements ViewBinding {
  /**
   * Not looked up by id: it is the view given to bind, cast to ConstraintLayout only when the
   * instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conCenterContainer;

  @NonNull
  public final ConstraintLayout conMsg;

  @NonNull
  public final ConstraintLayout conPostageContainer;

  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final TextView costTv;

  /**
   * Typed as the library's SleTextButton; the lookup result is cast on assignment, so a view of
   * another type under this id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SleTextButton fleanoBianMai;

  @NonNull
  public final RoundImageView ivContent;

  /**
   * Holds a nested binding rather than a view, built by LayoutLikeContainerBinding.bind from the
   * like_layout child.
   */
  @NonNull
  public final LayoutLikeContainerBinding likeLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPostageDesc;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStampCount;

  @NonNull
  public final TextView tvStampCountLabel;

  @NonNull
  public final TextView xinTv;

  private ItemBradeLiaBuyHead2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conCenterContainer, @NonNull ConstraintLayout conMsg,
      @NonNull ConstraintLayout conPostageContainer, @NonNull LinearLayout costLayout,
      @NonNull TextView costTv, @NonNull SleTextButton fleanoBianMai,
      @NonNull RoundImageView ivContent, @NonNull LayoutLikeContainerBinding likeLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView tvHeadTitle, @NonNull TextView tvMsg,
      @NonNull TextView tvPostageDesc, @NonNull TextView tvProductPrice, @NonNull TextView tvRule,
      @NonNull TextView tvStampCount, @NonNull TextView tvStampCountLabel,
      @NonNull TextView xinTv) {
    this.rootView = rootView;
    this.conCenterContainer = conCenterContainer;
    this.conMsg = conMsg;
    this.conPostageContainer = conPostageContainer;
    this.costLayout = costLayout;
    this.costTv = costTv;
    this.fleanoBianMai = fleanoBianMai;
    this.ivContent = ivContent;
    this.likeLayout = likeLayout;
    this.priceLayout = priceLayout;
    this.tvHeadTitle = tvHeadTitle;
    this.tvMsg = tvMsg;
    this.tvPostageDesc = tvPostageDesc;
    this.tvProductPrice = tvProductPrice;
    this.tvRule = tvRule;
    this.tvStampCount = tvStampCount;
    this.tvStampCountLabel = tvStampCountLabel;
    this.xinTv = xinTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBradeLiaBuyHead2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBradeLiaBuyHead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params fit it; attaching happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_flea_market_buy_head2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBradeLiaBuyHead2Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run in this order, so when several children are missing the error names the earliest
    // one here, for example con_msg before tv_rule.
    missingId: {
      id = R.id.con_center_container;
      ConstraintLayout conCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (conCenterContainer == null) {
        break missingId;
      }

      id = R.id.con_msg;
      ConstraintLayout conMsg = ViewBindings.findChildViewById(rootView, id);
      if (conMsg == null) {
        break missingId;
      }

      id = R.id.con_postage_container;
      ConstraintLayout conPostageContainer = ViewBindings.findChildViewById(rootView, id);
      if (conPostageContainer == null) {
        break missingId;
      }

      id = R.id.costLayout;
      LinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.costTv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.fleanoBianMai;
      SleTextButton fleanoBianMai = ViewBindings.findChildViewById(rootView, id);
      if (fleanoBianMai == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.like_layout;
      // Kept as a plain View because it only serves as the input for the nested binding built
      // next.
      View likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }
      // If this nested bind throws, the lookups from priceLayout onward never run and that failure
      // reaches the caller instead of the message below.
      LayoutLikeContainerBinding binding_likeLayout = LayoutLikeContainerBinding.bind(likeLayout);

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_postage_desc;
      TextView tvPostageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostageDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_stamp_count;
      TextView tvStampCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStampCount == null) {
        break missingId;
      }

      id = R.id.tv_stamp_count_label;
      TextView tvStampCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStampCountLabel == null) {
        break missingId;
      }

      id = R.id.xinTv;
      TextView xinTv = ViewBindings.findChildViewById(rootView, id);
      if (xinTv == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // ConstraintLayout fails with ClassCastException only when all children exist.
      return new ItemBradeLiaBuyHead2Binding((ConstraintLayout) rootView, conCenterContainer,
          conMsg, conPostageContainer, costLayout, costTv, fleanoBianMai, ivContent, binding_likeLayout,
          priceLayout, tvHeadTitle, tvMsg, tvPostageDesc, tvProductPrice, tvRule, tvStampCount,
          tvStampCountLabel, xinTv);
    }
    // Reached only through a break, with id left at the resource id of the lookup that returned
    // null; for example a missing tv_stamp_count leaves id as R.id.tv_stamp_count and
    // tv_stamp_count_label and xinTv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
