/*
 * Gives typed access to the views of the activity_bind_phone layout: three EditTexts, six
 * TextViews, a Guideline and an OqsCommonButtonView under a ConstraintLayout root. Callers either
 * call inflate, which builds a new view tree and passes it to bind, or call bind directly on a
 * tree that already exists. bind looks up every required ID under the root and builds an instance
 * only when all eleven are present. As a result, every public field of a returned binding is
 * non-null, and getRoot hands back the same view tree.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonView;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the very View that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Declared as TextView, so bind accepts any TextView or subclass found at et_send. A view of an
   * unrelated type at that ID would fail with a ClassCastException when assigned.
   */
  @NonNull
  public final TextView etSend;

  @NonNull
  public final EditText etVertify;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final OqsCommonButtonView tvCommit;

  @NonNull
  public final TextView tvCurrentMobileNumber;

  @NonNull
  public final TextView tvCurrentMobileNumberTip;

  @NonNull
  public final TextView tvPhoneNumLabel;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvVertifyCode;

  /**
   * Private, so instances can only come from bind, after every lookup has succeeded. It just
   * stores the references and performs no checks of its own.
   */
  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPassword, @NonNull EditText etPhoneNumber, @NonNull TextView etSend,
      @NonNull EditText etVertify, @NonNull Guideline guideline2,
      @NonNull OqsCommonButtonView tvCommit, @NonNull TextView tvCurrentMobileNumber,
      @NonNull TextView tvCurrentMobileNumberTip, @NonNull TextView tvPhoneNumLabel,
      @NonNull TextView tvPwd, @NonNull TextView tvVertifyCode) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etSend = etSend;
    this.etVertify = etVertify;
    this.guideline2 = guideline2;
    this.tvCommit = tvCommit;
    this.tvCurrentMobileNumber = tvCurrentMobileNumber;
    this.tvCurrentMobileNumberTip = tvCurrentMobileNumberTip;
    this.tvPhoneNumLabel = tvPhoneNumLabel;
    this.tvPwd = tvPwd;
    this.tvVertifyCode = tvVertifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from any parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants the view attached. The parent
    // still supplies layout params, and the call returns the inflated root instead of the parent,
    // which is the view bind must receive. Attaching is then done as a separate step.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // this fixed order. Execution reaches the return only when every lookup has succeeded.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_send;
      TextView etSend = ViewBindings.findChildViewById(rootView, id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.et_vertify;
      EditText etVertify = ViewBindings.findChildViewById(rootView, id);
      if (etVertify == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      OqsCommonButtonView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_current_mobile_number;
      TextView tvCurrentMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_current_mobile_number_tip;
      TextView tvCurrentMobileNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMobileNumberTip == null) {
        break missingId;
      }

      id = R.id.tv_phone_num_label;
      TextView tvPhoneNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_vertify_code;
      TextView tvVertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVertifyCode == null) {
        break missingId;
      }

      // The cast is unchecked. A layout whose root is not a ConstraintLayout fails here with a
      // ClassCastException rather than with the missing-view error.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, etPassword, etPhoneNumber,
          etSend, etVertify, guideline2, tvCommit, tvCurrentMobileNumber,
          tvCurrentMobileNumberTip, tvPhoneNumLabel, tvPwd, tvVertifyCode);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, a
    // missing et_send view is reported with a name ending in id/et_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
