/*
 * Gives typed access to the month_view_layout hierarchy, whose one required child is a
 * RecyclerView. Both inflate overloads build the views and hand the root to bind. bind looks up
 * the list, throws if it is absent, and stores it beside the root that getRoot returns.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class MonthViewLayoutBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyData;
    
    private MonthViewLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final RecyclerView recyData) {
        this.rootView = rootView;
        this.recyData = recyData;
    }
    
    /**
     * The child lookup runs before the cast, so a missing list is reported first. A root that is
     * not a ConstraintLayout then fails with ClassCastException.
     */
    @NonNull
    public static MonthViewLayoutBinding bind(@NonNull final View rootView) {
        final RecyclerView recyData = ViewBindings.findChildViewById(rootView, R.id.recy_data);
        if (recyData == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recy_data)));
        }
        return new MonthViewLayoutBinding((ConstraintLayout)rootView, recyData);
    }
    
    @NonNull
    public static MonthViewLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * Passing attachToRoot false lets the parent supply layout params without adding the view.
     * Attachment happens only when attachToParent is true, and that case needs a non-null
     * viewGroup.
     */
    @NonNull
    public static MonthViewLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.month_view_layout, viewGroup, false);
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
