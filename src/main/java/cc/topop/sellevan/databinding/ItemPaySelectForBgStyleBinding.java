/*
 * Binds the item_pay_select_for_bg_style layout and exposes its views as typed final fields,
 * grouped by prefix: six cl containers, twelve iv images, seven tv texts, and one nested binding
 * for the included layout_wechat_pay_to_mini view. inflate builds the tree and defers to bind,
 * which is the only caller of the private constructor. bind looks up all 26 children in
 * alphabetical order of their id names and wraps the included layout in its own binding. It throws
 * on the first id it cannot find, so it never returns a partly filled instance.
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

/**
 * Every field is final and has no setter, so binding a different view tree means calling bind
 * again.
 */
public final class ItemPaySelectForBgStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first of six ConstraintLayout containers, one each for ali, alihb, balance,
   * unalipay, unionpay and wechat. Each is found among the root's descendants and is not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout clAli;

  @NonNull
  public final ConstraintLayout clAlihb;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final ConstraintLayout clUnalipay;

  @NonNull
  public final ConstraintLayout clUnionpay;

  @NonNull
  public final ConstraintLayout clWechat;

  /**
   * The twelve ImageView fields form two sets of six. One set holds ivAli, ivAlihb, ivBalance,
   * ivPayChat, ivPayUnalipay and ivPayUnionpay; the other holds one SelectRight image per cl
   * container. The unalipay one is named ivUnaliaySelectRight, with the id
   * iv_unaliay_select_right.
   */
  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivAliSelectRight;

  @NonNull
  public final ImageView ivAlihb;

  @NonNull
  public final ImageView ivAlihbSelectRight;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivBalanceSelectRight;

  @NonNull
  public final ImageView ivPayChat;

  @NonNull
  public final ImageView ivPayUnalipay;

  @NonNull
  public final ImageView ivPayUnionpay;

  @NonNull
  public final ImageView ivUnaliaySelectRight;

  @NonNull
  public final ImageView ivUnionpaySelectRight;

  @NonNull
  public final ImageView ivWechatSelectRight;

  /**
   * This field holds a binding object rather than a View, so the included layout's views are
   * reached through its fields and its root through its getRoot.
   */
  @NonNull
  public final LayoutPayWechatMiniStyleBgBinding layoutWechatPayToMini;

  /**
   * Balance has two text views, tvBalance and tvPayBalance, while every other option has a single
   * tvPay text.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPayAli;

  @NonNull
  public final TextView tvPayAlihb;

  @NonNull
  public final TextView tvPayBalance;

  @NonNull
  public final TextView tvPayUnalipay;

  @NonNull
  public final TextView tvPayUnionpay;

  @NonNull
  public final TextView tvPayWechat;

  /**
   * The constructor takes 27 positional arguments, many of the same type. Swapping two ImageView
   * or TextView arguments still compiles but stores views in the wrong fields, so the argument
   * order in bind must match this list exactly.
   */
  private ItemPaySelectForBgStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAli, @NonNull ConstraintLayout clAlihb,
      @NonNull ConstraintLayout clBalance, @NonNull ConstraintLayout clUnalipay,
      @NonNull ConstraintLayout clUnionpay, @NonNull ConstraintLayout clWechat,
      @NonNull ImageView ivAli, @NonNull ImageView ivAliSelectRight, @NonNull ImageView ivAlihb,
      @NonNull ImageView ivAlihbSelectRight, @NonNull ImageView ivBalance,
      @NonNull ImageView ivBalanceSelectRight, @NonNull ImageView ivPayChat,
      @NonNull ImageView ivPayUnalipay, @NonNull ImageView ivPayUnionpay,
      @NonNull ImageView ivUnaliaySelectRight, @NonNull ImageView ivUnionpaySelectRight,
      @NonNull ImageView ivWechatSelectRight,
      @NonNull LayoutPayWechatMiniStyleBgBinding layoutWechatPayToMini,
      @NonNull TextView tvBalance, @NonNull TextView tvPayAli, @NonNull TextView tvPayAlihb,
      @NonNull TextView tvPayBalance, @NonNull TextView tvPayUnalipay,
      @NonNull TextView tvPayUnionpay, @NonNull TextView tvPayWechat) {
    this.rootView = rootView;
    this.clAli = clAli;
    this.clAlihb = clAlihb;
    this.clBalance = clBalance;
    this.clUnalipay = clUnalipay;
    this.clUnionpay = clUnionpay;
    this.clWechat = clWechat;
    this.ivAli = ivAli;
    this.ivAliSelectRight = ivAliSelectRight;
    this.ivAlihb = ivAlihb;
    this.ivAlihbSelectRight = ivAlihbSelectRight;
    this.ivBalance = ivBalance;
    this.ivBalanceSelectRight = ivBalanceSelectRight;
    this.ivPayChat = ivPayChat;
    this.ivPayUnalipay = ivPayUnalipay;
    this.ivPayUnionpay = ivPayUnionpay;
    this.ivUnaliaySelectRight = ivUnaliaySelectRight;
    this.ivUnionpaySelectRight = ivUnionpaySelectRight;
    this.ivWechatSelectRight = ivWechatSelectRight;
    this.layoutWechatPayToMini = layoutWechatPayToMini;
    this.tvBalance = tvBalance;
    this.tvPayAli = tvPayAli;
    this.tvPayAlihb = tvPayAlihb;
    this.tvPayBalance = tvPayBalance;
    this.tvPayUnalipay = tvPayUnalipay;
    this.tvPayUnionpay = tvPayUnionpay;
    this.tvPayWechat = tvPayWechat;
  }

  /**
   * Returns the outer ConstraintLayout that was passed to bind, which is distinct from the six cl
   * containers found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaySelectForBgStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached inflation with no parent, so the root gets no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaySelectForBgStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation; the real attach is the addView
    // call, which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_select_for_bg_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaySelectForBgStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because ids are checked alphabetically, a layout missing both cl_wechat and tv_pay_ali
    // reports cl_wechat, since it comes first in that order.
    missingId: {
      id = R.id.cl_ali;
      ConstraintLayout clAli = ViewBindings.findChildViewById(rootView, id);
      if (clAli == null) {
        break missingId;
      }

      id = R.id.cl_alihb;
      ConstraintLayout clAlihb = ViewBindings.findChildViewById(rootView, id);
      if (clAlihb == null) {
        break missingId;
      }

      id = R.id.cl_balance;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.cl_unalipay;
      ConstraintLayout clUnalipay = ViewBindings.findChildViewById(rootView, id);
      if (clUnalipay == null) {
        break missingId;
      }

      id = R.id.cl_unionpay;
      ConstraintLayout clUnionpay = ViewBindings.findChildViewById(rootView, id);
      if (clUnionpay == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = ViewBindings.findChildViewById(rootView, id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_ali_select_right;
      ImageView ivAliSelectRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAliSelectRight == null) {
        break missingId;
      }

      id = R.id.iv_alihb;
      ImageView ivAlihb = ViewBindings.findChildViewById(rootView, id);
      if (ivAlihb == null) {
        break missingId;
      }

      id = R.id.iv_alihb_select_right;
      ImageView ivAlihbSelectRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAlihbSelectRight == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_balance_select_right;
      ImageView ivBalanceSelectRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceSelectRight == null) {
        break missingId;
      }

      id = R.id.iv_pay_chat;
      ImageView ivPayChat = ViewBindings.findChildViewById(rootView, id);
      if (ivPayChat == null) {
        break missingId;
      }

      id = R.id.iv_pay_unalipay;
      ImageView ivPayUnalipay = ViewBindings.findChildViewById(rootView, id);
      if (ivPayUnalipay == null) {
        break missingId;
      }

      id = R.id.iv_pay_unionpay;
      ImageView ivPayUnionpay = ViewBindings.findChildViewById(rootView, id);
      if (ivPayUnionpay == null) {
        break missingId;
      }

      id = R.id.iv_unaliay_select_right;
      ImageView ivUnaliaySelectRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUnaliaySelectRight == null) {
        break missingId;
      }

      id = R.id.iv_unionpay_select_right;
      ImageView ivUnionpaySelectRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUnionpaySelectRight == null) {
        break missingId;
      }

      id = R.id.iv_wechat_select_right;
      ImageView ivWechatSelectRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatSelectRight == null) {
        break missingId;
      }

      // The included layout is found like any other child, as a plain View, before it is wrapped;
      // a null here exits the block with id naming layout_wechat_pay_to_mini.
      id = R.id.layout_wechat_pay_to_mini;
      View layoutWechatPayToMini = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatPayToMini == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here, before any of the tv lookups
      // run.
      LayoutPayWechatMiniStyleBgBinding binding_layoutWechatPayToMini = LayoutPayWechatMiniStyleBgBinding.bind(layoutWechatPayToMini);

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_pay_ali;
      TextView tvPayAli = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAli == null) {
        break missingId;
      }

      id = R.id.tv_pay_alihb;
      TextView tvPayAlihb = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAlihb == null) {
        break missingId;
      }

      id = R.id.tv_pay_balance;
      TextView tvPayBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBalance == null) {
        break missingId;
      }

      id = R.id.tv_pay_unalipay;
      TextView tvPayUnalipay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayUnalipay == null) {
        break missingId;
      }

      id = R.id.tv_pay_unionpay;
      TextView tvPayUnionpay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayUnionpay == null) {
        break missingId;
      }

      id = R.id.tv_pay_wechat;
      TextView tvPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWechat == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all 26 lookups have succeeded, so a
      // root of another type still goes through every lookup and then throws ClassCastException.
      return new ItemPaySelectForBgStyleBinding((ConstraintLayout) rootView, clAli, clAlihb,
          clBalance, clUnalipay, clUnionpay, clWechat, ivAli, ivAliSelectRight, ivAlihb,
          ivAlihbSelectRight, ivBalance, ivBalanceSelectRight, ivPayChat, ivPayUnalipay,
          ivPayUnionpay, ivUnaliaySelectRight, ivUnionpaySelectRight, ivWechatSelectRight,
          binding_layoutWechatPayToMini, tvBalance, tvPayAli, tvPayAlihb, tvPayBalance,
          tvPayUnalipay, tvPayUnionpay, tvPayWechat);
    }
    // The id left over from the block is converted to its resource name, so the message names the
    // missing entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
