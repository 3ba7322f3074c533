/*
 * Wraps the view tree of the post detail header layout, a LinearLayout holding a
 * PostDetailHeadMsgView, a comment RecyclerView, a plain View and two TextViews, and hands out
 * direct references to them. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind on a root they already have. bind looks up every
 * child by id once, so later access is a plain field read.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.postnew.PostDetailHeadMsgView;

public final class LayoutPostDetailHeaderView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PostDetailHeadMsgView postNewView;

  @NonNull
  public final RecyclerView recycleComment;

  @NonNull
  public final View topline;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvRecomdTitle;

  private LayoutPostDetailHeaderView2Binding(@NonNull LinearLayout rootView,
      @NonNull PostDetailHeadMsgView postNewView, @NonNull RecyclerView recycleComment,
      @NonNull View topline, @NonNull TextView tvComment, @NonNull TextView tvRecomdTitle) {
    this.rootView = rootView;
    this.postNewView = postNewView;
    this.recycleComment = recycleComment;
    this.topline = topline;
    this.tvComment = tvComment;
    this.tvRecomdTitle = tvRecomdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostDetailHeaderView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostDetailHeaderView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always left to the step below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_post_detail_header_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostDetailHeaderView2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it runs, so on a break id holds the first missing view in the
    // order checked here, and the later views are not searched.
    missingId: {
      id = R.id.post_new_view;
      PostDetailHeadMsgView postNewView = ViewBindings.findChildViewById(rootView, id);
      if (postNewView == null) {
        break missingId;
      }

      id = R.id.recycle_comment;
      RecyclerView recycleComment = ViewBindings.findChildViewById(rootView, id);
      if (recycleComment == null) {
        break missingId;
      }

      id = R.id.topline;
      View topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_recomd_title;
      TextView tvRecomdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomdTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a LinearLayout.
      return new LayoutPostDetailHeaderView2Binding((LinearLayout) rootView, postNewView,
          recycleComment, topline, tvComment, tvRecomdTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
