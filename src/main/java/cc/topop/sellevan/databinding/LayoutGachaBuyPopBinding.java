/*
 * Holds typed references to the views of the layout_gacha_buy_pop layout, including a nested
 * binding for the included commitLayout. inflate builds the view tree from the layout resource and
 * hands its root to bind, which looks up eighteen ids in alphabetical order of their field names.
 * The constructor runs only after all eighteen lookups succeed. The first id that is not found
 * stops binding and is named in a NullPointerException. Resource ids mix snake_case and camelCase,
 * and each field is the camelCase form of its id.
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

public final class LayoutGachaBuyPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a View but the binding of the included layout; its views are reached through this object,
   * and its root through commitLayout.getRoot().
   */
  @NonNull
  public final LayoutBottomCommitBinding commitLayout;

  @NonNull
  public final ConstraintLayout conLotteryContainer;

  @NonNull
  public final BuyAgreementView gachaAgree;

  @NonNull
  public final SleConstraintLayout gachaBuyContent;

  @NonNull
  public final PayItemListView gachaPayList;

  @NonNull
  public final ScrollView gachaScroll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final CardView payTypeListCard;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvLotteryCount;

  @NonNull
  public final TextView tvLotteryOne;

  @NonNull
  public final TextView tvLotteryTen;

  @NonNull
  public final TextView tvLotteryThree;

  @NonNull
  public final TextView tvMaxCoupon;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvSelectCoupon;

  @NonNull
  public final TextView tvSelectPayChannel;

  /**
   * Private; only bind calls it, and only after all eighteen lookups have returned non-null views.
   */
  private LayoutGachaBuyPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBottomCommitBinding commitLayout,
      @NonNull ConstraintLayout conLotteryContainer, @NonNull BuyAgreementView gachaAgree,
      @NonNull SleConstraintLayout gachaBuyContent, @NonNull PayItemListView gachaPayList,
      @NonNull ScrollView gachaScroll, @NonNull ImageView ivClose, @NonNull TextView limitTv,
      @NonNull CardView payTypeListCard, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvLotteryCount, @NonNull TextView tvLotteryOne,
      @NonNull TextView tvLotteryTen, @NonNull TextView tvLotteryThree,
      @NonNull TextView tvMaxCoupon, @NonNull TextView tvPayDesc, @NonNull TextView tvSelectCoupon,
      @NonNull TextView tvSelectPayChannel) {
    this.rootView = rootView;
    this.commitLayout = commitLayout;
    this.conLotteryContainer = conLotteryContainer;
    this.gachaAgree = gachaAgree;
    this.gachaBuyContent = gachaBuyContent;
    this.gachaPayList = gachaPayList;
    this.gachaScroll = gachaScroll;
    this.ivClose = ivClose;
    this.limitTv = limitTv;
    this.payTypeListCard = payTypeListCard;
    this.tvCouponPrice = tvCouponPrice;
    this.tvLotteryCount = tvLotteryCount;
    this.tvLotteryOne = tvLotteryOne;
    this.tvLotteryTen = tvLotteryTen;
    this.tvLotteryThree = tvLotteryThree;
    this.tvMaxCoupon = tvMaxCoupon;
    this.tvPayDesc = tvPayDesc;
    this.tvSelectCoupon = tvSelectCoupon;
    this.tvSelectPayChannel = tvSelectPayChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaBuyPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaBuyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, shapes the root's layout params, but attachToRoot is false so inflate
    // returns the root itself for bind; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_gacha_buy_pop, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaBuyPopBinding bind(@NonNull View rootView) {
    // Always set before a lookup, so the throw below can name whichever id broke out of the block.
    int id;
    // Any failed lookup leaves this block early; falling off its end is impossible because the
    // block ends in a return.
    missingId: {
      id = R.id.commitLayout;
      // The included layout is first found as a plain View, so it can be null-checked before it is
      // wrapped.
      View commitLayout = ViewBindings.findChildViewById(rootView, id);
      if (commitLayout == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so if a later id is missing, this nested
      // binding is built and then dropped when bind throws.
      LayoutBottomCommitBinding binding_commitLayout = LayoutBottomCommitBinding.bind(commitLayout);

      // The id is snake_case while the field is camelCase: con_lottery_container becomes
      // conLotteryContainer.
      id = R.id.con_lottery_container;
      ConstraintLayout conLotteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (conLotteryContainer == null) {
        break missingId;
      }

      id = R.id.gachaAgree;
      BuyAgreementView gachaAgree = ViewBindings.findChildViewById(rootView, id);
      if (gachaAgree == null) {
        break missingId;
      }

      id = R.id.gacha_buy_content;
      SleConstraintLayout gachaBuyContent = ViewBindings.findChildViewById(rootView, id);
      if (gachaBuyContent == null) {
        break missingId;
      }

      id = R.id.gachaPayList;
      PayItemListView gachaPayList = ViewBindings.findChildViewById(rootView, id);
      if (gachaPayList == null) {
        break missingId;
      }

      id = R.id.gachaScroll;
      ScrollView gachaScroll = ViewBindings.findChildViewById(rootView, id);
      if (gachaScroll == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.limitTv;
      TextView limitTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTv == null) {
        break missingId;
      }

      id = R.id.payTypeListCard;
      CardView payTypeListCard = ViewBindings.findChildViewById(rootView, id);
      if (payTypeListCard == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_lottery_count;
      TextView tvLotteryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryCount == null) {
        break missingId;
      }

      id = R.id.tv_lottery_one;
      TextView tvLotteryOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryOne == null) {
        break missingId;
      }

      // Lookups follow alphabetical field order, so tv_lottery_ten is checked before
      // tv_lottery_three; if both were missing, the message would name tv_lottery_ten.
      id = R.id.tv_lottery_ten;
      TextView tvLotteryTen = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryTen == null) {
        break missingId;
      }

      id = R.id.tv_lottery_three;
      TextView tvLotteryThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryThree == null) {
        break missingId;
      }

      id = R.id.tv_max_coupon;
      TextView tvMaxCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCoupon == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_select_coupon;
      TextView tvSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCoupon == null) {
        break missingId;
      }

      id = R.id.tv_select_pay_channel;
      TextView tvSelectPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPayChannel == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; the root cast assumes
      // the layout's top element is a ConstraintLayout and throws ClassCastException otherwise.
      return new LayoutGachaBuyPopBinding((ConstraintLayout) rootView, binding_commitLayout,
          conLotteryContainer, gachaAgree, gachaBuyContent, gachaPayList, gachaScroll, ivClose,
          limitTv, payTypeListCard, tvCouponPrice, tvLotteryCount, tvLotteryOne, tvLotteryTen,
          tvLotteryThree, tvMaxCoupon, tvPayDesc, tvSelectCoupon, tvSelectPayChannel);
    }
    // Converts the last id tried into its resource name so the exception identifies the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
