/*
 * Binds layout_pop_recharge, a close image, an inner ConstraintLayout, a PayItemListView, an
 * OqsCommonButtonView and a text view, and holds each in a public final field once bind has found
 * it. Either inflate overload creates the root and passes it to bind. bind checks the five ids in
 * turn and throws with the first missing id's resource name, so a holder never exists with a null
 * field.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonView;
import cc.topop.sellevan.ui.widget.PayItemListView;

public final class LayoutPopRechargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * An inner ConstraintLayout found by id, separate from the private root, which is also typed
     * ConstraintLayout and is the view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout payContent;

    @NonNull
    public final PayItemListView rechargePayList;

    @NonNull
    public final OqsCommonButtonView tvPay;

    @NonNull
    public final TextView tvPayTypeSelect;

    private LayoutPopRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ConstraintLayout payContent, @NonNull PayItemListView rechargePayList,
            @NonNull OqsCommonButtonView tvPay, @NonNull TextView tvPayTypeSelect) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.payContent = payContent;
        this.rechargePayList = rechargePayList;
        this.tvPay = tvPay;
        this.tvPayTypeSelect = tvPayTypeSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with a null parent and no attach; the caller receives a detached
        // root and must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_pop_recharge, parent, false);
        // Attaching by hand after an unattached inflate keeps the inflater's return value as the
        // layout root; with attachToParent true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopRechargeBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.payContent;
            ConstraintLayout payContent = ViewBindings.findChildViewById(rootView, id);
            if (payContent == null) {
                break missingId;
            }

            id = R.id.rechargePayList;
            PayItemListView rechargePayList = ViewBindings.findChildViewById(rootView, id);
            if (rechargePayList == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            OqsCommonButtonView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_pay_type_select;
            TextView tvPayTypeSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTypeSelect == null) {
                break missingId;
            }

            return new LayoutPopRechargeBinding((ConstraintLayout) rootView, ivClose, payContent,
                    rechargePayList, tvPay, tvPayTypeSelect);
        }
        // With iv_close present and payContent absent, the break after the second lookup leaves id
        // at R.id.payContent, so the message names that child and no later lookup runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
