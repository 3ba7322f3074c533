/*
 * Binds layout_post_detail_comment_zan, whose ConstraintLayout root holds three image views and
 * three text views, to public final fields. Creation runs inflate, then bind, then the private
 * constructor. bind looks up the six ids in a fixed order and stops at the first absent one, which
 * it reports by resource name in a NullPointerException. Because construction happens only after
 * all six lookups succeed, every field of a returned holder refers to a view under getRoot.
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

public final class LayoutPostDetailCommentZanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPostComment;

    @NonNull
    public final ImageView ivPostLike;

    @NonNull
    public final ImageView ivPostShare;

    @NonNull
    public final TextView tvDetailPostCommentCount;

    @NonNull
    public final TextView tvPostLikeCount;

    @NonNull
    public final TextView tvPostShare;

    /**
     * Takes the root and the six children in the same order bind finds them; it does no checks of
     * its own and relies on bind for non-null arguments.
     */
    private LayoutPostDetailCommentZanBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPostComment, @NonNull ImageView ivPostLike,
            @NonNull ImageView ivPostShare, @NonNull TextView tvDetailPostCommentCount,
            @NonNull TextView tvPostLikeCount, @NonNull TextView tvPostShare) {
        this.rootView = rootView;
        this.ivPostComment = ivPostComment;
        this.ivPostLike = ivPostLike;
        this.ivPostShare = ivPostShare;
        this.tvDetailPostCommentCount = tvDetailPostCommentCount;
        this.tvPostLikeCount = tvPostLikeCount;
        this.tvPostShare = tvPostShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPostDetailCommentZanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPostDetailCommentZanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value the layout root, which bind needs; when
        // attaching, addView places the root last among the parent's children.
        View root = inflater.inflate(R.layout.layout_post_detail_comment_zan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPostDetailCommentZanBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.iv_post_comment;
            // Each lookup result is typed by the variable it is assigned to, so a child with this
            // id that is not an ImageView fails here with ClassCastException.
            ImageView ivPostComment = ViewBindings.findChildViewById(rootView, id);
            if (ivPostComment == null) {
                break missingId;
            }

            id = R.id.iv_post_like;
            ImageView ivPostLike = ViewBindings.findChildViewById(rootView, id);
            if (ivPostLike == null) {
                break missingId;
            }

            id = R.id.iv_post_share;
            ImageView ivPostShare = ViewBindings.findChildViewById(rootView, id);
            if (ivPostShare == null) {
                break missingId;
            }

            id = R.id.tv_detail_post_comment_count;
            TextView tvDetailPostCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailPostCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_post_like_count;
            TextView tvPostLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPostLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_post_share;
            TextView tvPostShare = ViewBindings.findChildViewById(rootView, id);
            if (tvPostShare == null) {
                break missingId;
            }

            return new LayoutPostDetailCommentZanBinding((ConstraintLayout) rootView, ivPostComment,
                    ivPostLike, ivPostShare, tvDetailPostCommentCount, tvPostLikeCount, tvPostShare);
        }
        // If the first five children exist but tv_post_share does not, the last break leaves id at
        // R.id.tv_post_share, and the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
