/*
 * Binds the alert_dlg_msg_new2 layout: its root, three containers, three button views and two text
 * views become final fields. The inflate overloads inflate the layout and delegate to bind; bind
 * can also be called on an existing tree. bind checks ids one after another inside a labeled
 * block. Any null result breaks out to code that turns the last tried id into a resource name and
 * throws. Because of this, a binding object only exists when the whole set of nine required views
 * was found.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

public final class AlertDlgMsgNew2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDlgRoot;

  @NonNull
  public final ConstraintLayout conDoubleOqsBtnContainer;

  @NonNull
  public final ConstraintLayout conInnerContent;

  @NonNull
  public final LinearLayout eggGuestLayout;

  @NonNull
  public final OqsCommonButtonRoundView oqsDoubleLeftCancelBtnView;

  @NonNull
  public final OqsCommonButtonRoundView oqsDoubleRightConfirmBtnView;

  @NonNull
  public final OqsCommonButtonRoundView oqsSingleConfirmBtnView;

  @NonNull
  public final TextView tvCenterMsg;

  @NonNull
  public final TextView tvTip;

  private AlertDlgMsgNew2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDlgRoot, @NonNull ConstraintLayout conDoubleOqsBtnContainer,
      @NonNull ConstraintLayout conInnerContent, @NonNull LinearLayout eggGuestLayout,
      @NonNull OqsCommonButtonRoundView oqsDoubleLeftCancelBtnView,
      @NonNull OqsCommonButtonRoundView oqsDoubleRightConfirmBtnView,
      @NonNull OqsCommonButtonRoundView oqsSingleConfirmBtnView, @NonNull TextView tvCenterMsg,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.conDlgRoot = conDlgRoot;
    this.conDoubleOqsBtnContainer = conDoubleOqsBtnContainer;
    this.conInnerContent = conInnerContent;
    this.eggGuestLayout = eggGuestLayout;
    this.oqsDoubleLeftCancelBtnView = oqsDoubleLeftCancelBtnView;
    this.oqsDoubleRightConfirmBtnView = oqsDoubleRightConfirmBtnView;
    this.oqsSingleConfirmBtnView = oqsSingleConfirmBtnView;
    this.tvCenterMsg = tvCenterMsg;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDlgMsgNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for callers that attach the view themselves, for example by setting it as a
    // dialog or activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDlgMsgNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root layout params matching
    // that parent without adding it. Adding is then done only when attachToParent is true, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.alert_dlg_msg_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDlgMsgNew2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path can report which view was
    // missing.
    int id;
    missingId: {
      // Casting first means a root of any other type throws ClassCastException, not the
      // missing-view exception below.
      ConstraintLayout conDlgRoot = (ConstraintLayout) rootView;

      id = R.id.con_double_oqs_btn_container;
      // Lookups run in this fixed order. When several views are missing, only the first in this
      // order is reported.
      ConstraintLayout conDoubleOqsBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (conDoubleOqsBtnContainer == null) {
        break missingId;
      }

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

      id = R.id.oqs_double_left_cancel_btn_view;
      // Both double-button views and the single confirm view are required at once, so the layout
      // must contain all three even if only one arrangement is shown at a time.
      OqsCommonButtonRoundView oqsDoubleLeftCancelBtnView = ViewBindings.findChildViewById(rootView, id);
      if (oqsDoubleLeftCancelBtnView == null) {
        break missingId;
      }

      id = R.id.oqs_double_right_confirm_btn_view;
      OqsCommonButtonRoundView oqsDoubleRightConfirmBtnView = ViewBindings.findChildViewById(rootView, id);
      if (oqsDoubleRightConfirmBtnView == null) {
        break missingId;
      }

      id = R.id.oqs_single_confirm_btn_view;
      OqsCommonButtonRoundView oqsSingleConfirmBtnView = ViewBindings.findChildViewById(rootView, id);
      if (oqsSingleConfirmBtnView == null) {
        break missingId;
      }

      id = R.id.tv_center_msg;
      TextView tvCenterMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterMsg == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Only reached after every check passed. The same root object goes in as both rootView and
      // conDlgRoot.
      return new AlertDlgMsgNew2Binding((ConstraintLayout) rootView, conDlgRoot,
          conDoubleOqsBtnContainer, conInnerContent, eggGuestLayout, oqsDoubleLeftCancelBtnView,
          oqsDoubleRightConfirmBtnView, oqsSingleConfirmBtnView, tvCenterMsg, tvTip);
    }
    // Converts the numeric id to its resource name for the message. The exception type is
    // NullPointerException, so callers catching a layout mismatch must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
