/*
 * Binds the upgrade_dialog layout: a ConstraintLayout root, a nested ConstraintLayout, five
 * TextViews and two plain Views. inflate creates the tree and forwards its root to bind. bind
 * looks up the eight children by id in a fixed order and throws naming the first id not found;
 * only when all are present does it build the binding. The fields are final and set once in the
 * private constructor.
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

public final class UpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this is a child found by id, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout conAlertDlgRoot;

  /**
   * Must be a TextView in the layout; a view of another class under this id fails the cast in
   * bind.
   */
  @NonNull
  public final TextView eggGuestLayout;

  @NonNull
  public final TextView tvCancelTxt;

  @NonNull
  public final TextView tvConfirmTxt;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvTip;

  /**
   * view and viewGe are typed as plain View, so a view of any class under their ids is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewGe;

  /**
   * Only bind calls this, after all eight lookups succeed.
   */
  private UpgradeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAlertDlgRoot, @NonNull TextView eggGuestLayout,
      @NonNull TextView tvCancelTxt, @NonNull TextView tvConfirmTxt, @NonNull TextView tvFeature,
      @NonNull TextView tvTip, @NonNull View view, @NonNull View viewGe) {
    this.rootView = rootView;
    this.conAlertDlgRoot = conAlertDlgRoot;
    this.eggGuestLayout = eggGuestLayout;
    this.tvCancelTxt = tvCancelTxt;
    this.tvConfirmTxt = tvConfirmTxt;
    this.tvFeature = tvFeature;
    this.tvTip = tvTip;
    this.view = view;
    this.viewGe = viewGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params here; it is attached below only when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break sends control past the return to the throw, with id set to the failed lookup.
    missingId: {
      // Searched first, so a layout without con_alert_dlg_root is reported under that name even if
      // other children are missing too.
      id = R.id.con_alert_dlg_root;
      ConstraintLayout conAlertDlgRoot = ViewBindings.findChildViewById(rootView, id);
      if (conAlertDlgRoot == null) {
        break missingId;
      }

      id = R.id.egg_guest_layout;
      TextView eggGuestLayout = ViewBindings.findChildViewById(rootView, id);
      if (eggGuestLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_txt;
      TextView tvCancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTxt == null) {
        break missingId;
      }

      id = R.id.tv_confirm_txt;
      TextView tvConfirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTxt == null) {
        break missingId;
      }

      id = R.id.tv_feature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The id is named view; a missing one is reported with a resource name ending in id/view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_ge;
      View viewGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGe == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new UpgradeDialogBinding((ConstraintLayout) rootView, conAlertDlgRoot, eggGuestLayout,
          tvCancelTxt, tvConfirmTxt, tvFeature, tvTip, view, viewGe);
    }
    // Reached only through a break, so id always holds one of the eight looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
