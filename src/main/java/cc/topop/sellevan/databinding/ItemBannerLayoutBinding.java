/*
 * Binds the item_banner_layout layout: a ConstraintLayout root holding an iv_arc ImageView, a
 * MaskGradientView and a tv_title TextView. The inflate overloads inflate the layout and hand the
 * root to bind. bind resolves the three descendants in order and passes them to the private
 * constructor, and callers then use the public fields and getRoot.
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
import cc.topop.sellevan.ui.widget.MaskGradientView;

public final class ItemBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArc;

  /**
   * This is typed as MaskGradientView, so the view with ID mask_gradient_view must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final MaskGradientView maskGradientView;

  @NonNull
  public final TextView tvTitle;

  private ItemBannerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArc,
      @NonNull MaskGradientView maskGradientView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArc = ivArc;
    this.maskGradientView = maskGradientView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. The root is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching. For example, with iv_arc present but mask_gradient_view
    // absent, the block exits with id = R.id.mask_gradient_view, and tv_title is not searched.
    missingId: {
      id = R.id.iv_arc;
      ImageView ivArc = ViewBindings.findChildViewById(rootView, id);
      if (ivArc == null) {
        break missingId;
      }

      id = R.id.mask_gradient_view;
      MaskGradientView maskGradientView = ViewBindings.findChildViewById(rootView, id);
      if (maskGradientView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBannerLayoutBinding((ConstraintLayout) rootView, ivArc, maskGradientView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
