/*
 * Wraps the item_post_detail_head_iv_lr_ge layout, whose ConstraintLayout root holds one required
 * RoundImageView. The inflate overloads create the tree and pass it to bind. bind looks up that
 * image by id and throws a NullPointerException naming the id if it is absent.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemPostDetailHeadIvLrGeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivHeadMsgContent;

  private ItemPostDetailHeadIvLrGeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivHeadMsgContent) {
    this.rootView = rootView;
    this.ivHeadMsgContent = ivHeadMsgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailHeadIvLrGeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailHeadIvLrGeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. The parent only shapes
    // layout params, and addView attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_post_detail_head_iv_lr_ge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailHeadIvLrGeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, iv_head_msg_content is the only id the error path can report.
      id = R.id.iv_head_msg_content;
      RoundImageView ivHeadMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadMsgContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemPostDetailHeadIvLrGeBinding((ConstraintLayout) rootView, ivHeadMsgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
