/*
 * Binds the notify_red_point layout, whose whole content is one view that serves as both root and
 * viewTitleNotifyRedPoint. bind does no child lookup and no cast, so any non-null View is
 * accepted.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class NotifyRedPointBinding implements ViewBinding
{
    @NonNull
    private final View rootView;
    @NonNull
    public final View viewTitleNotifyRedPoint;
    
    private NotifyRedPointBinding(@NonNull final View rootView, @NonNull final View viewTitleNotifyRedPoint) {
        this.rootView = rootView;
        this.viewTitleNotifyRedPoint = viewTitleNotifyRedPoint;
    }
    
    /**
     * The explicit null check is the only failure path and throws a NullPointerException with the
     * message rootView. Otherwise both fields get the same object.
     */
    @NonNull
    public static NotifyRedPointBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new NotifyRedPointBinding(rootView, rootView);
    }
    
    @NonNull
    public static NotifyRedPointBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
    
    /**
     * Layout params come from viewGroup if one is given. attachToParent true needs a non-null
     * viewGroup for addView.
     */
    @NonNull
    public static NotifyRedPointBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.notify_red_point, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
