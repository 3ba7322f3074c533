/*
 * Binds the nine named children of layout_points_ex_product_detail_content (an ExPointMoneyView, a
 * LinearLayout, two image views and five text views) to public final fields of one holder. Both
 * inflate overloads hand the fresh root to bind, which checks the children in declaration order
 * and builds the holder only when all nine exist. The root is kept private and reached through
 * getRoot, typed as ConstraintLayout.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutPointsExProductDetailContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExPointMoneyView exPointMoneyView;

    @NonNull
    public final LinearLayout lableLayout;

    @NonNull
    public final ImageView productLimitTime;

    @NonNull
    public final ImageView productNewItem;

    @NonNull
    public final TextView tvExDetailTitle;

    @NonNull
    public final TextView tvLimitCount;

    @NonNull
    public final TextView tvPostageDesc;

    @NonNull
    public final TextView tvStampCount;

    @NonNull
    public final TextView tvStockCount;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private LayoutPointsExProductDetailContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExPointMoneyView exPointMoneyView, @NonNull LinearLayout lableLayout,
            @NonNull ImageView productLimitTime, @NonNull ImageView productNewItem,
            @NonNull TextView tvExDetailTitle, @NonNull TextView tvLimitCount,
            @NonNull TextView tvPostageDesc, @NonNull TextView tvStampCount,
            @NonNull TextView tvStockCount) {
        this.rootView = rootView;
        this.exPointMoneyView = exPointMoneyView;
        this.lableLayout = lableLayout;
        this.productLimitTime = productLimitTime;
        this.productNewItem = productNewItem;
        this.tvExDetailTitle = tvExDetailTitle;
        this.tvLimitCount = tvLimitCount;
        this.tvPostageDesc = tvPostageDesc;
        this.tvStampCount = tvStampCount;
        this.tvStockCount = tvStockCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPointsExProductDetailContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPointsExProductDetailContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, supplies layout params for the root, while false keeps the inflater
        // from attaching, so the return value is the layout's own root and bind receives it.
        View root = inflater.inflate(R.layout.layout_points_ex_product_detail_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPointsExProductDetailContentBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.ex_point_money_view;
            // The generic lookup result takes the type of this variable, so a view that has this
            // id but is of another class fails here with ClassCastException, not with the
            // missing-view message.
            ExPointMoneyView exPointMoneyView = ViewBindings.findChildViewById(rootView, id);
            if (exPointMoneyView == null) {
                break missingId;
            }

            id = R.id.lableLayout;
            LinearLayout lableLayout = ViewBindings.findChildViewById(rootView, id);
            if (lableLayout == null) {
                break missingId;
            }

            id = R.id.product_limit_time;
            ImageView productLimitTime = ViewBindings.findChildViewById(rootView, id);
            if (productLimitTime == null) {
                break missingId;
            }

            id = R.id.product_new_item;
            ImageView productNewItem = ViewBindings.findChildViewById(rootView, id);
            if (productNewItem == null) {
                break missingId;
            }

            id = R.id.tv_ex_detail_title;
            TextView tvExDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExDetailTitle == null) {
                break missingId;
            }

            id = R.id.tv_limit_count;
            TextView tvLimitCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitCount == null) {
                break missingId;
            }

            id = R.id.tv_postage_desc;
            TextView tvPostageDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPostageDesc == null) {
                break missingId;
            }

            id = R.id.tv_stamp_count;
            TextView tvStampCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStampCount == null) {
                break missingId;
            }

            id = R.id.tv_stock_count;
            TextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStockCount == null) {
                break missingId;
            }

            // The cast needs rootView itself to be a ConstraintLayout; it runs only after all nine
            // lookups succeed, so a root of the wrong type that also lacks children reports the
            // missing id first.
            return new LayoutPointsExProductDetailContentBinding((ConstraintLayout) rootView,
                    exPointMoneyView, lableLayout, productLimitTime, productNewItem, tvExDetailTitle,
                    tvLimitCount, tvPostageDesc, tvStampCount, tvStockCount);
        }
        // If exPointMoneyView and tvStockCount are both absent, the first break leaves id at
        // R.id.ex_point_money_view, so only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
