/*
 * Binds the activity_forget_password layout. inflate builds the tree, and bind looks up six
 * required views, three EditTexts and three TextViews, in a fixed order before building the
 * instance. The first null lookup makes bind throw a NullPointerException naming that id, so no
 * partly filled binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

/**
 * Holds final view references only; reading or checking the entered values is left to the caller.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhoneNumber;

  @NonNull
  public final EditText etInputVerifyCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvResetTip;

  @NonNull
  public final TextView tvSendRepeat;

  /**
   * Private, so each instance passes through bind's null checks first.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputPassword, @NonNull EditText etInputPhoneNumber,
      @NonNull EditText etInputVerifyCode, @NonNull TextView tvLogin, @NonNull TextView tvResetTip,
      @NonNull TextView tvSendRepeat) {
    this.rootView = rootView;
    this.etInputPassword = etInputPassword;
    this.etInputPhoneNumber = etInputPhoneNumber;
    this.etInputVerifyCode = etInputVerifyCode;
    this.tvLogin = tvLogin;
    this.tvResetTip = tvResetTip;
    this.tvSendRepeat = tvSendRepeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root is what gets bound, whether or not a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break skips the return and reaches the throw with id on the failed lookup. Because
    // et_input_password is checked first, a layout lacking both it and tv_login reports
    // et_input_password.
    missingId: {
      id = R.id.et_input_password;
      // The found view is cast to EditText on assignment, so a view of another class under this id
      // throws ClassCastException rather than counting as absent.
      EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.et_input_phone_number;
      EditText etInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_input_verify_code;
      EditText etInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_reset_tip;
      TextView tvResetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResetTip == null) {
        break missingId;
      }

      id = R.id.tv_send_repeat;
      TextView tvSendRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRepeat == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, etInputPassword,
          etInputPhoneNumber, etInputVerifyCode, tvLogin, tvResetTip, tvSendRepeat);
    }
    // getResourceName returns the package:type/entry form; for example, an absent tv_send_repeat
    // yields a name ending in :id/tv_send_repeat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
