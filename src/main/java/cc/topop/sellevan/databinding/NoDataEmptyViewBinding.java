/*
 * Binds the no_data_empty_view layout: a ConstraintLayout root that also serves as conEmptyView
 * and holds an ImageView and a TextView. The inflate methods pass their root to bind, which casts
 * it and finds the image, then the text. It throws a NullPointerException naming whichever is
 * missing first.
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

public final class NoDataEmptyViewBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This is not a separate child: bind stores the root here as well as in rootView, so both
     * fields point to one view.
     */
    @NonNull
    public final ConstraintLayout conEmptyView;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final TextView tvNoData;
    
    private NoDataEmptyViewBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout conEmptyView, @NonNull final ImageView ivNoData, @NonNull final TextView tvNoData) {
        this.rootView = rootView;
        this.conEmptyView = conEmptyView;
        this.ivNoData = ivNoData;
        this.tvNoData = tvNoData;
    }
    
    @NonNull
    public static NoDataEmptyViewBinding bind(@NonNull final View rootView) {
        final ConstraintLayout conEmptyView = (ConstraintLayout)rootView;
        final ImageView ivNoData = ViewBindings.findChildViewById(rootView, R.id.iv_no_data);
        // This prefix is shared by both error messages; getResourceName appends the full
        // package:id/name form of the missing ID.
        final String message = "Missing required view with ID: ";
        if (ivNoData == null) {
            throw new NullPointerException(message.concat(rootView.getResources().getResourceName(R.id.iv_no_data)));
        }
        final TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tv_no_data);
        if (tvNoData == null) {
            throw new NullPointerException(message.concat(rootView.getResources().getResourceName(R.id.tv_no_data)));
        }
        return new NoDataEmptyViewBinding(conEmptyView, conEmptyView, ivNoData, tvNoData);
    }
    
    @NonNull
    public static NoDataEmptyViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * The parent, when given, only shapes layout params during inflation. The root is added to it
     * only when attachToParent is true, which needs viewGroup to be non-null.
     */
    @NonNull
    public static NoDataEmptyViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.no_data_empty_view, viewGroup, false);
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
