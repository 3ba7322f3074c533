/*
 * Binds the layout_egg_guest_head_view2 layout and exposes fourteen child views as final fields,
 * including three ConstraintLayout containers and two of the app's own view classes. Every
 * instance is built by bind. The inflate overloads inflate the layout without attaching it and
 * forward the root, while a caller holding an inflated root calls bind directly. bind checks each
 * ID in a fixed order and stops at the first missing one, reporting it by resource name in a
 * NullPointerException; the root itself must be a ConstraintLayout.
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
import cc.topop.sellevan.ui.widget.GachaGuestProfitView;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

public final class LayoutEggGuestHeadView2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conGoodsContainer;

  @NonNull
  public final ConstraintLayout conPlayNoteContainer;

  @NonNull
  public final ConstraintLayout conWithdrawContainer;

  /**
   * Declared with the app's own view class, and bind assigns its lookup result to that type. A
   * view of another class under this ID fails with ClassCastException during bind.
   */
  @NonNull
  public final GachaGuestProfitView gachaGuestProfitView;

  @NonNull
  public final TextView ivGoods;

  /**
   * Also of an app-specific class, so the same type requirement as gachaGuestProfitView holds for
   * the view under iv_join_now.
   */
  @NonNull
  public final OqsCommonButtonRoundView ivJoinNow;

  @NonNull
  public final TextView ivPlayNote;

  @NonNull
  public final TextView ivProfit;

  @NonNull
  public final ImageView ivWithdrawPath;

  @NonNull
  public final TextView tvGuestHeadMsg;

  @NonNull
  public final TextView tvGuestHeadTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRmbLabel;

  @NonNull
  public final TextView tvWithdrawMoney;

  /**
   * Private: the fourteen child arguments arrive from bind already checked non-null, in the same
   * order as the fields.
   */
  private LayoutEggGuestHeadView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conGoodsContainer,
      @NonNull ConstraintLayout conPlayNoteContainer,
      @NonNull ConstraintLayout conWithdrawContainer,
      @NonNull GachaGuestProfitView gachaGuestProfitView, @NonNull TextView ivGoods,
      @NonNull OqsCommonButtonRoundView ivJoinNow, @NonNull TextView ivPlayNote,
      @NonNull TextView ivProfit, @NonNull ImageView ivWithdrawPath,
      @NonNull TextView tvGuestHeadMsg, @NonNull TextView tvGuestHeadTitle,
      @NonNull TextView tvMoney, @NonNull TextView tvRmbLabel, @NonNull TextView tvWithdrawMoney) {
    this.rootView = rootView;
    this.conGoodsContainer = conGoodsContainer;
    this.conPlayNoteContainer = conPlayNoteContainer;
    this.conWithdrawContainer = conWithdrawContainer;
    this.gachaGuestProfitView = gachaGuestProfitView;
    this.ivGoods = ivGoods;
    this.ivJoinNow = ivJoinNow;
    this.ivPlayNote = ivPlayNote;
    this.ivProfit = ivProfit;
    this.ivWithdrawPath = ivWithdrawPath;
    this.tvGuestHeadMsg = tvGuestHeadMsg;
    this.tvGuestHeadTitle = tvGuestHeadTitle;
    this.tvMoney = tvMoney;
    this.tvRmbLabel = tvRmbLabel;
    this.tvWithdrawMoney = tvWithdrawMoney;
  }

  /**
   * Returns the root that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot() in a container itself.
   */
  @NonNull
  public static LayoutEggGuestHeadView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root while attachToParent false
   * keeps the returned view as the layout root. The manual addView means parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static LayoutEggGuestHeadView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_egg_guest_head_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With fourteen checks run in sequence, the first absent ID in this order decides the message.
   * If iv_goods and tv_money are both missing, iv_goods is checked earlier and is the one
   * reported.
   */
  @NonNull
  public static LayoutEggGuestHeadView2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.con_goods_container;
      ConstraintLayout conGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (conGoodsContainer == null) {
        break missingId;
      }

      id = R.id.con_play_note_container;
      ConstraintLayout conPlayNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (conPlayNoteContainer == null) {
        break missingId;
      }

      id = R.id.con_withdraw_container;
      ConstraintLayout conWithdrawContainer = ViewBindings.findChildViewById(rootView, id);
      if (conWithdrawContainer == null) {
        break missingId;
      }

      id = R.id.gacha_guest_profit_view;
      GachaGuestProfitView gachaGuestProfitView = ViewBindings.findChildViewById(rootView, id);
      if (gachaGuestProfitView == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      TextView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_join_now;
      OqsCommonButtonRoundView ivJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinNow == null) {
        break missingId;
      }

      id = R.id.iv_play_note;
      TextView ivPlayNote = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNote == null) {
        break missingId;
      }

      id = R.id.iv_profit;
      TextView ivProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfit == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_path;
      ImageView ivWithdrawPath = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawPath == null) {
        break missingId;
      }

      id = R.id.tv_guest_head_msg;
      TextView tvGuestHeadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestHeadMsg == null) {
        break missingId;
      }

      id = R.id.tv_guest_head_title;
      TextView tvGuestHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_rmb_label;
      TextView tvRmbLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbLabel == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the root cast is the last possible
      // failure and throws ClassCastException for a root that is not a ConstraintLayout.
      return new LayoutEggGuestHeadView2Binding((ConstraintLayout) rootView, conGoodsContainer,
          conPlayNoteContainer, conWithdrawContainer, gachaGuestProfitView, ivGoods, ivJoinNow,
          ivPlayNote, ivProfit, ivWithdrawPath, tvGuestHeadMsg, tvGuestHeadTitle, tvMoney,
          tvRmbLabel, tvWithdrawMoney);
    }
    // Maps the int ID back to its package:id/entry name, for example one ending in id/tv_money
    // when that view is absent, and builds the message from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
