/*
 * Binds layout_points_ex_product_goods_detail, a ConstraintLayout root with two text views and one
 * plain view, and exposes them as public final fields. Each inflate path ends in bind, which finds
 * the three children by id and builds the holder only if all are present; otherwise it throws with
 * the missing id's resource name.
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

public final class LayoutPointsExProductGoodsDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvExDetailMsg;

    @NonNull
    public final TextView tvExDetailMsgContent;

    /**
     * Typed as plain View, so the child with this id may be of any view class, and no narrower
     * cast can fail on it.
     */
    @NonNull
    public final View viewGeTop;

    private LayoutPointsExProductGoodsDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvExDetailMsg, @NonNull TextView tvExDetailMsgContent,
            @NonNull View viewGeTop) {
        this.rootView = rootView;
        this.tvExDetailMsg = tvExDetailMsg;
        this.tvExDetailMsgContent = tvExDetailMsgContent;
        this.viewGeTop = viewGeTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPointsExProductGoodsDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as passing no parent and no attach; the returned root is left for the caller to add
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPointsExProductGoodsDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_points_ex_product_goods_detail, parent, false);
        if (attachToParent) {
            // Added only after inflation so that the inflater returns the layout root itself for
            // bind; a true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPointsExProductGoodsDetailBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.tv_ex_detail_msg;
            TextView tvExDetailMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvExDetailMsg == null) {
                break missingId;
            }

            id = R.id.tv_ex_detail_msg_content;
            TextView tvExDetailMsgContent = ViewBindings.findChildViewById(rootView, id);
            if (tvExDetailMsgContent == null) {
                break missingId;
            }

            id = R.id.view_ge_top;
            View viewGeTop = ViewBindings.findChildViewById(rootView, id);
            if (viewGeTop == null) {
                break missingId;
            }

            return new LayoutPointsExProductGoodsDetailBinding((ConstraintLayout) rootView,
                    tvExDetailMsg, tvExDetailMsgContent, viewGeTop);
        }
        // getResourceName turns the int id into its name, such as package:id/view_ge_top when that
        // child is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
