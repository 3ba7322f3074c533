/*
 * Binds R.layout.activity_verify_code_login to one EditText and four TextView references, which
 * bind resolves from an inflated or supplied root. inflate inflates the layout without attaching
 * it, optionally adds it to the parent and then calls bind. bind throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ActivityVerifyCodeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputVerifyCode;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSendRepeat;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, after all five lookups have succeeded, so no field is ever null.
   */
  private ActivityVerifyCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputVerifyCode, @NonNull TextView tvNumber, @NonNull TextView tvOk,
      @NonNull TextView tvSendRepeat, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etInputVerifyCode = etInputVerifyCode;
    this.tvNumber = tvNumber;
    this.tvOk = tvOk;
    this.tvSendRepeat = tvSendRepeat;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * returned binding's root is the inflated view, not the parent.
   */
  @NonNull
  public static ActivityVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Order matters when diagnosing a failure: the block exits at the first missing id, so if
    // tv_ok and tv_tip are both absent, the exception names only tv_ok.
    missingId: {
      id = R.id.et_input_verify_code;
      EditText etInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_send_repeat;
      TextView tvSendRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRepeat == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityVerifyCodeLoginBinding((ConstraintLayout) rootView, etInputVerifyCode,
          tvNumber, tvOk, tvSendRepeat, tvTip);
    }
    // Converts the failed id into its full resource name for the exception message; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
