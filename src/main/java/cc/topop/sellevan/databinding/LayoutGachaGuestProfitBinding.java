/*
 * Binds the nineteen child views of layout_gacha_guest_profit to public final fields: four
 * ConstraintLayout containers, twelve TextViews and three plain Views. inflate builds the tree and
 * hands its root to bind. bind resolves every id in the order the fields are declared and only
 * then calls the private constructor, so a binding either holds all nineteen views or is not
 * created at all. On the first absent id it throws a NullPointerException naming that id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutGachaGuestProfitBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it and it is the parent
   * every lookup searches under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conLastDayProfitContainer;

  @NonNull
  public final ConstraintLayout conMineGuest;

  @NonNull
  public final ConstraintLayout conMonthTotalProfit;

  @NonNull
  public final ConstraintLayout conWithdrawApplyContainer;

  @NonNull
  public final TextView tvCurValidGuest;

  @NonNull
  public final TextView tvCurWithdrawState;

  @NonNull
  public final TextView tvLastDayProfit;

  @NonNull
  public final TextView tvLastDayProfitBottomMsg;

  @NonNull
  public final TextView tvLastDayProfitTitle;

  @NonNull
  public final TextView tvMineGuestCount;

  @NonNull
  public final TextView tvMineGuestTitle;

  @NonNull
  public final TextView tvMonthTotalProfit;

  @NonNull
  public final TextView tvMonthTotalProfitMsg;

  @NonNull
  public final TextView tvMonthTotalProfitTitle;

  @NonNull
  public final TextView tvWithdrawApply;

  @NonNull
  public final TextView tvWithdrawApplyTitle;

  /**
   * The three viewGe fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewGe1;

  @NonNull
  public final View viewGe2;

  @NonNull
  public final View viewGe3;

  /**
   * Parameters come in the same order as bind's lookups and the field list. Twelve of them share
   * the TextView type, so swapping two arguments would still compile but would bind the wrong
   * view; keep the call in bind matched to this order.
   */
  private LayoutGachaGuestProfitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLastDayProfitContainer, @NonNull ConstraintLayout conMineGuest,
      @NonNull ConstraintLayout conMonthTotalProfit,
      @NonNull ConstraintLayout conWithdrawApplyContainer, @NonNull TextView tvCurValidGuest,
      @NonNull TextView tvCurWithdrawState, @NonNull TextView tvLastDayProfit,
      @NonNull TextView tvLastDayProfitBottomMsg, @NonNull TextView tvLastDayProfitTitle,
      @NonNull TextView tvMineGuestCount, @NonNull TextView tvMineGuestTitle,
      @NonNull TextView tvMonthTotalProfit, @NonNull TextView tvMonthTotalProfitMsg,
      @NonNull TextView tvMonthTotalProfitTitle, @NonNull TextView tvWithdrawApply,
      @NonNull TextView tvWithdrawApplyTitle, @NonNull View viewGe1, @NonNull View viewGe2,
      @NonNull View viewGe3) {
    this.rootView = rootView;
    this.conLastDayProfitContainer = conLastDayProfitContainer;
    this.conMineGuest = conMineGuest;
    this.conMonthTotalProfit = conMonthTotalProfit;
    this.conWithdrawApplyContainer = conWithdrawApplyContainer;
    this.tvCurValidGuest = tvCurValidGuest;
    this.tvCurWithdrawState = tvCurWithdrawState;
    this.tvLastDayProfit = tvLastDayProfit;
    this.tvLastDayProfitBottomMsg = tvLastDayProfitBottomMsg;
    this.tvLastDayProfitTitle = tvLastDayProfitTitle;
    this.tvMineGuestCount = tvMineGuestCount;
    this.tvMineGuestTitle = tvMineGuestTitle;
    this.tvMonthTotalProfit = tvMonthTotalProfit;
    this.tvMonthTotalProfitMsg = tvMonthTotalProfitMsg;
    this.tvMonthTotalProfitTitle = tvMonthTotalProfitTitle;
    this.tvWithdrawApply = tvWithdrawApply;
    this.tvWithdrawApplyTitle = tvWithdrawApplyTitle;
    this.viewGe1 = viewGe1;
    this.viewGe2 = viewGe2;
    this.viewGe3 = viewGe3;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaGuestProfitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaGuestProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root, not the parent; a
    // non-null parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.layout_gacha_guest_profit, parent, false);
    // Attaching by hand needs a non-null parent; with a null parent and attachToParent true,
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaGuestProfitBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed check breaks out of this block, skipping the return so that only the throw below
    // runs.
    missingId: {
      // The four containers are checked first, then the text views, then the plain views, so when
      // several ids are absent the message names the earliest one in this order.
      id = R.id.con_last_day_profit_container;
      ConstraintLayout conLastDayProfitContainer = ViewBindings.findChildViewById(rootView, id);
      if (conLastDayProfitContainer == null) {
        break missingId;
      }

      id = R.id.con_mine_guest;
      ConstraintLayout conMineGuest = ViewBindings.findChildViewById(rootView, id);
      if (conMineGuest == null) {
        break missingId;
      }

      id = R.id.con_month_total_profit;
      ConstraintLayout conMonthTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (conMonthTotalProfit == null) {
        break missingId;
      }

      id = R.id.con_withdraw_apply_container;
      ConstraintLayout conWithdrawApplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (conWithdrawApplyContainer == null) {
        break missingId;
      }

      // Each lookup assigns the search result to a TextView, so a view with the same id but
      // another class fails with ClassCastException rather than returning null.
      id = R.id.tv_cur_valid_guest;
      TextView tvCurValidGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvCurValidGuest == null) {
        break missingId;
      }

      id = R.id.tv_cur_withdraw_state;
      TextView tvCurWithdrawState = ViewBindings.findChildViewById(rootView, id);
      if (tvCurWithdrawState == null) {
        break missingId;
      }

      id = R.id.tv_last_day_profit;
      TextView tvLastDayProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDayProfit == null) {
        break missingId;
      }

      id = R.id.tv_last_day_profit_bottom_msg;
      TextView tvLastDayProfitBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDayProfitBottomMsg == null) {
        break missingId;
      }

      id = R.id.tv_last_day_profit_title;
      TextView tvLastDayProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDayProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_guest_count;
      TextView tvMineGuestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMineGuestCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_guest_title;
      TextView tvMineGuestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineGuestTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_total_profit;
      TextView tvMonthTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTotalProfit == null) {
        break missingId;
      }

      id = R.id.tv_month_total_profit_msg;
      TextView tvMonthTotalProfitMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTotalProfitMsg == null) {
        break missingId;
      }

      id = R.id.tv_month_total_profit_title;
      TextView tvMonthTotalProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTotalProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_apply;
      TextView tvWithdrawApply = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawApply == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_apply_title;
      TextView tvWithdrawApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawApplyTitle == null) {
        break missingId;
      }

      // Declared as View, so any view class with this id is accepted.
      id = R.id.view_ge_1;
      View viewGe1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGe1 == null) {
        break missingId;
      }

      id = R.id.view_ge_2;
      View viewGe2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGe2 == null) {
        break missingId;
      }

      id = R.id.view_ge_3;
      View viewGe3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGe3 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; the arguments follow the
      // constructor's order one for one.
      return new LayoutGachaGuestProfitBinding((ConstraintLayout) rootView,
          conLastDayProfitContainer, conMineGuest, conMonthTotalProfit, conWithdrawApplyContainer,
          tvCurValidGuest, tvCurWithdrawState, tvLastDayProfit, tvLastDayProfitBottomMsg,
          tvLastDayProfitTitle, tvMineGuestCount, tvMineGuestTitle, tvMonthTotalProfit,
          tvMonthTotalProfitMsg, tvMonthTotalProfitTitle, tvWithdrawApply, tvWithdrawApplyTitle,
          viewGe1, viewGe2, viewGe3);
    }
    // For example, if every id through view_ge_1 is found but view_ge_2 is absent, id still holds
    // R.id.view_ge_2 and the message ends in id/view_ge_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
