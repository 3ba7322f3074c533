/*
 * Binds the item_wallet layout: a ConstraintLayout root holding a cover image, three text views
 * and a plain view2. Both inflate overloads end in bind, which looks up the five children in
 * declaration order and fails on the first one that is absent. The private constructor only stores
 * the references, so instances can come only from bind.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemWalletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView ivCover;

    @NonNull
    public final TextView tvCostTypeDesc;

    @NonNull
    public final TextView tvMoneyValue;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View view2;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ItemWalletBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivCover,
                              @NonNull TextView tvCostTypeDesc, @NonNull TextView tvMoneyValue,
                              @NonNull TextView tvTime, @NonNull View view2) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvCostTypeDesc = tvCostTypeDesc;
        this.tvMoneyValue = tvMoneyValue;
        this.tvTime = tvTime;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId:
        {
            // If iv_cover is missing, id stays R.id.iv_cover, the exception names it, and the
            // remaining four lookups never run.
            id = R.id.iv_cover;
            RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_cost_type_desc;
            TextView tvCostTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCostTypeDesc == null) {
                break missingId;
            }

            id = R.id.tv_money_value;
            TextView tvMoneyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyValue == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Typed as plain View, so any view carrying this id satisfies the lookup.
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemWalletBinding((ConstraintLayout) rootView, ivCover, tvCostTypeDesc,
                    tvMoneyValue, tvTime, view2);
        }
        // Reached only through a break, with id set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
