/*
 * Binds the frag_post_detail2 layout. bind finds six children under a ConstraintLayout root in a
 * fixed order. Three of them are included layouts that are passed to their own bindings' bind
 * methods. The other three are stored as plain typed views. Both inflate overloads end in bind,
 * and the first failed lookup, here or inside a nested bind, stops binding with an exception.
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
import cc.topop.sellevan.ui.widget.PostDetailHeaderView2;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class FragPostDetail2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataEmptyViewBinding emptyView;

  @NonNull
  public final LayoutPostDetailSendCommentBinding includePostDetailSendComment;

  @NonNull
  public final LayoutPostDetailCommentZanBinding postDetailFun;

  @NonNull
  public final PostDetailHeaderView2 postDetailHeader;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View viewKeyboardMask;

  private FragPostDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataEmptyViewBinding emptyView,
      @NonNull LayoutPostDetailSendCommentBinding includePostDetailSendComment,
      @NonNull LayoutPostDetailCommentZanBinding postDetailFun,
      @NonNull PostDetailHeaderView2 postDetailHeader,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout, @NonNull View viewKeyboardMask) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.includePostDetailSendComment = includePostDetailSendComment;
    this.postDetailFun = postDetailFun;
    this.postDetailHeader = postDetailHeader;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewKeyboardMask = viewKeyboardMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPostDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPostDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.frag_post_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPostDetail2Binding bind(@NonNull View rootView) {
    // Holds the ID most recently searched at this level; IDs searched inside the nested bind calls
    // are not recorded here.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included view, and a child missing there
      // throws from that call before any later ID here is checked.
      NoDataEmptyViewBinding binding_emptyView = NoDataEmptyViewBinding.bind(emptyView);

      id = R.id.include_post_detail_send_comment;
      View includePostDetailSendComment = ViewBindings.findChildViewById(rootView, id);
      if (includePostDetailSendComment == null) {
        break missingId;
      }
      // Same pattern: the found view becomes the root of its own binding, and the resulting
      // binding, not the view, is what this class stores.
      LayoutPostDetailSendCommentBinding binding_includePostDetailSendComment = LayoutPostDetailSendCommentBinding.bind(includePostDetailSendComment);

      id = R.id.post_detail_fun;
      View postDetailFun = ViewBindings.findChildViewById(rootView, id);
      if (postDetailFun == null) {
        break missingId;
      }
      // The third included layout, bound the same way; its failures surface from its own bind.
      LayoutPostDetailCommentZanBinding binding_postDetailFun = LayoutPostDetailCommentZanBinding.bind(postDetailFun);

      // From here on, children are stored directly as views, with no nested binding.
      id = R.id.postDetailHeader;
      PostDetailHeaderView2 postDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (postDetailHeader == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_keyboard_mask;
      // Kept as a plain View, so the layout may use any view class for this ID.
      View viewKeyboardMask = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboardMask == null) {
        break missingId;
      }

      // All six lookups passed; the cast requires the root to be a ConstraintLayout.
      return new FragPostDetail2Binding((ConstraintLayout) rootView, binding_emptyView,
          binding_includePostDetailSendComment, binding_postDetailFun, postDetailHeader,
          swipeRefreshLayout, viewKeyboardMask);
    }
    // Only top-level misses arrive here: if view_keyboard_mask is absent, id equals
    // R.id.view_keyboard_mask and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
