/*
 * Binds the header message block of a post: a ConstraintLayout root, a nested include bound
 * through LayoutPostListTopMsgBinding, and a RecyclerView for head images. bind wraps the included
 * subtree in its own binding object, so that layout's children are reached through
 * includePostListTopMsg rather than directly. A failure at either level ends as a
 * NullPointerException naming the missing id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutPostHeadMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; the layout's root itself is exposed under this name, so
   * no lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final LayoutPostListTopMsgBinding includePostListTopMsg;

  @NonNull
  public final RecyclerView recyHeadImg;

  private LayoutPostHeadMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRoot,
      @NonNull LayoutPostListTopMsgBinding includePostListTopMsg,
      @NonNull RecyclerView recyHeadImg) {
    this.rootView = rootView;
    this.containerRoot = containerRoot;
    this.includePostListTopMsg = includePostListTopMsg;
    this.recyHeadImg = recyHeadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostHeadMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostHeadMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_post_head_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostHeadMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root of the wrong type fails here with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout containerRoot = (ConstraintLayout) rootView;

      id = R.id.include_post_list_top_msg;
      View includePostListTopMsg = ViewBindings.findChildViewById(rootView, id);
      if (includePostListTopMsg == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws with its own missing
      // id, so a gap inside the include surfaces before recy_head_img is looked at.
      LayoutPostListTopMsgBinding binding_includePostListTopMsg = LayoutPostListTopMsgBinding.bind(includePostListTopMsg);

      id = R.id.recy_head_img;
      RecyclerView recyHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (recyHeadImg == null) {
        break missingId;
      }

      return new LayoutPostHeadMsgBinding((ConstraintLayout) rootView, containerRoot,
          binding_includePostListTopMsg, recyHeadImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
