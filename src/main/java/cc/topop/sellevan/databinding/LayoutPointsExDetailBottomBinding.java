/*
 * Binds the views of the layout_points_ex_detail_bottom layout, a ConstraintLayout root holding an
 * ExPointMoneyView, an OqsCommonButtonRoundView and a TextView, to typed fields. Callers either
 * inflate the layout, and both inflate overloads end in bind, or pass an already inflated root
 * straight to bind. bind resolves each child by id and reaches the private constructor only after
 * all three are found, so every public field of a returned object is non-null.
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
import cc.topop.sellevan.ui.widget.ExPointMoneyView;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

public final class LayoutPointsExDetailBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExPointMoneyView exPointMoneyViewBottom;

    @NonNull
    public final OqsCommonButtonRoundView oqsExtBtnView;

    @NonNull
    public final TextView tvCost;

    private LayoutPointsExDetailBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExPointMoneyView exPointMoneyViewBottom,
            @NonNull OqsCommonButtonRoundView oqsExtBtnView, @NonNull TextView tvCost) {
        this.rootView = rootView;
        this.exPointMoneyViewBottom = exPointMoneyViewBottom;
        this.oqsExtBtnView = oqsExtBtnView;
        this.tvCost = tvCost;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPointsExDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root
        // from, so the caller gets a detached root and must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPointsExDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so that inflate returns the layout's own root rather than parent,
        // and that root is what bind needs; attaching is then done by hand, and a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_points_ex_detail_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPointsExDetailBottomBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.ex_point_money_view_bottom;
            ExPointMoneyView exPointMoneyViewBottom = ViewBindings.findChildViewById(rootView, id);
            if (exPointMoneyViewBottom == null) {
                break missingId;
            }

            id = R.id.oqs_ext_btn_view;
            OqsCommonButtonRoundView oqsExtBtnView = ViewBindings.findChildViewById(rootView, id);
            if (oqsExtBtnView == null) {
                break missingId;
            }

            id = R.id.tv_cost;
            TextView tvCost = ViewBindings.findChildViewById(rootView, id);
            if (tvCost == null) {
                break missingId;
            }

            return new LayoutPointsExDetailBottomBinding((ConstraintLayout) rootView,
                    exPointMoneyViewBottom, oqsExtBtnView, tvCost);
        }
        // id still holds the first id whose lookup failed; for example, with only tv_cost absent,
        // the message ends with a name of the form package:id/tv_cost.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
