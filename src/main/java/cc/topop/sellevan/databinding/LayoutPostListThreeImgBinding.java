/*
 * Binds a ConstraintLayout whose only required child is one RoundImageView with id iv_content1.
 * Use inflate to create it from the layout resource, or bind on an existing root. A missing image
 * view gives a NullPointerException naming the id, and a root of another type gives a
 * ClassCastException.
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

public final class LayoutPostListThreeImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single bound child; other views in this layout are reached only through getRoot.
   */
  @NonNull
  public final RoundImageView ivContent1;

  private LayoutPostListThreeImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivContent1) {
    this.rootView = rootView;
    this.ivContent1 = ivContent1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostListThreeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostListThreeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_post_list_three_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostListThreeImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With one lookup the labeled block has a single exit path, and id is always iv_content1 when
    // the exception is built.
    missingId: {
      id = R.id.iv_content1;
      RoundImageView ivContent1 = ViewBindings.findChildViewById(rootView, id);
      if (ivContent1 == null) {
        break missingId;
      }

      return new LayoutPostListThreeImgBinding((ConstraintLayout) rootView, ivContent1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
