/*
 * Binds layout_points_store_header, a ConstraintLayout root with two text views and a
 * RoundCircleWithBorderImageView, to public final fields. The inflate overloads and bind share one
 * path: inflate creates the root, and bind resolves tv_cur_level, tv_go_upgrade and userImg in
 * that order, constructing the holder only when all three resolve.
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
import cc.topop.sellevan.ui.widget.RoundCircleWithBorderImageView;

public final class LayoutPointsStoreHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like the other public fields, this is non-null because bind refuses to construct without it;
     * the fields are final, so the holder keeps pointing at the views it was bound to.
     */
    @NonNull
    public final TextView tvCurLevel;

    @NonNull
    public final TextView tvGoUpgrade;

    @NonNull
    public final RoundCircleWithBorderImageView userImg;

    private LayoutPointsStoreHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCurLevel, @NonNull TextView tvGoUpgrade,
            @NonNull RoundCircleWithBorderImageView userImg) {
        this.rootView = rootView;
        this.tvCurLevel = tvCurLevel;
        this.tvGoUpgrade = tvGoUpgrade;
        this.userImg = userImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPointsStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPointsStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; false makes inflate return the header root
        // itself, which is what bind expects.
        View root = inflater.inflate(R.layout.layout_points_store_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPointsStoreHeaderBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.tv_cur_level;
            TextView tvCurLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCurLevel == null) {
                break missingId;
            }

            id = R.id.tv_go_upgrade;
            TextView tvGoUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGoUpgrade == null) {
                break missingId;
            }

            id = R.id.userImg;
            RoundCircleWithBorderImageView userImg = ViewBindings.findChildViewById(rootView, id);
            if (userImg == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout for this cast; a different root type
            // throws ClassCastException even when all three children exist.
            return new LayoutPointsStoreHeaderBinding((ConstraintLayout) rootView, tvCurLevel,
                    tvGoUpgrade, userImg);
        }
        // id holds whichever of the three lookups failed first, for example R.id.userImg when only
        // the image view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
