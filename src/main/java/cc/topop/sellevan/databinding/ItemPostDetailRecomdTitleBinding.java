/*
 * Binds the item_post_detail_recomd_title layout, whose ConstraintLayout root contains one
 * required TextView. Both inflate overloads hand the new root to bind, which finds that text view
 * by id. If it is missing, bind throws a NullPointerException naming tv_recomd_title.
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

public final class ItemPostDetailRecomdTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecomdTitle;

  private ItemPostDetailRecomdTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRecomdTitle) {
    this.rootView = rootView;
    this.tvRecomdTitle = tvRecomdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailRecomdTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailRecomdTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root rather than the parent. addView
    // attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_detail_recomd_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailRecomdTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so the error path can name only this id.
      id = R.id.tv_recomd_title;
      TextView tvRecomdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomdTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ItemPostDetailRecomdTitleBinding((ConstraintLayout) rootView, tvRecomdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
