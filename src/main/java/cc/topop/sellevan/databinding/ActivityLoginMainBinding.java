/*
 * Binds the activity_login_main layout's number field, agreement view and two text views to final
 * fields. The inflate overloads build the tree and pass it to bind, which finds the four children
 * in a fixed order. bind constructs the binding only if every child exists; otherwise it throws a
 * NullPointerException naming the first absent id. getRoot returns the ConstraintLayout root that
 * bind was given.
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

public final class ActivityLoginMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etInputPhoneNumber;

    @NonNull
    public final LoginAgreeView loginAgree;

    @NonNull
    public final TextView tvLoginOrRegister;

    @NonNull
    public final TextView tvSendVertifyCode;

    /**
     * Private, so each instance comes from bind after all four lookups have succeeded.
     */
    private ActivityLoginMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etInputPhoneNumber, @NonNull LoginAgreeView loginAgree,
            @NonNull TextView tvLoginOrRegister, @NonNull TextView tvSendVertifyCode) {
        this.rootView = rootView;
        this.etInputPhoneNumber = etInputPhoneNumber;
        this.loginAgree = loginAgree;
        this.tvLoginOrRegister = tvLoginOrRegister;
        this.tvSendVertifyCode = tvSendVertifyCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is returned unattached and the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_main, parent, false);
        // attachToParent true requires a non-null parent; the view is added only after inflation
        // with attachToRoot false, so it is attached at most once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginMainBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        // Ordering example: if both loginAgree and tv_send_vertify_code are missing, the break
        // happens at loginAgree, so only that id is reported.
        missingId: {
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

            id = R.id.tv_login_or_register;
            TextView tvLoginOrRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginOrRegister == null) {
                break missingId;
            }

            id = R.id.tv_send_vertify_code;
            TextView tvSendVertifyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendVertifyCode == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ActivityLoginMainBinding((ConstraintLayout) rootView, etInputPhoneNumber,
                    loginAgree, tvLoginOrRegister, tvSendVertifyCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
