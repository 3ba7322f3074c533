/*
 * Binds the noob_main_footer_view layout, exposing five required descendants of a ConstraintLayout
 * root: a plain View, a nested ConstraintLayout, two TextViews and an ImageView. bind resolves
 * them in declaration order and stops at the first missing one with a NullPointerException naming
 * that ID. A layout lacking both line and topBgImg therefore reports only line. Inflation ends in
 * bind, and getRoot returns the root passed to it.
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

public final class NoobMainFooterViewBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This field is typed only as View, so callers get no widget-specific methods without casting.
     */
    @NonNull
    public final View line;
    /**
     * Found by ID beneath the root, so it is a distinct view from rootView even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout listItemContent;
    @NonNull
    public final TextView noobTipsContent;
    @NonNull
    public final ImageView topBgImg;
    @NonNull
    public final TextView tvNoobTaskTitle;
    
    private NoobMainFooterViewBinding(@NonNull final ConstraintLayout rootView, @NonNull final View line, @NonNull final ConstraintLayout listItemContent, @NonNull final TextView noobTipsContent, @NonNull final ImageView topBgImg, @NonNull final TextView tvNoobTaskTitle) {
        this.rootView = rootView;
        this.line = line;
        this.listItemContent = listItemContent;
        this.noobTipsContent = noobTipsContent;
        this.topBgImg = topBgImg;
        this.tvNoobTaskTitle = tvNoobTaskTitle;
    }
    
    /**
     * Every lookup happens before the root is cast, so a missing child is reported even when the
     * root has the wrong type. With all children present, a non-ConstraintLayout root fails with
     * ClassCastException.
     */
    @NonNull
    public static NoobMainFooterViewBinding bind(@NonNull final View rootView) {
        final View line = ViewBindings.findChildViewById(rootView, R.id.line);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.line)));
        }
        final ConstraintLayout listItemContent = ViewBindings.findChildViewById(rootView, R.id.listItemContent);
        if (listItemContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.listItemContent)));
        }
        final TextView noobTipsContent = ViewBindings.findChildViewById(rootView, R.id.noobTipsContent);
        if (noobTipsContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.noobTipsContent)));
        }
        final ImageView topBgImg = ViewBindings.findChildViewById(rootView, R.id.topBgImg);
        if (topBgImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.topBgImg)));
        }
        final TextView tvNoobTaskTitle = ViewBindings.findChildViewById(rootView, R.id.tv_noob_task_title);
        if (tvNoobTaskTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_noob_task_title)));
        }
        return new NoobMainFooterViewBinding((ConstraintLayout)rootView, line, listItemContent, noobTipsContent, topBgImg, tvNoobTaskTitle);
    }
    
    /**
     * Equivalent to inflate with no parent and no attachment.
     */
    @NonNull
    public static NoobMainFooterViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * Inflates detached with parent params, then attaches on request. A null viewGroup with
     * attachToParent true makes addView throw NullPointerException.
     */
    @NonNull
    public static NoobMainFooterViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.noob_main_footer_view, viewGroup, false);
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
