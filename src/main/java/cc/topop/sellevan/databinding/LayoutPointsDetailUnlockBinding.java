/*
 * Binds the points detail unlock layout: four text views and a plain View found beneath a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks each required id in
 * turn. bind either returns a fully populated holder or throws, so callers never see a holder with
 * a null field.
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

public final class LayoutPointsDetailUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMustvip;

  @NonNull
  public final TextView tvUnlockCondition;

  @NonNull
  public final TextView tvUnlockTip;

  /**
   * A plain View, not a TextView, so only its View methods are reachable without a cast.
   */
  @NonNull
  public final View viewGeTop;

  private LayoutPointsDetailUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDone, @NonNull TextView tvMustvip, @NonNull TextView tvUnlockCondition,
      @NonNull TextView tvUnlockTip, @NonNull View viewGeTop) {
    this.rootView = rootView;
    this.tvDone = tvDone;
    this.tvMustvip = tvMustvip;
    this.tvUnlockCondition = tvUnlockCondition;
    this.tvUnlockTip = tvUnlockTip;
    this.viewGeTop = viewGeTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointsDetailUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointsDetailUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout attributes on the root resolve against it, while false keeps the
    // inflater from attaching it and leaves that to the flag check below.
    View root = inflater.inflate(R.layout.layout_points_detail_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointsDetailUnlockBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the shared error path below with
    // id set. For example, with tv_done present but tv_mustvip missing, id becomes R.id.tv_mustvip
    // and the remaining three lookups are skipped.
    missingId: {
      TextView tvDone = ViewBindings.findChildViewById(rootView, R.id.tv_done);
      if (tvDone == null) {
        id = R.id.tv_done;
        break missingId;
      }

      TextView tvMustvip = ViewBindings.findChildViewById(rootView, R.id.tv_mustvip);
      if (tvMustvip == null) {
        id = R.id.tv_mustvip;
        break missingId;
      }

      TextView tvUnlockCondition = ViewBindings.findChildViewById(rootView,
          R.id.tv_unlock_condition);
      if (tvUnlockCondition == null) {
        id = R.id.tv_unlock_condition;
        break missingId;
      }

      TextView tvUnlockTip = ViewBindings.findChildViewById(rootView, R.id.tv_unlock_tip);
      if (tvUnlockTip == null) {
        id = R.id.tv_unlock_tip;
        break missingId;
      }

      View viewGeTop = ViewBindings.findChildViewById(rootView, R.id.view_ge_top);
      if (viewGeTop == null) {
        id = R.id.view_ge_top;
        break missingId;
      }

      return new LayoutPointsDetailUnlockBinding((ConstraintLayout) rootView, tvDone, tvMustvip,
          tvUnlockCondition, tvUnlockTip, viewGeTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the resource name appended, for
    // example "Missing required view with ID: cc.topop.sellevan:id/tv_mustvip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
