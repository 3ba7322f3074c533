/*
 * Binds the pop_free_conflate_select_count layout to typed view references. inflate builds the
 * view tree and hands its root to bind. bind looks up twelve child views by id and passes them,
 * with the root, to the private constructor. Every field is final and set once, so a binding
 * either holds the full set of views or is never created. bind stops at the first id it cannot
 * find and throws an exception that names that id's resource.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class PopFreeConflateSelectCountBinding implements ViewBinding {
  /**
   * The inflated root is private and reachable only through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView cancelBtnView;

  @NonNull
  public final ConstraintLayout conDoubleOqsBtnContainer;

  @NonNull
  public final ConstraintLayout conInnerContent;

  @NonNull
  public final OqsCommonButtonRoundView confirmBtnView;

  @NonNull
  public final EditText etVaule;

  @NonNull
  public final ConstraintLayout exchangeLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final RoundImageView productImg;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvneedCount;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is ever left null.
   */
  private PopFreeConflateSelectCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView cancelBtnView,
      @NonNull ConstraintLayout conDoubleOqsBtnContainer,
      @NonNull ConstraintLayout conInnerContent,
      @NonNull OqsCommonButtonRoundView confirmBtnView, @NonNull EditText etVaule,
      @NonNull ConstraintLayout exchangeLayout, @NonNull ImageView ivAdd, @NonNull ImageView ivSub,
      @NonNull RoundImageView productImg, @NonNull TextView tvMax, @NonNull TextView tvTipTitle,
      @NonNull TextView tvneedCount) {
    this.rootView = rootView;
    this.cancelBtnView = cancelBtnView;
    this.conDoubleOqsBtnContainer = conDoubleOqsBtnContainer;
    this.conInnerContent = conInnerContent;
    this.confirmBtnView = confirmBtnView;
    this.etVaule = etVaule;
    this.exchangeLayout = exchangeLayout;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.productImg = productImg;
    this.tvMax = tvMax;
    this.tvTipTitle = tvTipTitle;
    this.tvneedCount = tvneedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a parent and stays detached.
   */
  @NonNull
  public static PopFreeConflateSelectCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFreeConflateSelectCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. It also makes inflate return the layout root instead of parent, and
    // the root is added by hand only when asked.
    View root = inflater.inflate(R.layout.pop_free_conflate_select_count, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFreeConflateSelectCountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that
    // failed, so the code after the block reports the first missing view in lookup order. For
    // example, if cancel_btn_view is found but con_double_oqs_btn_container is not, the error
    // names the latter even when later views are also missing. Reaching the return means all
    // twelve were found.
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

      id = R.id.et_vaule;
      EditText etVaule = ViewBindings.findChildViewById(rootView, id);
      if (etVaule == null) {
        break missingId;
      }

      id = R.id.exchangeLayout;
      ConstraintLayout exchangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.productImg;
      RoundImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tvneedCount;
      TextView tvneedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvneedCount == null) {
        break missingId;
      }

      return new PopFreeConflateSelectCountBinding((ConstraintLayout) rootView, cancelBtnView,
          conDoubleOqsBtnContainer, conInnerContent, confirmBtnView, etVaule, exchangeLayout, ivAdd,
          ivSub, productImg, tvMax, tvTipTitle, tvneedCount);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. Every
    // missing view produces a NullPointerException, not a more specific exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
