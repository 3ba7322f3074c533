/*
 * Binds the item_signin_box_prize layout to six typed child views: a prize image, a LadderLayout,
 * three text views and a plain background View. inflate builds the tree and passes its root to
 * bind, which looks the children up by ID in field order. The first one not found ends the lookup
 * and produces a NullPointerException naming that ID, so a returned binding always has every field
 * set. The binding holds only final references and does no work after construction.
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
import cc.topop.sellevan.ui.widget.LadderLayout;

public final class ItemSigninBoxPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPrizeImage;

  /**
   * Typed as the app's LadderLayout. The view with ID ll_checkin_day must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LadderLayout llCheckinDay;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvPrizeBoxIndex;

  @NonNull
  public final TextView tvPrizeTitle;

  @NonNull
  public final View vBg;

  private ItemSigninBoxPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPrizeImage, @NonNull LadderLayout llCheckinDay, @NonNull TextView tvGet,
      @NonNull TextView tvPrizeBoxIndex, @NonNull TextView tvPrizeTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivPrizeImage = ivPrizeImage;
    this.llCheckinDay = llCheckinDay;
    this.tvGet = tvGet;
    this.tvPrizeBoxIndex = tvPrizeBoxIndex;
    this.tvPrizeTitle = tvPrizeTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSigninBoxPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigninBoxPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_signin_box_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigninBoxPrizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_prize_image;
      ImageView ivPrizeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeImage == null) {
        break missingId;
      }

      id = R.id.ll_checkin_day;
      LadderLayout llCheckinDay = ViewBindings.findChildViewById(rootView, id);
      if (llCheckinDay == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_prize_box_index;
      TextView tvPrizeBoxIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeBoxIndex == null) {
        break missingId;
      }

      id = R.id.tv_prize_title;
      TextView tvPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeTitle == null) {
        break missingId;
      }

      // v_bg is the last check, so it is reached only when the five views before it were all
      // found.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new ItemSigninBoxPrizeBinding((ConstraintLayout) rootView, ivPrizeImage, llCheckinDay,
          tvGet, tvPrizeBoxIndex, tvPrizeTitle, vBg);
    }
    // Example: with tv_get absent, id is R.id.tv_get at the break, and tv_prize_box_index,
    // tv_prize_title and v_bg are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
