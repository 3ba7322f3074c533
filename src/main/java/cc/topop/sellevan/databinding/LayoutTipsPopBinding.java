/*
 * Inflates or wraps the layout_tips_pop view tree, whose root is a LinearLayout, and holds seven
 * required children as typed fields. These are two OqsCommonButtonRoundView buttons, two
 * ConstraintLayout containers, an inner LinearLayout and two TextViews. Both inflate overloads end
 * in bind, which searches for the children one by one and stops at the first absent id, throwing a
 * NullPointerException that names it. The root is cast to LinearLayout only after all seven are
 * found.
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

public final class LayoutTipsPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView cancelBtnView;

  @NonNull
  public final ConstraintLayout conDoubleOqsBtnContainer;

  @NonNull
  public final ConstraintLayout conInnerContent;

  @NonNull
  public final OqsCommonButtonRoundView confirmBtnView;

  @NonNull
  public final LinearLayout tipsCenterLayout;

  @NonNull
  public final TextView tvCenterMsg;

  @NonNull
  public final TextView tvTipTitle;

  private LayoutTipsPopBinding(@NonNull LinearLayout rootView,
      @NonNull OqsCommonButtonRoundView cancelBtnView,
      @NonNull ConstraintLayout conDoubleOqsBtnContainer, @NonNull ConstraintLayout conInnerContent,
      @NonNull OqsCommonButtonRoundView confirmBtnView, @NonNull LinearLayout tipsCenterLayout,
      @NonNull TextView tvCenterMsg, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.cancelBtnView = cancelBtnView;
    this.conDoubleOqsBtnContainer = conDoubleOqsBtnContainer;
    this.conInnerContent = conInnerContent;
    this.confirmBtnView = confirmBtnView;
    this.tipsCenterLayout = tipsCenterLayout;
    this.tvCenterMsg = tvCenterMsg;
    this.tvTipTitle = tvTipTitle;
  }

  /**
   * Returns the LinearLayout root itself, narrowing the View type declared by ViewBinding; it is
   * the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipsPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so the parent's layout parameters apply, then added
   * manually only when attachToParent is true, in which case parent must be non-null. Binding
   * happens after the add, so a lookup failure throws with the root already in parent.
   */
  @NonNull
  public static LayoutTipsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tips_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipsPopBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported. If the first five children are found
    // but tv_center_msg is missing, id holds R.id.tv_center_msg when the block is left. The
    // exception then names that resource, and tv_tip_title is never searched.
    missingId: {
      id = R.id.cancel_btn_view;
      OqsCommonButtonRoundView cancelBtnView = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnView == null) {
        break missingId;
      }

      id = R.id.con_double_oqs_btn_container;
      ConstraintLayout conDoubleOqsBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (conDoubleOqsBtnContainer == null) {
        break missingId;
      }

      id = R.id.con_inner_content;
      ConstraintLayout conInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (conInnerContent == null) {
        break missingId;
      }

      id = R.id.confirm_btn_view;
      OqsCommonButtonRoundView confirmBtnView = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnView == null) {
        break missingId;
      }

      id = R.id.tips_center_layout;
      LinearLayout tipsCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsCenterLayout == null) {
        break missingId;
      }

      id = R.id.tv_center_msg;
      TextView tvCenterMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterMsg == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and fails only here with
      // ClassCastException.
      return new LayoutTipsPopBinding((LinearLayout) rootView, cancelBtnView,
          conDoubleOqsBtnContainer, conInnerContent, confirmBtnView, tipsCenterLayout, tvCenterMsg,
          tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
