/*
 * Keeps typed references to the five required child views of the home banner item layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks the children up in
 * a fixed order and constructs the holder only when all five are found; otherwise it throws with
 * the name of the first absent ID. The fields are final, so a holder always reflects the tree it
 * was bound to.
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
import cc.topop.sellevan.ui.widget.BannerArcImageView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemHomeBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivArc;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgMask;

  @NonNull
  public final BannerArcImageView maskGradientView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after each view has been found non-null.
   */
  private ItemHomeBannerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivArc,
      @NonNull ImageView ivBg, @NonNull ImageView ivBgMask, @NonNull BannerArcImageView maskGradientView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArc = ivArc;
    this.ivBg = ivBg;
    this.ivBgMask = ivBgMask;
    this.maskGradientView = maskGradientView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params and the
    // inflated root itself is returned. Attaching is done below, and when requested it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so with both iv_bg and tv_title absent the message names iv_bg.
      id = R.id.iv_arc;
      RoundImageView ivArc = ViewBindings.findChildViewById(rootView, id);
      if (ivArc == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_mask;
      ImageView ivBgMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMask == null) {
        break missingId;
      }

      id = R.id.mask_gradient_view;
      BannerArcImageView maskGradientView = ViewBindings.findChildViewById(rootView, id);
      if (maskGradientView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeBannerLayoutBinding((ConstraintLayout) rootView, ivArc, ivBg, ivBgMask,
          maskGradientView, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
