/*
 * Gives typed access to the views of the activity_raffle_assist layout, with twenty-five required
 * descendants plus the root. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up each id in a fixed order, stops at the first one that is absent and reports it by
 * resource name. If every lookup succeeds, bind builds one immutable binding whose fields all
 * refer to views under the same ConstraintLayout root.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.RoundImageView;
import cc.topop.sellevan.ui.widget.navigation.HelpProductScrollView;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class ActivityRaffleAssistBinding implements ViewBinding {
  /**
   * Holds the view given to bind, returned unchanged by getRoot; it is not searched for by id and
   * is only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so when hpsv_boxs is absent the error names it even if later views
   * are also missing.
   */
  @NonNull
  public final HelpProductScrollView hpsvBoxs;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMyLuck;

  /**
   * Declared as RoundImageView, so the view under iv_my_luck_bg must be that class; any other
   * class fails with ClassCastException at the assignment in bind, not with the missing-view
   * error.
   */
  @NonNull
  public final RoundImageView ivMyLuckBg;

  /**
   * Bound from R.id.pb_progressBar, the one mixed-case id in this layout, so a rename of that id
   * in the layout must match exactly.
   */
  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final ConstraintLayout raffleAssistBottom;

  /**
   * Typed as plain View, so any view class under raffle_assist_line1 is accepted; only an absent
   * id makes bind fail.
   */
  @NonNull
  public final View raffleAssistLine1;

  @NonNull
  public final View raffleAssistLine2;

  @NonNull
  public final ConstraintLayout raffleAssistTop;

  @NonNull
  public final ConstraintLayout raffleAssistZhong;

  /**
   * Found by searching this layout's own root, so another layout also using swipe_refresh_layout
   * does not affect this lookup.
   */
  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAssistDesc;

  @NonNull
  public final TextView tvFriendAssist;

  @NonNull
  public final TextView tvGetAssistValue;

  /**
   * Declared as OqsCommonButtonRoundView, so the view under tv_go_invite_new_people must be that
   * class; a plain TextView there would throw ClassCastException in bind.
   */
  @NonNull
  public final OqsCommonButtonRoundView tvGoInviteNewPeople;

  @NonNull
  public final OqsCommonButtonRoundView tvGoInviteOldPeople;

  @NonNull
  public final OqsCommonButtonRoundView tvGoInvitedAndAssist;

  @NonNull
  public final TextView tvInviteNewPeople;

  @NonNull
  public final TextView tvInviteOldPeople;

  @NonNull
  public final TextView tvMyLuck;

  @NonNull
  public final TextView tvNewPeopleAssist;

  @NonNull
  public final TextView tvOldPeopleAssist;

  @NonNull
  public final TextView tvProgressDesc;

  @NonNull
  public final TextView tvRaffleTitle;

  /**
   * Looked up last, so a binding is only built after this view is found.
   */
  @NonNull
  public final TextView tvTopTip;

  /**
   * Only bind calls this, and only once all twenty-five lookups are non-null, so every field of a
   * built instance is non-null. The parameter order must match the argument order in bind's
   * constructor call.
   */
  private ActivityRaffleAssistBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelpProductScrollView hpsvBoxs, @NonNull ImageView ivCover,
      @NonNull ImageView ivMyLuck, @NonNull RoundImageView ivMyLuckBg,
      @NonNull ProgressBar pbProgressBar, @NonNull ConstraintLayout raffleAssistBottom,
      @NonNull View raffleAssistLine1, @NonNull View raffleAssistLine2,
      @NonNull ConstraintLayout raffleAssistTop, @NonNull ConstraintLayout raffleAssistZhong,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAssistDesc,
      @NonNull TextView tvFriendAssist, @NonNull TextView tvGetAssistValue,
      @NonNull OqsCommonButtonRoundView tvGoInviteNewPeople,
      @NonNull OqsCommonButtonRoundView tvGoInviteOldPeople,
      @NonNull OqsCommonButtonRoundView tvGoInvitedAndAssist, @NonNull TextView tvInviteNewPeople,
      @NonNull TextView tvInviteOldPeople, @NonNull TextView tvMyLuck,
      @NonNull TextView tvNewPeopleAssist, @NonNull TextView tvOldPeopleAssist,
      @NonNull TextView tvProgressDesc, @NonNull TextView tvRaffleTitle,
      @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.hpsvBoxs = hpsvBoxs;
    this.ivCover = ivCover;
    this.ivMyLuck = ivMyLuck;
    this.ivMyLuckBg = ivMyLuckBg;
    this.pbProgressBar = pbProgressBar;
    this.raffleAssistBottom = raffleAssistBottom;
    this.raffleAssistLine1 = raffleAssistLine1;
    this.raffleAssistLine2 = raffleAssistLine2;
    this.raffleAssistTop = raffleAssistTop;
    this.raffleAssistZhong = raffleAssistZhong;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAssistDesc = tvAssistDesc;
    this.tvFriendAssist = tvFriendAssist;
    this.tvGetAssistValue = tvGetAssistValue;
    this.tvGoInviteNewPeople = tvGoInviteNewPeople;
    this.tvGoInviteOldPeople = tvGoInviteOldPeople;
    this.tvGoInvitedAndAssist = tvGoInvitedAndAssist;
    this.tvInviteNewPeople = tvInviteNewPeople;
    this.tvInviteOldPeople = tvInviteOldPeople;
    this.tvMyLuck = tvMyLuck;
    this.tvNewPeopleAssist = tvNewPeopleAssist;
    this.tvOldPeopleAssist = tvOldPeopleAssist;
    this.tvProgressDesc = tvProgressDesc;
    this.tvRaffleTitle = tvRaffleTitle;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaffleAssistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root comes back detached and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaffleAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_raffle_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaffleAssistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and leaving id on
    // the failed id for the error below.
    missingId: {
      id = R.id.hpsv_boxs;
      // findChildViewById returns its result as the variable's declared type, so a view of the
      // wrong class throws ClassCastException on this line instead of reaching the null check.
      HelpProductScrollView hpsvBoxs = ViewBindings.findChildViewById(rootView, id);
      if (hpsvBoxs == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_my_luck;
      ImageView ivMyLuck = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLuck == null) {
        break missingId;
      }

      id = R.id.iv_my_luck_bg;
      RoundImageView ivMyLuckBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLuckBg == null) {
        break missingId;
      }

      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.raffle_assist_bottom;
      ConstraintLayout raffleAssistBottom = ViewBindings.findChildViewById(rootView, id);
      if (raffleAssistBottom == null) {
        break missingId;
      }

      id = R.id.raffle_assist_line1;
      View raffleAssistLine1 = ViewBindings.findChildViewById(rootView, id);
      if (raffleAssistLine1 == null) {
        break missingId;
      }

      id = R.id.raffle_assist_line2;
      View raffleAssistLine2 = ViewBindings.findChildViewById(rootView, id);
      if (raffleAssistLine2 == null) {
        break missingId;
      }

      id = R.id.raffle_assist_top;
      ConstraintLayout raffleAssistTop = ViewBindings.findChildViewById(rootView, id);
      if (raffleAssistTop == null) {
        break missingId;
      }

      id = R.id.raffle_assist_zhong;
      ConstraintLayout raffleAssistZhong = ViewBindings.findChildViewById(rootView, id);
      if (raffleAssistZhong == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_assist_desc;
      TextView tvAssistDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistDesc == null) {
        break missingId;
      }

      id = R.id.tv_friend_assist;
      TextView tvFriendAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendAssist == null) {
        break missingId;
      }

      id = R.id.tv_get_assist_value;
      TextView tvGetAssistValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAssistValue == null) {
        break missingId;
      }

      id = R.id.tv_go_invite_new_people;
      OqsCommonButtonRoundView tvGoInviteNewPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvGoInviteNewPeople == null) {
        break missingId;
      }

      id = R.id.tv_go_invite_old_people;
      OqsCommonButtonRoundView tvGoInviteOldPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvGoInviteOldPeople == null) {
        break missingId;
      }

      id = R.id.tv_go_invited_and_assist;
      OqsCommonButtonRoundView tvGoInvitedAndAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvGoInvitedAndAssist == null) {
        break missingId;
      }

      id = R.id.tv_invite_new_people;
      TextView tvInviteNewPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNewPeople == null) {
        break missingId;
      }

      id = R.id.tv_invite_old_people;
      TextView tvInviteOldPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteOldPeople == null) {
        break missingId;
      }

      id = R.id.tv_my_luck;
      TextView tvMyLuck = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLuck == null) {
        break missingId;
      }

      id = R.id.tv_new_people_assist;
      TextView tvNewPeopleAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPeopleAssist == null) {
        break missingId;
      }

      id = R.id.tv_old_people_assist;
      TextView tvOldPeopleAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPeopleAssist == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc;
      TextView tvProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDesc == null) {
        break missingId;
      }

      id = R.id.tv_raffle_title;
      TextView tvRaffleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRaffleTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, after all lookups have
      // already succeeded.
      return new ActivityRaffleAssistBinding((ConstraintLayout) rootView, hpsvBoxs, ivCover,
          ivMyLuck, ivMyLuckBg, pbProgressBar, raffleAssistBottom, raffleAssistLine1,
          raffleAssistLine2, raffleAssistTop, raffleAssistZhong, swipeRefreshLayout, tvAssistDesc,
          tvFriendAssist, tvGetAssistValue, tvGoInviteNewPeople, tvGoInviteOldPeople,
          tvGoInvitedAndAssist, tvInviteNewPeople, tvInviteOldPeople, tvMyLuck, tvNewPeopleAssist,
          tvOldPeopleAssist, tvProgressDesc, tvRaffleTitle, tvTopTip);
    }
    // Example: if both tv_my_luck and tv_top_tip are absent, the loop of checks stops at
    // tv_my_luck, so the message ends with id/tv_my_luck and tv_top_tip is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
