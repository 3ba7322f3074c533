/*
 * Binds the views of the activity_recharge layout to typed fields, so callers read them as fields
 * instead of calling findViewById. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each required child by id in a fixed order and throws on
 * the first one that is absent. It can also be called directly on a tree that was inflated
 * elsewhere. Every field is final and is set once in the private constructor, and getRoot returns
 * the same ConstraintLayout that was passed to bind.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind also passes this object as rechargeRoot, so
   * both fields refer to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLaxin;

  @NonNull
  public final ImageView ivRechargeBanner;

  @NonNull
  public final LinearLayout layoutKeyBoard;

  @NonNull
  public final ConstraintLayout listRoot;

  @NonNull
  public final SleConstraintLayout mineRechargeCardLayout;

  @NonNull
  public final TextView mineRechargeCardNum;

  @NonNull
  public final OqsCommonButtonRoundView oqsCommonPayView;

  @NonNull
  public final ImageView rechargeCardImg;

  @NonNull
  public final TextView rechargeCardNum;

  @NonNull
  public final TextView rechargeCardNumLable;

  @NonNull
  public final TextView rechargeCardTip;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is always identical
   * to getRoot().
   */
  @NonNull
  public final ConstraintLayout rechargeRoot;

  @NonNull
  public final ScrollView rechargeScroll;

  @NonNull
  public final ConstraintLayout rechargeTopLayout;

  @NonNull
  public final RecyclerView recyDataContent;

  @NonNull
  public final TextView tvCurrentMoney;

  @NonNull
  public final TextView tvCurrentMoneyLabel;

  @NonNull
  public final TextView tvPayPriceLabel;

  @NonNull
  public final TextView tvRechargeTip;

  @NonNull
  public final TextView tvUserTip;

  /**
   * Typed as plain View, so any widget class carrying the view_ge id is accepted without a cast.
   */
  @NonNull
  public final View viewGe;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null. Arguments arrive in the order bind collects them.
   */
  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLaxin,
      @NonNull ImageView ivRechargeBanner, @NonNull LinearLayout layoutKeyBoard,
      @NonNull ConstraintLayout listRoot, @NonNull SleConstraintLayout mineRechargeCardLayout,
      @NonNull TextView mineRechargeCardNum, @NonNull OqsCommonButtonRoundView oqsCommonPayView,
      @NonNull ImageView rechargeCardImg, @NonNull TextView rechargeCardNum,
      @NonNull TextView rechargeCardNumLable, @NonNull TextView rechargeCardTip,
      @NonNull ConstraintLayout rechargeRoot, @NonNull ScrollView rechargeScroll,
      @NonNull ConstraintLayout rechargeTopLayout, @NonNull RecyclerView recyDataContent,
      @NonNull TextView tvCurrentMoney, @NonNull TextView tvCurrentMoneyLabel,
      @NonNull TextView tvPayPriceLabel, @NonNull TextView tvRechargeTip,
      @NonNull TextView tvUserTip, @NonNull View viewGe) {
    this.rootView = rootView;
    this.ivLaxin = ivLaxin;
    this.ivRechargeBanner = ivRechargeBanner;
    this.layoutKeyBoard = layoutKeyBoard;
    this.listRoot = listRoot;
    this.mineRechargeCardLayout = mineRechargeCardLayout;
    this.mineRechargeCardNum = mineRechargeCardNum;
    this.oqsCommonPayView = oqsCommonPayView;
    this.rechargeCardImg = rechargeCardImg;
    this.rechargeCardNum = rechargeCardNum;
    this.rechargeCardNumLable = rechargeCardNumLable;
    this.rechargeCardTip = rechargeCardTip;
    this.rechargeRoot = rechargeRoot;
    this.rechargeScroll = rechargeScroll;
    this.rechargeTopLayout = rechargeTopLayout;
    this.recyDataContent = recyDataContent;
    this.tvCurrentMoney = tvCurrentMoney;
    this.tvCurrentMoneyLabel = tvCurrentMoneyLabel;
    this.tvPayPriceLabel = tvPayPriceLabel;
    this.tvRechargeTip = tvRechargeTip;
    this.tvUserTip = tvUserTip;
    this.viewGe = viewGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's XML layout parameters have no container to be resolved
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to LayoutInflater only so that it can build layout parameters for the root.
   * Attaching is done afterwards with addView, not by the inflater. If attachToParent is true,
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookup order decides which id the exception names when several views are missing. For
    // example, if ivLaxin and ivRechargeBanner are found but layout_key_board and listRoot are
    // both absent, the block is left at layout_key_board, and listRoot is never checked.
    missingId: {
      id = R.id.ivLaxin;
      ImageView ivLaxin = ViewBindings.findChildViewById(rootView, id);
      if (ivLaxin == null) {
        break missingId;
      }

      id = R.id.ivRechargeBanner;
      ImageView ivRechargeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeBanner == null) {
        break missingId;
      }

      id = R.id.layout_key_board;
      LinearLayout layoutKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyBoard == null) {
        break missingId;
      }

      id = R.id.listRoot;
      ConstraintLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.mineRechargeCardLayout;
      SleConstraintLayout mineRechargeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineRechargeCardLayout == null) {
        break missingId;
      }

      id = R.id.mineRechargeCardNum;
      TextView mineRechargeCardNum = ViewBindings.findChildViewById(rootView, id);
      if (mineRechargeCardNum == null) {
        break missingId;
      }

      id = R.id.oqs_common_pay_view;
      OqsCommonButtonRoundView oqsCommonPayView = ViewBindings.findChildViewById(rootView, id);
      if (oqsCommonPayView == null) {
        break missingId;
      }

      id = R.id.rechargeCardImg;
      ImageView rechargeCardImg = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardImg == null) {
        break missingId;
      }

      id = R.id.rechargeCardNum;
      TextView rechargeCardNum = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardNum == null) {
        break missingId;
      }

      id = R.id.rechargeCardNumLable;
      TextView rechargeCardNumLable = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardNumLable == null) {
        break missingId;
      }

      id = R.id.rechargeCardTip;
      TextView rechargeCardTip = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardTip == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because it is itself the rechargeRoot view. If
      // rootView is not a ConstraintLayout, a ClassCastException is thrown here, before
      // rechargeScroll and the later ids are checked.
      ConstraintLayout rechargeRoot = (ConstraintLayout) rootView;

      id = R.id.rechargeScroll;
      ScrollView rechargeScroll = ViewBindings.findChildViewById(rootView, id);
      if (rechargeScroll == null) {
        break missingId;
      }

      id = R.id.rechargeTopLayout;
      ConstraintLayout rechargeTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTopLayout == null) {
        break missingId;
      }

      id = R.id.recy_data_content;
      RecyclerView recyDataContent = ViewBindings.findChildViewById(rootView, id);
      if (recyDataContent == null) {
        break missingId;
      }

      id = R.id.tv_current_money;
      TextView tvCurrentMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMoney == null) {
        break missingId;
      }

      id = R.id.tv_current_money_label;
      TextView tvCurrentMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_label;
      TextView tvPayPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tip;
      TextView tvRechargeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTip == null) {
        break missingId;
      }

      id = R.id.tv_user_tip;
      TextView tvUserTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTip == null) {
        break missingId;
      }

      id = R.id.view_ge;
      View viewGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGe == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root is cast again here and is
      // passed both as rootView and as rechargeRoot.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, ivLaxin, ivRechargeBanner,
          layoutKeyBoard, listRoot, mineRechargeCardLayout, mineRechargeCardNum,
          oqsCommonPayView, rechargeCardImg, rechargeCardNum, rechargeCardNumLable,
          rechargeCardTip, rechargeRoot, rechargeScroll, rechargeTopLayout, recyDataContent,
          tvCurrentMoney, tvCurrentMoneyLabel, tvPayPriceLabel, tvRechargeTip, tvUserTip, viewGe);
    }
    // id still holds the numeric resource id of the first missing view. getResourceName turns it
    // into a package:type/entry name, so a missing layout_key_board produces the message "Missing
    // required view with ID: …:id/layout_key_board".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate are not forced to catch it. It is
    // thrown only when the layout lacks one of the ids above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
