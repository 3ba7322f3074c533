/*
 * Binds the activity_login_password layout's password and phone fields, agreement view and two
 * text views to final fields. The inflate overloads inflate the layout and call bind, which checks
 * five ids in the order the fields are declared. bind constructs the binding only when all five
 * resolve. The first id not found ends bind with a NullPointerException naming it, so callers
 * never receive a binding with a null field.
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
import cc.topop.sellevan.ui.widget.LoginAgreeView;

public final class ActivityLoginPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etInputPassword;

    @NonNull
    public final EditText etInputPhoneNumber;

    @NonNull
    public final LoginAgreeView loginAgree;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginTip;

    /**
     * The parameter order matches the lookups in bind; the two EditText parameters share a type,
     * so swapping them at the call would compile but fill the wrong fields.
     */
    private ActivityLoginPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etInputPassword, @NonNull EditText etInputPhoneNumber,
            @NonNull LoginAgreeView loginAgree, @NonNull TextView tvLogin,
            @NonNull TextView tvLoginTip) {
        this.rootView = rootView;
        this.etInputPassword = etInputPassword;
        this.etInputPhoneNumber = etInputPhoneNumber;
        this.loginAgree = loginAgree;
        this.tvLogin = tvLogin;
        this.tvLoginTip = tvLoginTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToParent false, so no container is touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the addView below is the only
        // attach and happens at most once.
        View root = inflater.inflate(R.layout.activity_login_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginPasswordBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        // Example: a layout lacking only tv_login passes the first three checks and breaks with id
        // equal to R.id.tv_login, so tv_login_tip is never looked up.
        missingId: {
            id = R.id.et_input_password;
            EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
            if (etInputPassword == null) {
                break missingId;
            }

            id = R.id.et_input_phone_number;
            EditText etInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etInputPhoneNumber == null) {
                break missingId;
            }

            id = R.id.loginAgree;
            LoginAgreeView loginAgree = ViewBindings.findChildViewById(rootView, id);
            if (loginAgree == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_login_tip;
            TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTip == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the layout's root is of
            // another type.
            return new ActivityLoginPasswordBinding((ConstraintLayout) rootView, etInputPassword,
                    etInputPhoneNumber, loginAgree, tvLogin, tvLoginTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
