/*
 * Binds the point_layout, exposing an ImageView, a LinearLayout and two TextViews that sit under a
 * ConstraintLayout root. bind nests its lookups so each is tried only after the one before it is
 * found. The matching else branch throws a NullPointerException naming that ID, and the binding is
 * built only at the innermost level. The inflate methods feed their root into bind, and getRoot
 * returns it.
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

public final class PointLayoutBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivPoint;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView tvPointGet;
    
    private PointLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView ivPoint, @NonNull final LinearLayout llContent, @NonNull final TextView tvPoint, @NonNull final TextView tvPointGet) {
        this.rootView = rootView;
        this.ivPoint = ivPoint;
        this.llContent = llContent;
        this.tvPoint = tvPoint;
        this.tvPointGet = tvPointGet;
    }
    
    /**
     * The check order is iv_point, ll_content, tv_point, tv_point_get. If ll_content and
     * tv_point_get are both missing, only ll_content is reported, because tv_point_get is never
     * looked up.
     */
    @NonNull
    public static PointLayoutBinding bind(@NonNull final View rootView) {
        final ImageView ivPoint = ViewBindings.findChildViewById(rootView, R.id.iv_point);
        if (ivPoint != null) {
            final LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
            if (llContent != null) {
                final TextView tvPoint = ViewBindings.findChildViewById(rootView, R.id.tv_point);
                if (tvPoint != null) {
                    final TextView tvPointGet = ViewBindings.findChildViewById(rootView, R.id.tv_point_get);
                    if (tvPointGet != null) {
                        // Reached only when all four views exist, but the cast of the root to
                        // ConstraintLayout can still throw ClassCastException for another root
                        // type.
                        return new PointLayoutBinding((ConstraintLayout)rootView, ivPoint, llContent, tvPoint, tvPointGet);
                    }
                    // This throw follows the innermost if, for a missing tv_point_get. Each outer
                    // else pairs with the lookup at its own nesting level.
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_point_get)));
                }
                else {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_point)));
                }
            }
            else {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_content)));
            }
        }
        else {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_point)));
        }
    }
    
    @NonNull
    public static PointLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * Inflates detached with parent-derived params. The view is added only when attachToParent is
     * true, which requires a non-null viewGroup.
     */
    @NonNull
    public static PointLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.point_layout, viewGroup, false);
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
