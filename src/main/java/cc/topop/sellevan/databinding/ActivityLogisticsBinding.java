/*
 * Binds a RecyclerView and a GachaSwipeRefreshLayout from the activity_logistics layout, whose
 * root is a LinearLayout. inflate builds the tree and defers to bind, which resolves
 * recy_logistic_data and then swipe_refresh_layout. bind constructs the binding only if both
 * exist; otherwise it throws a NullPointerException that names the missing id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class ActivityLogisticsBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, unlike the other bindings here, because bind casts the root to that
     * class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyLogisticData;

    @NonNull
    public final GachaSwipeRefreshLayout swipeRefreshLayout;

    private ActivityLogisticsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyLogisticData,
            @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyLogisticData = recyLogisticData;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false); the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_logistics, parent, false);
        // Requires a non-null parent when attachToParent is true, since parent is dereferenced
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogisticsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.recy_logistic_data;
            RecyclerView recyLogisticData = ViewBindings.findChildViewById(rootView, id);
            if (recyLogisticData == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            // If only this view is missing, id equals R.id.swipe_refresh_layout at the break and
            // the message ends with that name.
            GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both lookups
            // have passed.
            return new ActivityLogisticsBinding((LinearLayout) rootView, recyLogisticData,
                    swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
