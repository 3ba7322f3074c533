/*
 * Binds the item_noob_checkin_boxs_day7 layout, whose ConstraintLayout root holds a single
 * RoundImageView, into final typed fields. inflate builds the tree and passes its root to bind,
 * which looks up that one id and either builds the binding or throws, naming the id.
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

public final class ItemNoobCheckinBoxsDay7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding keeps; other views in the layout are reached only through getRoot.
   */
  @NonNull
  public final RoundImageView ivPrizeImage;

  /**
   * Private; bind calls it only once the single lookup has returned a non-null view.
   */
  private ItemNoobCheckinBoxsDay7Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivPrizeImage) {
    this.rootView = rootView;
    this.ivPrizeImage = ivPrizeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemNoobCheckinBoxsDay7Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoobCheckinBoxsDay7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; false returns the new root, which bind needs, instead
    // of the parent.
    View root = inflater.inflate(R.layout.item_noob_checkin_boxs_day7, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoobCheckinBoxsDay7Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup the block fails only on iv_prize_image, so that is the only id the message
    // can name.
    missingId: {
      id = R.id.iv_prize_image;
      RoundImageView ivPrizeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNoobCheckinBoxsDay7Binding((ConstraintLayout) rootView, ivPrizeImage);
    }
    // Gives the full name, cc.topop.sellevan:id/iv_prize_image, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
