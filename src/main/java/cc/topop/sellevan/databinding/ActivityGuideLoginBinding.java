/*
 * Binds the activity_guide_login layout: inflate produces the root, attaching it only when asked,
 * and bind resolves three required children, a LoginAgreeView and two TextViews, into final
 * fields. A lookup that finds nothing stops the sequence and raises a NullPointerException
 * carrying that view's resource name. A root that is not a ConstraintLayout fails on the cast.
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
import cc.topop.sellevan.ui.widget.LoginAgreeView;

public final class ActivityGuideLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoginAgreeView loginAgree;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvWechatLogin;

  private ActivityGuideLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginAgreeView loginAgree, @NonNull TextView tvPhoneLogin,
      @NonNull TextView tvWechatLogin) {
    this.rootView = rootView;
    this.loginAgree = loginAgree;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvWechatLogin = tvWechatLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the layout root, which bind needs;
    // the manual addView below gives the same attachment.
    View root = inflater.inflate(R.layout.activity_guide_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loginAgree;
      LoginAgreeView loginAgree = ViewBindings.findChildViewById(rootView, id);
      if (loginAgree == null) {
        break missingId;
      }

      // Reached only if loginAgree was found, so with both loginAgree and tv_phone_login absent
      // the error names loginAgree alone.
      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      TextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      // Argument order must match the parameters: the two TextView arguments share a type, so
      // swapping them would still compile and silently cross the phone-login and other login
      // fields.
      return new ActivityGuideLoginBinding((ConstraintLayout) rootView, loginAgree, tvPhoneLogin,
          tvWechatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
