/*
 * Binds the no_data_empty_egg_view layout, whose root ConstraintLayout doubles as the conEmptyView
 * container and holds two message texts, one of them a StrokeTextView. bind takes the root from
 * the inflate methods or from a caller and resolves both texts in order. It throws on the first
 * one missing, so the bottom text is checked before the main one.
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
import cc.topop.sellevan.ui.widget.StrokeTextView;

public final class NoDataEmptyEggViewBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This is the same object as rootView, because bind passes the cast root for both. A change to
     * one, such as visibility, applies to the other.
     */
    @NonNull
    public final ConstraintLayout conEmptyView;
    @NonNull
    public final TextView tvEmptyMsgBottomView;
    @NonNull
    public final StrokeTextView tvEmptyMsgView;
    
    private NoDataEmptyEggViewBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout conEmptyView, @NonNull final TextView tvEmptyMsgBottomView, @NonNull final StrokeTextView tvEmptyMsgView) {
        this.rootView = rootView;
        this.conEmptyView = conEmptyView;
        this.tvEmptyMsgBottomView = tvEmptyMsgBottomView;
        this.tvEmptyMsgView = tvEmptyMsgView;
    }
    
    @NonNull
    public static NoDataEmptyEggViewBinding bind(@NonNull final View rootView) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException before missing children are reported.
        final ConstraintLayout conEmptyView = (ConstraintLayout)rootView;
        final TextView tvEmptyMsgBottomView = ViewBindings.findChildViewById(rootView, R.id.tv_empty_msg_bottom_view);
        final String message = "Missing required view with ID: ";
        if (tvEmptyMsgBottomView == null) {
            throw new NullPointerException(message.concat(rootView.getResources().getResourceName(R.id.tv_empty_msg_bottom_view)));
        }
        final StrokeTextView tvEmptyMsgView = ViewBindings.findChildViewById(rootView, R.id.tv_empty_msg_view);
        if (tvEmptyMsgView == null) {
            throw new NullPointerException(message.concat(rootView.getResources().getResourceName(R.id.tv_empty_msg_view)));
        }
        return new NoDataEmptyEggViewBinding(conEmptyView, conEmptyView, tvEmptyMsgBottomView, tvEmptyMsgView);
    }
    
    @NonNull
    public static NoDataEmptyEggViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * A null viewGroup is fine for inflation but not with attachToParent true, since addView would
     * then throw NullPointerException.
     */
    @NonNull
    public static NoDataEmptyEggViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.no_data_empty_egg_view, viewGroup, false);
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
