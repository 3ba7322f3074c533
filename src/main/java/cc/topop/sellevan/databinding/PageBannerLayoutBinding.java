/*
 * Binds the page_banner_layout, pairing a NormalBannerLayout with a SleTextButton under one
 * ConstraintLayout root. bind looks up the banner first and the button second, throwing a
 * NullPointerException with the missing ID's resource name. It builds the binding only when both
 * exist.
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
import cc.topop.sellevan.ui.widget.NormalBannerLayout;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class PageBannerLayoutBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final NormalBannerLayout bannerLayout;
    @NonNull
    public final SleTextButton tvPage;
    
    private PageBannerLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final NormalBannerLayout bannerLayout, @NonNull final SleTextButton tvPage) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.tvPage = tvPage;
    }
    
    /**
     * Only the button check is inverted: success returns from inside the if, and falling through
     * means tv_page was missing. A layout lacking both views reports banner_layout, since that
     * check runs first.
     */
    @NonNull
    public static PageBannerLayoutBinding bind(@NonNull final View rootView) {
        final NormalBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, R.id.banner_layout);
        if (bannerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.banner_layout)));
        }
        final SleTextButton tvPage = ViewBindings.findChildViewById(rootView, R.id.tv_page);
        if (tvPage != null) {
            // The root is cast only on success; a root of another type throws ClassCastException
            // here.
            return new PageBannerLayoutBinding((ConstraintLayout)rootView, bannerLayout, tvPage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_page)));
    }
    
    @NonNull
    public static PageBannerLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * The parent shapes layout params without attaching. attachToParent true adds the root and
     * then needs viewGroup to be non-null.
     */
    @NonNull
    public static PageBannerLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.page_banner_layout, viewGroup, false);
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
