/*
 * Binds the item_post_exchange_image layout: a ConstraintLayout root holding two RoundImageViews
 * and a TextView. Inflation passes the root to bind, which looks up the three children in
 * declaration order. bind returns a binding only when all three are found; otherwise it throws a
 * NullPointerException naming the first missing one.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemPostExchangeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final RoundImageView ivImageContentMask;

  @NonNull
  public final TextView tvImageCountTip;

  private ItemPostExchangeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivImage, @NonNull RoundImageView ivImageContentMask,
      @NonNull TextView tvImageCountTip) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageContentMask = ivImageContentMask;
    this.tvImageCountTip = tvImageCountTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostExchangeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostExchangeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. addView does any
    // attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_exchange_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostExchangeImageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Looked up only after iv_image is found. If the mask is missing, id is left at
      // R.id.iv_image_content_mask, and that name appears in the exception even if
      // tv_image_count_tip is also absent.
      id = R.id.iv_image_content_mask;
      RoundImageView ivImageContentMask = ViewBindings.findChildViewById(rootView, id);
      if (ivImageContentMask == null) {
        break missingId;
      }

      id = R.id.tv_image_count_tip;
      TextView tvImageCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCountTip == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException for
      // a non-ConstraintLayout root.
      return new ItemPostExchangeImageBinding((ConstraintLayout) rootView, ivImage,
          ivImageContentMask, tvImageCountTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
