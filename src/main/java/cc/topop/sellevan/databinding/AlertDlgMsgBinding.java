/*
 * Holds typed references to the root and nine descendant views of the alert_dlg_msg layout. A
 * caller either uses an inflate overload, which inflates the layout and passes the new root to
 * bind, or calls bind on a tree it has already inflated. bind looks up each required view by id in
 * a fixed order. If every view is found it builds the binding through the private constructor;
 * otherwise it throws, naming the first id it could not find. The fields are final, so one binding
 * stays tied to one view tree.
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
import cc.topop.sellevan.ui.widget.StrokeTextView;

public final class AlertDlgMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conAlertDlgRoot;

  @NonNull
  public final ConstraintLayout conInnerContent;

  @NonNull
  public final LinearLayout eggGuestLayout;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final ImageView ivTipBg;

  @NonNull
  public final StrokeTextView tvCancelTxt;

  @NonNull
  public final TextView tvCenterMsg;

  @NonNull
  public final StrokeTextView tvConfirmTxt;

  @NonNull
  public final StrokeTextView tvTip;

  @NonNull
  public final View viewBottomGe;

  private AlertDlgMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAlertDlgRoot, @NonNull ConstraintLayout conInnerContent,
      @NonNull LinearLayout eggGuestLayout, @NonNull ImageView ivContentBg,
      @NonNull ImageView ivTipBg, @NonNull StrokeTextView tvCancelTxt,
      @NonNull TextView tvCenterMsg, @NonNull StrokeTextView tvConfirmTxt,
      @NonNull StrokeTextView tvTip, @NonNull View viewBottomGe) {
    this.rootView = rootView;
    this.conAlertDlgRoot = conAlertDlgRoot;
    this.conInnerContent = conInnerContent;
    this.eggGuestLayout = eggGuestLayout;
    this.ivContentBg = ivContentBg;
    this.ivTipBg = ivTipBg;
    this.tvCancelTxt = tvCancelTxt;
    this.tvCenterMsg = tvCenterMsg;
    this.tvConfirmTxt = tvConfirmTxt;
    this.tvTip = tvTip;
    this.viewBottomGe = viewBottomGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDlgMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes from the layout file are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDlgMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. Adding the view
    // is left to the next step, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alert_dlg_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDlgMsgBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so after any break this holds the id of the
    // view that was not found.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with a ClassCastException before any
      // child lookup runs.
      ConstraintLayout conAlertDlgRoot = (ConstraintLayout) rootView;

      id = R.id.con_inner_content;
      // Searches only the descendants of rootView, not rootView itself. A null result means no
      // view in the tree carries this id.
      ConstraintLayout conInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (conInnerContent == null) {
        break missingId;
      }

      id = R.id.egg_guest_layout;
      LinearLayout eggGuestLayout = ViewBindings.findChildViewById(rootView, id);
      if (eggGuestLayout == null) {
        break missingId;
      }

      id = R.id.iv_content_bg;
      ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.iv_tip_bg;
      ImageView ivTipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTipBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel_txt;
      StrokeTextView tvCancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTxt == null) {
        break missingId;
      }

      id = R.id.tv_center_msg;
      TextView tvCenterMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterMsg == null) {
        break missingId;
      }

      id = R.id.tv_confirm_txt;
      StrokeTextView tvConfirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTxt == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      StrokeTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views, which keeps every @NonNull
      // field set.
      return new AlertDlgMsgBinding((ConstraintLayout) rootView, conAlertDlgRoot, conInnerContent,
          eggGuestLayout, ivContentBg, ivTipBg, tvCancelTxt, tvCenterMsg, tvConfirmTxt, tvTip,
          viewBottomGe);
    }
    // Example: if tv_cancel_txt and tv_tip are both absent, the block breaks at tv_cancel_txt
    // first, so the message names only that resource. getResourceName returns the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
