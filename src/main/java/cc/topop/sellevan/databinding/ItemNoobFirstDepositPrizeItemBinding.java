/*
 * Holds the views of one item_noob_first_deposit_prize_item layout: two images and a title. The
 * inflate overloads inflate that layout and hand the root to bind. bind finds each child by id and
 * returns a holder only when all three exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemNoobFirstDepositPrizeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGive;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private ItemNoobFirstDepositPrizeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGive, @NonNull RoundImageView ivImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGive = ivGive;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoobFirstDepositPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoobFirstDepositPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, and the root is added by hand only when attachToParent is
    // true. In that case parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_noob_first_deposit_prize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoobFirstDepositPrizeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The checks run in a fixed order: iv_give, then iv_image, then tv_title, and the first
      // failure decides the reported id. The iv_image view must actually be a RoundImageView, or
      // the typed assignment fails with a ClassCastException.
      id = R.id.iv_give;
      ImageView ivGive = ViewBindings.findChildViewById(rootView, id);
      if (ivGive == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root of another type throws ClassCastException
      // even after every child was found.
      return new ItemNoobFirstDepositPrizeItemBinding((ConstraintLayout) rootView, ivGive, ivImage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
