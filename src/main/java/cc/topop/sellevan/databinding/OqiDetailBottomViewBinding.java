/*
 * Binds the oqi_detail_bottom_view layout, giving typed access to seven required descendants: a
 * divider View, a tips TextView, an inner ConstraintLayout and four ImageViews. bind checks them
 * one at a time in field order and throws a NullPointerException naming the first ID it cannot
 * find. It then casts the root and builds the binding. Both inflate overloads end in bind, and
 * getRoot returns the outer root.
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

public final class OqiDetailBottomViewBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View allTipsLine;
    @NonNull
    public final TextView alltipsText;
    /**
     * Despite its name, this is a descendant found by ID beneath the root, so it differs from the
     * view held in rootView and returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout conRootView;
    @NonNull
    public final ImageView ivBuyAll;
    @NonNull
    public final ImageView ivBuyFive;
    @NonNull
    public final ImageView ivBuyOne;
    @NonNull
    public final ImageView ivBuyTen;
    
    private OqiDetailBottomViewBinding(@NonNull final ConstraintLayout rootView, @NonNull final View allTipsLine, @NonNull final TextView alltipsText, @NonNull final ConstraintLayout conRootView, @NonNull final ImageView ivBuyAll, @NonNull final ImageView ivBuyFive, @NonNull final ImageView ivBuyOne, @NonNull final ImageView ivBuyTen) {
        this.rootView = rootView;
        this.allTipsLine = allTipsLine;
        this.alltipsText = alltipsText;
        this.conRootView = conRootView;
        this.ivBuyAll = ivBuyAll;
        this.ivBuyFive = ivBuyFive;
        this.ivBuyOne = ivBuyOne;
        this.ivBuyTen = ivBuyTen;
    }
    
    /**
     * A layout missing both iv_buy_five and iv_buy_ten reports only iv_buy_five. The lookups run
     * all, five, one, ten, and the first failure throws.
     */
    @NonNull
    public static OqiDetailBottomViewBinding bind(@NonNull final View view) {
        // This prefix is shared by all seven failure messages; getResourceName adds the
        // package:id/name form of the missing ID.
        final String message = "Missing required view with ID: ";
        final View allTipsLine = ViewBindings.findChildViewById(view, R.id.allTipsLine);
        if (allTipsLine == null) {
            throw new NullPointerException(message.concat(view.getResources().getResourceName(R.id.allTipsLine)));
        }
        final TextView alltipsText = ViewBindings.findChildViewById(view, R.id.alltipsText);
        if (alltipsText == null) {
            throw new NullPointerException(message.concat(view.getResources().getResourceName(R.id.alltipsText)));
        }
        final ConstraintLayout conRootView = ViewBindings.findChildViewById(view, R.id.con_root_view);
        if (conRootView == null) {
            throw new NullPointerException(message.concat(view.getResources().getResourceName(R.id.con_root_view)));
        }
        final ImageView ivBuyAll = ViewBindings.findChildViewById(view, R.id.iv_buy_all);
        if (ivBuyAll == null) {
            throw new NullPointerException(message.concat(view.getResources().getResourceName(R.id.iv_buy_all)));
        }
        final ImageView ivBuyFive = ViewBindings.findChildViewById(view, R.id.iv_buy_five);
        if (ivBuyFive == null) {
            throw new NullPointerException(message.concat(view.getResources().getResourceName(R.id.iv_buy_five)));
        }
        final ImageView ivBuyOne = ViewBindings.findChildViewById(view, R.id.iv_buy_one);
        if (ivBuyOne == null) {
            throw new NullPointerException(message.concat(view.getResources().getResourceName(R.id.iv_buy_one)));
        }
        final ImageView ivBuyTen = ViewBindings.findChildViewById(view, R.id.iv_buy_ten);
        if (ivBuyTen == null) {
            throw new NullPointerException(message.concat(view.getResources().getResourceName(R.id.iv_buy_ten)));
        }
        // The cast happens only after all seven lookups succeed, so a root that is not a
        // ConstraintLayout surfaces as ClassCastException here.
        return new OqiDetailBottomViewBinding((ConstraintLayout)view, allTipsLine, alltipsText, conRootView, ivBuyAll, ivBuyFive, ivBuyOne, ivBuyTen);
    }
    
    /**
     * This parentless form gets no layout params from a parent and no attachment.
     */
    @NonNull
    public static OqiDetailBottomViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * Inflates without attaching, so the parent contributes layout params only. With
     * attachToParent true the root is added explicitly, which requires a non-null viewGroup.
     */
    @NonNull
    public static OqiDetailBottomViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.oqi_detail_bottom_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
