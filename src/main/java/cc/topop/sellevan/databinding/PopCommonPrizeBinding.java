/*
 * Wraps the pop_common_prize layout. The inflate overloads build the view tree and pass its root
 * to bind, which finds five child views by ID and keeps them as final fields, so callers reach
 * each widget without repeated lookups. bind either returns a binding whose fields are all
 * non-null or throws, naming the first ID it could not find; it never returns a partial result.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

public final class PopCommonPrizeBinding implements ViewBinding {

    /**
     * Kept private and typed as ConstraintLayout, so getRoot hands callers the layout's root type
     * without a cast on their side.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout conInnerContent;

    @NonNull
    public final OqsCommonButtonRoundView confirmBtnView;

    @NonNull
    public final RecyclerView prizeRecy;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView tvTipTitle;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     */
    private PopCommonPrizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout conInnerContent,
            @NonNull OqsCommonButtonRoundView confirmBtnView, @NonNull RecyclerView prizeRecy,
            @NonNull TextView tip, @NonNull TextView tvTipTitle) {
        this.rootView = rootView;
        this.conInnerContent = conInnerContent;
        this.confirmBtnView = confirmBtnView;
        this.prizeRecy = prizeRecy;
        this.tip = tip;
        this.tvTipTitle = tvTipTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopCommonPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params declared on the root in XML have no container to
        // be built against; use the three-argument form when the parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCommonPrizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root afterwards only on request, so the
        // parent still supplies layout params either way; passing true for attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.pop_common_prize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCommonPrizeBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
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

            id = R.id.prizeRecy;
            RecyclerView prizeRecy = ViewBindings.findChildViewById(rootView, id);
            if (prizeRecy == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tv_tip_title;
            TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipTitle == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new PopCommonPrizeBinding((ConstraintLayout) rootView, conInnerContent,
                    confirmBtnView, prizeRecy, tip, tvTipTitle);
        }
        // Example: if tip is absent, id equals R.id.tip here and the message ends with its
        // resource name in package:id/tip form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
