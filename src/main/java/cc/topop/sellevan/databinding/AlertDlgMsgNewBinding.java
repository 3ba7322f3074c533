/*
 * Binds the alert_dlg_msg_new layout, exposing its root and eight descendant views as final
 * fields. inflate creates the tree from the layout resource and passes it to bind, which may also
 * be used on a tree inflated elsewhere. bind resolves each view by id in order, stopping at the
 * first miss. It then reports that id by resource name in a thrown exception; otherwise it returns
 * a fully populated binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class AlertDlgMsgNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conAlertDlgRoot;

  @NonNull
  public final ConstraintLayout conInnerContent;

  @NonNull
  public final LinearLayout eggGuestLayout;

  @NonNull
  public final ImageView ivHeadLine;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancelTxt;

  @NonNull
  public final TextView tvCenterMsg;

  @NonNull
  public final TextView tvConfirmTxt;

  @NonNull
  public final TextView tvTip;

  private AlertDlgMsgNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAlertDlgRoot, @NonNull ConstraintLayout conInnerContent,
      @NonNull LinearLayout eggGuestLayout, @NonNull ImageView ivHeadLine,
      @NonNull LinearLayout llBottom, @NonNull TextView tvCancelTxt,
      @NonNull TextView tvCenterMsg, @NonNull TextView tvConfirmTxt, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.conAlertDlgRoot = conAlertDlgRoot;
    this.conInnerContent = conInnerContent;
    this.eggGuestLayout = eggGuestLayout;
    this.ivHeadLine = ivHeadLine;
    this.llBottom = llBottom;
    this.tvCancelTxt = tvCancelTxt;
    this.tvCenterMsg = tvCenterMsg;
    this.tvConfirmTxt = tvConfirmTxt;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDlgMsgNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, so the caller must place
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDlgMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for it, while attachToRoot false
    // defers attaching to the check below. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.alert_dlg_msg_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDlgMsgNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup. On a break it still holds the id whose lookup came back null.
    int id;
    missingId: {
      // The root is taken as the dialog root view itself. Any root type other than
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout conAlertDlgRoot = (ConstraintLayout) rootView;

      id = R.id.con_inner_content;
      ConstraintLayout conInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (conInnerContent == null) {
        break missingId;
      }

      id = R.id.egg_guest_layout;
      LinearLayout eggGuestLayout = ViewBindings.findChildViewById(rootView, id);
      if (eggGuestLayout == null) {
        break missingId;
      }

      id = R.id.iv_head_line;
      // Searches descendants of rootView only. A layout variant without this id ends binding at
      // this step.
      ImageView ivHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel_txt;
      TextView tvCancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTxt == null) {
        break missingId;
      }

      id = R.id.tv_center_msg;
      TextView tvCenterMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterMsg == null) {
        break missingId;
      }

      id = R.id.tv_confirm_txt;
      TextView tvConfirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTxt == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Each argument here has passed a null check, so all fields of the new binding are non-null.
      return new AlertDlgMsgNewBinding((ConstraintLayout) rootView, conAlertDlgRoot, conInnerContent,
          eggGuestLayout, ivHeadLine, llBottom, tvCancelTxt, tvCenterMsg, tvConfirmTxt, tvTip);
    }
    // Example: a tree lacking only ll_bottom breaks after the iv_head_line check passes. id then
    // equals the ll_bottom id, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
