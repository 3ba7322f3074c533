/*
 * Binds the layout_yifan_buy_pop tree to an immutable holder with one typed field for each of
 * sixteen named descendant views, plus a nested binding for an included layout. inflate builds the
 * tree from resources and forwards it to bind, and bind can also take a tree inflated elsewhere.
 * bind resolves each id in a fixed order, wraps the included layout along the way, and either
 * returns the holder or throws an exception naming the first id it did not find. Code that uses
 * this layout then works only through these fields and getRoot.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.BuyAgreementView;
import cc.topop.sellevan.ui.widget.PayItemListView;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class LayoutYifanBuyPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleConstraintLayout buyContent;

  /**
   * This holds a binding object, not a view. Its children are reached through that object's own
   * fields, and its root is the view that carries the include_commit id.
   */
  @NonNull
  public final LayoutBottomCommitBinding includeCommit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScrollView payDescScroll;

  @NonNull
  public final CardView payTypeListCard;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvBuyCountTip;

  @NonNull
  public final TextView tvBuyTip;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvMaxCouponTip;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayTypeLabel;

  @NonNull
  public final TextView tvSelectCouponTip;

  @NonNull
  public final TextView tvVipTips;

  @NonNull
  public final TextView xiangouTiptv;

  @NonNull
  public final BuyAgreementView yifanAgree;

  @NonNull
  public final PayItemListView yifanPayList;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private LayoutYifanBuyPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleConstraintLayout buyContent, @NonNull LayoutBottomCommitBinding includeCommit,
      @NonNull ImageView ivClose, @NonNull ScrollView payDescScroll,
      @NonNull CardView payTypeListCard, @NonNull TextView tvBuyCount,
      @NonNull TextView tvBuyCountTip, @NonNull TextView tvBuyTip, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvMaxCouponTip, @NonNull TextView tvPayDesc, @NonNull TextView tvPayTypeLabel,
      @NonNull TextView tvSelectCouponTip, @NonNull TextView tvVipTips,
      @NonNull TextView xiangouTiptv, @NonNull BuyAgreementView yifanAgree,
      @NonNull PayItemListView yifanPayList) {
    this.rootView = rootView;
    this.buyContent = buyContent;
    this.includeCommit = includeCommit;
    this.ivClose = ivClose;
    this.payDescScroll = payDescScroll;
    this.payTypeListCard = payTypeListCard;
    this.tvBuyCount = tvBuyCount;
    this.tvBuyCountTip = tvBuyCountTip;
    this.tvBuyTip = tvBuyTip;
    this.tvCouponPrice = tvCouponPrice;
    this.tvMaxCouponTip = tvMaxCouponTip;
    this.tvPayDesc = tvPayDesc;
    this.tvPayTypeLabel = tvPayTypeLabel;
    this.tvSelectCouponTip = tvSelectCouponTip;
    this.tvVipTips = tvVipTips;
    this.xiangouTiptv = xiangouTiptv;
    this.yifanAgree = yifanAgree;
    this.yifanPayList = yifanPayList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYifanBuyPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout parameters, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanBuyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off always returns the layout root itself, which bind needs. The
    // optional addView that follows gives the same final tree as attaching during inflation.
    View root = inflater.inflate(R.layout.layout_yifan_buy_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYifanBuyPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A failed lookup breaks out of this block. The id variable still holds that lookup's id, so
    // the code after the block knows which view was missing.
    missingId: {
      id = R.id.buyContent;
      SleConstraintLayout buyContent = ViewBindings.findChildViewById(rootView, id);
      if (buyContent == null) {
        break missingId;
      }

      id = R.id.include_commit;
      // The include's id is carried by the included layout's root. So this lookup is typed as a
      // plain View, and resolving its children is left to the nested binding.
      View includeCommit = ViewBindings.findChildViewById(rootView, id);
      if (includeCommit == null) {
        break missingId;
      }
      // This runs before the remaining lookups. Whatever the nested bind does therefore happens
      // even when a later id such as iv_close turns out to be missing.
      LayoutBottomCommitBinding binding_includeCommit = LayoutBottomCommitBinding.bind(includeCommit);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.payDescScroll;
      ScrollView payDescScroll = ViewBindings.findChildViewById(rootView, id);
      if (payDescScroll == null) {
        break missingId;
      }

      id = R.id.payTypeListCard;
      CardView payTypeListCard = ViewBindings.findChildViewById(rootView, id);
      if (payTypeListCard == null) {
        break missingId;
      }

      id = R.id.tvBuyCount;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.tvBuyCountTip;
      TextView tvBuyCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCountTip == null) {
        break missingId;
      }

      id = R.id.tvBuyTip;
      TextView tvBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTip == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvMaxCouponTip;
      TextView tvMaxCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCouponTip == null) {
        break missingId;
      }

      id = R.id.tvPayDesc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tvPayTypeLabel;
      TextView tvPayTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectCouponTip;
      TextView tvSelectCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCouponTip == null) {
        break missingId;
      }

      id = R.id.tvVipTips;
      TextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      id = R.id.xiangouTiptv;
      TextView xiangouTiptv = ViewBindings.findChildViewById(rootView, id);
      if (xiangouTiptv == null) {
        break missingId;
      }

      id = R.id.yifanAgree;
      // findChildViewById is generic, so the cast to the custom widget type happens at this
      // assignment. A view with this id but of a different class throws ClassCastException here
      // instead of being reported as missing.
      BuyAgreementView yifanAgree = ViewBindings.findChildViewById(rootView, id);
      if (yifanAgree == null) {
        break missingId;
      }

      id = R.id.yifanPayList;
      PayItemListView yifanPayList = ViewBindings.findChildViewById(rootView, id);
      if (yifanPayList == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several neighbours are all
      // TextView, so swapping two of them would still compile but would bind the wrong views.
      return new LayoutYifanBuyPopBinding((ConstraintLayout) rootView, buyContent,
          binding_includeCommit, ivClose, payDescScroll, payTypeListCard, tvBuyCount,
          tvBuyCountTip, tvBuyTip, tvCouponPrice, tvMaxCouponTip, tvPayDesc, tvPayTypeLabel,
          tvSelectCouponTip, tvVipTips, xiangouTiptv, yifanAgree, yifanPayList);
    }
    // This is reached only through a break. If tvCouponPrice were absent, the message would name
    // that id even though the nine lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
