/*
 * Binds the new_danmu_textview layout, exposing its SleTextButton child and its ConstraintLayout
 * root as final fields. Inflation feeds bind, and bind throws a NullPointerException naming the
 * button's ID if the layout lacks it, so a returned binding holds both views.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class NewDanmuTextviewBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SleTextButton danmuTvView;
    
    private NewDanmuTextviewBinding(@NonNull final ConstraintLayout rootView, @NonNull final SleTextButton danmuTvView) {
        this.rootView = rootView;
        this.danmuTvView = danmuTvView;
    }
    
    /**
     * findChildViewById searches beneath rootView, not rootView itself, so the button must be a
     * descendant of the root. getResourceName turns the ID into its full package:id/danmuTvView
     * name for the message.
     */
    @NonNull
    public static NewDanmuTextviewBinding bind(@NonNull final View rootView) {
        final SleTextButton danmuTvView = ViewBindings.findChildViewById(rootView, R.id.danmuTvView);
        if (danmuTvView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.danmuTvView)));
        }
        return new NewDanmuTextviewBinding((ConstraintLayout)rootView, danmuTvView);
    }
    
    /**
     * This shortcut has no parent, so the view gets no parent layout params and stays detached.
     */
    @NonNull
    public static NewDanmuTextviewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static NewDanmuTextviewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.new_danmu_textview, viewGroup, false);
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
