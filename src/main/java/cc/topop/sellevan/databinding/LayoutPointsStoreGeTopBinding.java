/*
 * Binds layout_points_store_ge_top, whose root holds two included layouts, by wrapping each
 * include in its own binding object instead of exposing the raw views. bind finds each include's
 * root by id under this layout and passes it to that binding's own bind, so callers reach the
 * views inside each include through the nested binding's fields.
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

public final class LayoutPointsStoreGeTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutItemCommonGeLtBinding includeOqiCommonLtGe;

    @NonNull
    public final LayoutItemCommonGeRtRectBinding includeOqiCommonRtGe;

    private LayoutPointsStoreGeTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutItemCommonGeLtBinding includeOqiCommonLtGe,
            @NonNull LayoutItemCommonGeRtRectBinding includeOqiCommonRtGe) {
        this.rootView = rootView;
        this.includeOqiCommonLtGe = includeOqiCommonLtGe;
        this.includeOqiCommonRtGe = includeOqiCommonRtGe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPointsStoreGeTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPointsStoreGeTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_points_store_ge_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPointsStoreGeTopBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.include_oqi_common_lt_ge;
            // Held as a plain View, since it is only passed on to the nested bind below.
            View includeOqiCommonLtGe = ViewBindings.findChildViewById(rootView, id);
            if (includeOqiCommonLtGe == null) {
                break missingId;
            }
            // Runs only after the null check, so an absent include is reported here by its include
            // id; anything the nested bind does with the include's own children happens within
            // that call, and the message below covers only the two include ids.
            LayoutItemCommonGeLtBinding binding_includeOqiCommonLtGe = LayoutItemCommonGeLtBinding.bind(includeOqiCommonLtGe);

            id = R.id.include_oqi_common_rt_ge;
            View includeOqiCommonRtGe = ViewBindings.findChildViewById(rootView, id);
            if (includeOqiCommonRtGe == null) {
                break missingId;
            }
            // If this include is absent, the binding already built for the first include is
            // dropped and the exception below names include_oqi_common_rt_ge.
            LayoutItemCommonGeRtRectBinding binding_includeOqiCommonRtGe = LayoutItemCommonGeRtRectBinding.bind(includeOqiCommonRtGe);

            return new LayoutPointsStoreGeTopBinding((ConstraintLayout) rootView,
                    binding_includeOqiCommonLtGe, binding_includeOqiCommonRtGe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
