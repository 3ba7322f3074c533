/*
 * Binds the child views of the item_raffle_detail_header layout to typed public final fields, so
 * callers can reach each one without their own lookups. Both inflate overloads end in bind. bind
 * looks up sixteen children by id in a fixed order, stops at the first one that is absent and
 * throws a NullPointerException naming it. Only when every lookup succeeds does it call the
 * private constructor, and the instance keeps nothing but these view references.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemRaffleDetailHeaderBinding implements ViewBinding {
  /**
   * This is the same view bind received, cast to ConstraintLayout. It is exposed only through
   * getRoot, not as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelectActivity;

  @NonNull
  public final View lineWhite1;

  @NonNull
  public final LinearLayout llJoinLayout;

  @NonNull
  public final LinearLayoutCompat raffleTime;

  @NonNull
  public final TextView tvRaffleActivity;

  @NonNull
  public final TextView tvRaffleTitle;

  @NonNull
  public final TextView tvStartTimeDesc;

  /**
   * The day, hour, minutes and seconds values each have a matching Desc view. All eight are looked
   * up separately, and bind fails if any one of them is missing.
   */
  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeDayDesc;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeHourDesc;

  @NonNull
  public final TextView tvTimeMinutes;

  @NonNull
  public final TextView tvTimeMinutesDesc;

  @NonNull
  public final TextView tvTimeSeconds;

  @NonNull
  public final TextView tvTimeSecondsDesc;

  private ItemRaffleDetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivSelectActivity, @NonNull View lineWhite1, @NonNull LinearLayout llJoinLayout,
      @NonNull LinearLayoutCompat raffleTime, @NonNull TextView tvRaffleActivity,
      @NonNull TextView tvRaffleTitle, @NonNull TextView tvStartTimeDesc, @NonNull TextView tvTimeDay,
      @NonNull TextView tvTimeDayDesc, @NonNull TextView tvTimeHour, @NonNull TextView tvTimeHourDesc,
      @NonNull TextView tvTimeMinutes, @NonNull TextView tvTimeMinutesDesc,
      @NonNull TextView tvTimeSeconds, @NonNull TextView tvTimeSecondsDesc) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivSelectActivity = ivSelectActivity;
    this.lineWhite1 = lineWhite1;
    this.llJoinLayout = llJoinLayout;
    this.raffleTime = raffleTime;
    this.tvRaffleActivity = tvRaffleActivity;
    this.tvRaffleTitle = tvRaffleTitle;
    this.tvStartTimeDesc = tvStartTimeDesc;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeDayDesc = tvTimeDayDesc;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeHourDesc = tvTimeHourDesc;
    this.tvTimeMinutes = tvTimeMinutes;
    this.tvTimeMinutesDesc = tvTimeMinutesDesc;
    this.tvTimeSeconds = tvTimeSeconds;
    this.tvTimeSecondsDesc = tvTimeSecondsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the inflated layout, the view to attach or hand to a container; every
    // field view sits beneath it.
    return rootView;
  }

  @NonNull
  public static ItemRaffleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build the root's layout
    // params from parent, but leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.item_raffle_detail_header, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    // The view is added before bind runs, so a missing child still throws after the root is
    // already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffleDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at a break id still holds the id that failed. For
      // example, if iv_cover is found but iv_select_activity is not, the block exits with id equal
      // to R.id.iv_select_activity and the later lookups never run.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_select_activity;
      ImageView ivSelectActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectActivity == null) {
        break missingId;
      }

      id = R.id.line_white_1;
      View lineWhite1 = ViewBindings.findChildViewById(rootView, id);
      if (lineWhite1 == null) {
        break missingId;
      }

      id = R.id.ll_join_layout;
      LinearLayout llJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (llJoinLayout == null) {
        break missingId;
      }

      id = R.id.raffle_time;
      LinearLayoutCompat raffleTime = ViewBindings.findChildViewById(rootView, id);
      if (raffleTime == null) {
        break missingId;
      }

      id = R.id.tv_raffle_activity;
      TextView tvRaffleActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvRaffleActivity == null) {
        break missingId;
      }

      id = R.id.tv_raffle_title;
      TextView tvRaffleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRaffleTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time_desc;
      TextView tvStartTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView tvTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_time_day_desc;
      TextView tvTimeDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_hour_desc;
      TextView tvTimeHourDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHourDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_minutes;
      TextView tvTimeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinutes == null) {
        break missingId;
      }

      id = R.id.tv_time_minutes_desc;
      TextView tvTimeMinutesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinutesDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_seconds;
      TextView tvTimeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSeconds == null) {
        break missingId;
      }

      id = R.id.tv_time_seconds_desc;
      TextView tvTimeSecondsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecondsDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all sixteen lookups have succeeded.
      return new ItemRaffleDetailHeaderBinding((ConstraintLayout) rootView, ivCover,
          ivSelectActivity, lineWhite1, llJoinLayout, raffleTime, tvRaffleActivity, tvRaffleTitle,
          tvStartTimeDesc, tvTimeDay, tvTimeDayDesc, tvTimeHour, tvTimeHourDesc, tvTimeMinutes,
          tvTimeMinutesDesc, tvTimeSeconds, tvTimeSecondsDesc);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // ends in something like id/iv_select_activity rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
