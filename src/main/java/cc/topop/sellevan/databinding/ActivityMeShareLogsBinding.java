/*
 * Binds the activity_me_share_logs layout's views to final fields: four ConstraintLayout
 * containers, an ImageView, two GachaNumberPicker views, a RecyclerView, a GachaSwipeRefreshLayout
 * and four TextViews. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up all thirteen ids in a fixed order and calls the private constructor only once every one
 * is found. On the first absent id it throws with that id's resource name, so a returned instance
 * never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.GachaNumberPicker;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class ActivityMeShareLogsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the view passed to bind, after the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ConstraintLayout fields are children found beneath the root, so none of them is
   * rootView, even though they share its type.
   */
  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clSelectDialog;

  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final ConstraintLayout clValueDialog;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final GachaNumberPicker pickerMonth;

  @NonNull
  public final GachaNumberPicker pickerYear;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDesc;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSelectTip;

  /**
   * Private, so only bind creates instances, after checking each argument for null.
   */
  private ActivityMeShareLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout clSelectDialog,
      @NonNull ConstraintLayout clTopLayout, @NonNull ConstraintLayout clValueDialog,
      @NonNull ImageView ivArrow, @NonNull GachaNumberPicker pickerMonth,
      @NonNull GachaNumberPicker pickerYear, @NonNull RecyclerView rvData,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDate,
      @NonNull TextView tvDateDesc, @NonNull TextView tvDone, @NonNull TextView tvSelectTip) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.clSelectDialog = clSelectDialog;
    this.clTopLayout = clTopLayout;
    this.clValueDialog = clValueDialog;
    this.ivArrow = ivArrow;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.rvData = rvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDate = tvDate;
    this.tvDateDesc = tvDateDesc;
    this.tvDone = tvDone;
    this.tvSelectTip = tvSelectTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeShareLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeShareLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own top view. With true, inflate would
    // return the parent and the cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.activity_me_share_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeShareLogsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the throw with id still holding the failing id. The return
    // at the end is the only normal exit from the block.
    missingId: {
      id = R.id.cl_date;
      // findChildViewById searches beneath rootView, not rootView itself, so an id set on the root
      // view would not satisfy any lookup here.
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.cl_select_dialog;
      ConstraintLayout clSelectDialog = ViewBindings.findChildViewById(rootView, id);
      if (clSelectDialog == null) {
        break missingId;
      }

      id = R.id.cl_top_layout;
      ConstraintLayout clTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopLayout == null) {
        break missingId;
      }

      id = R.id.cl_value_dialog;
      ConstraintLayout clValueDialog = ViewBindings.findChildViewById(rootView, id);
      if (clValueDialog == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.picker_month;
      GachaNumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      GachaNumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The same id name is used in activity_machine_buy2. The lookup searches only beneath this
      // root, so it finds this layout's view.
      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_desc;
      TextView tvDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDesc == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_select_tip;
      TextView tvSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTip == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other type throws
      // ClassCastException here even after all thirteen lookups succeed.
      return new ActivityMeShareLogsBinding((ConstraintLayout) rootView, clDate, clSelectDialog,
          clTopLayout, clValueDialog, ivArrow, pickerMonth, pickerYear, rvData, swipeRefreshLayout,
          tvDate, tvDateDesc, tvDone, tvSelectTip);
    }
    // Example: if picker_month is present but picker_year is missing, the first six lookups
    // succeed and the seventh breaks with id set to R.id.picker_year. The message then ends with
    // that resource's name. The six later ids are never checked, so a missing tv_done would go
    // unreported until picker_year is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
