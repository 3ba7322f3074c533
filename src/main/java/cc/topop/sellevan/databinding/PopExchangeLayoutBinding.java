/*
 * Wraps the pop_exchange_layout view tree. The inflate overloads inflate the layout and pass its
 * root to bind, which finds fifteen child views by ID and stores them as final public fields for
 * callers to read and change. The lookups run in a fixed order and stop at the first missing ID,
 * which bind reports in the exception it throws. As a result, a binding that exists always holds
 * every view, and a layout change that drops or retypes one of these IDs shows up as soon as bind
 * is called.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.ExPointMoneyView;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

public final class PopExchangeLayoutBinding implements ViewBinding {

    /**
     * Private and typed as ConstraintLayout; getRoot exposes it, so a caller can install the whole
     * dialog content as a single view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * cancelBtnView and confirmBtnView share the OqsCommonButtonRoundView type and are told apart
     * only by their IDs.
     */
    @NonNull
    public final OqsCommonButtonRoundView cancelBtnView;

    @NonNull
    public final ConstraintLayout conDoubleOqsBtnContainer;

    /**
     * The IDs con_inner_content, confirm_btn_view and tv_tip_title are also used by the prize
     * layout's binding. Each binding searches only under its own root, so the shared names do not
     * clash.
     */
    @NonNull
    public final ConstraintLayout conInnerContent;

    @NonNull
    public final OqsCommonButtonRoundView confirmBtnView;

    @NonNull
    public final ExPointMoneyView epmvMoney;

    /**
     * Typed as EditText, so callers can read and change the entered text directly; the name is
     * kept as the field's identifier.
     */
    @NonNull
    public final EditText etVaule;

    @NonNull
    public final ConstraintLayout exchangeLayout;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivSub;

    @NonNull
    public final TextView tvExchangeCountTip;

    @NonNull
    public final TextView tvLimitDesc;

    @NonNull
    public final TextView tvMoneyTip;

    @NonNull
    public final TextView tvTipTitle;

    @NonNull
    public final LinearLayout view1;

    @NonNull
    public final LinearLayout view2;

    /**
     * Private; the only caller is bind, after each of the fifteen lookups has returned a view.
     */
    private PopExchangeLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull OqsCommonButtonRoundView cancelBtnView,
            @NonNull ConstraintLayout conDoubleOqsBtnContainer,
            @NonNull ConstraintLayout conInnerContent,
            @NonNull OqsCommonButtonRoundView confirmBtnView, @NonNull ExPointMoneyView epmvMoney,
            @NonNull EditText etVaule, @NonNull ConstraintLayout exchangeLayout,
            @NonNull ImageView ivAdd, @NonNull ImageView ivSub,
            @NonNull TextView tvExchangeCountTip, @NonNull TextView tvLimitDesc,
            @NonNull TextView tvMoneyTip, @NonNull TextView tvTipTitle, @NonNull LinearLayout view1,
            @NonNull LinearLayout view2) {
        this.rootView = rootView;
        this.cancelBtnView = cancelBtnView;
        this.conDoubleOqsBtnContainer = conDoubleOqsBtnContainer;
        this.conInnerContent = conInnerContent;
        this.confirmBtnView = confirmBtnView;
        this.epmvMoney = epmvMoney;
        this.etVaule = etVaule;
        this.exchangeLayout = exchangeLayout;
        this.ivAdd = ivAdd;
        this.ivSub = ivSub;
        this.tvExchangeCountTip = tvExchangeCountTip;
        this.tvLimitDesc = tvLimitDesc;
        this.tvMoneyTip = tvMoneyTip;
        this.tvTipTitle = tvTipTitle;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unattached inflate with no parent; the caller must attach getRoot
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built against it, while attaching
        // stays a separate step below. A null parent together with attachToParent set to true
        // fails at addView.
        View root = inflater.inflate(R.layout.pop_exchange_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopExchangeLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so whichever step breaks out leaves id pointing at the
        // missing view.
        int id;
        missingId: {
            // Lookups go in this fixed order. When several views are absent, only the first one in
            // this order gets reported.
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

            // The lookup is typed to the field's declared class; if the view found under this ID
            // has a different class, the assignment fails with a ClassCastException rather than a
            // null.
            id = R.id.epmv_money;
            ExPointMoneyView epmvMoney = ViewBindings.findChildViewById(rootView, id);
            if (epmvMoney == null) {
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

            id = R.id.tv_exchange_count_tip;
            TextView tvExchangeCountTip = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeCountTip == null) {
                break missingId;
            }

            id = R.id.tv_limit_desc;
            TextView tvLimitDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitDesc == null) {
                break missingId;
            }

            id = R.id.tv_money_tip;
            TextView tvMoneyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyTip == null) {
                break missingId;
            }

            id = R.id.tv_tip_title;
            TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipTitle == null) {
                break missingId;
            }

            // view1 and view2 are the last two checks; reaching the constructor means all fifteen
            // were found.
            id = R.id.view1;
            LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Binding any other view type throws
            // ClassCastException, even when every child ID is present.
            return new PopExchangeLayoutBinding((ConstraintLayout) rootView, cancelBtnView,
                    conDoubleOqsBtnContainer, conInnerContent, confirmBtnView, epmvMoney, etVaule,
                    exchangeLayout, ivAdd, ivSub, tvExchangeCountTip, tvLimitDesc, tvMoneyTip,
                    tvTipTitle, view1, view2);
        }
        // Builds a message such as one ending in id/view2 when the last lookup fails; it is thrown
        // as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
