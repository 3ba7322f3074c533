/*
 * Binds the item_mind_vip_card layout, which holds a left and a right RoundImageView card, each
 * with its own text view. inflate creates the hierarchy and always hands its root to bind. bind
 * checks the four children in a fixed order and gives back either a complete binding or an
 * exception naming the first absent id, so a returned instance never holds a null view.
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

public final class ItemMindVipCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView rvCardLeft;

  @NonNull
  public final RoundImageView rvCardRight;

  @NonNull
  public final TextView tvVipOpenTipLeft;

  @NonNull
  public final TextView tvVipOpenTipRight;

  /**
   * Reached only from bind, once all four lookups have succeeded.
   */
  private ItemMindVipCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView rvCardLeft, @NonNull RoundImageView rvCardRight,
      @NonNull TextView tvVipOpenTipLeft, @NonNull TextView tvVipOpenTipRight) {
    this.rootView = rootView;
    this.rvCardLeft = rvCardLeft;
    this.rvCardRight = rvCardRight;
    this.tvVipOpenTipLeft = tvVipOpenTipLeft;
    this.tvVipOpenTipRight = tvVipOpenTipRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMindVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMindVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout params. The manual addView
    // below does the attaching, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_mind_vip_card, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMindVipCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run left card, right card, left tip, right tip. For example, if both cards exist but
    // tv_vip_open_tip_left does not, id ends as R.id.tv_vip_open_tip_left and the later right-tip
    // lookup never runs.
    missingId: {
      id = R.id.rv_card_left;
      RoundImageView rvCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvCardLeft == null) {
        break missingId;
      }

      id = R.id.rv_card_right;
      RoundImageView rvCardRight = ViewBindings.findChildViewById(rootView, id);
      if (rvCardRight == null) {
        break missingId;
      }

      id = R.id.tv_vip_open_tip_left;
      TextView tvVipOpenTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOpenTipLeft == null) {
        break missingId;
      }

      id = R.id.tv_vip_open_tip_right;
      TextView tvVipOpenTipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOpenTipRight == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemMindVipCardBinding((ConstraintLayout) rootView, rvCardLeft, rvCardRight,
          tvVipOpenTipLeft, tvVipOpenTipRight);
    }
    // The resource name, not the raw int, goes into the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
