/*
 * Binds the item_second_hand_buy layout to typed views for a list item. The root ConstraintLayout
 * doubles as cclContainer, and six children (a round image, a plain View and four text views) are
 * looked up by ID. inflate hands its view tree to bind, which either returns a binding with every
 * field set or throws, naming the first ID it could not find.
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

public final class ItemSecondHandBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView; no separate child ID stands behind it.
   */
  @NonNull
  public final ConstraintLayout cclContainer;

  @NonNull
  public final RoundImageView ivUserCover;

  @NonNull
  public final View lineGe;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvToGoBuy;

  @NonNull
  public final TextView tvUserName;

  private ItemSecondHandBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cclContainer, @NonNull RoundImageView ivUserCover,
      @NonNull View lineGe, @NonNull TextView tvExpireTime, @NonNull TextView tvPrice,
      @NonNull TextView tvToGoBuy, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cclContainer = cclContainer;
    this.ivUserCover = ivUserCover;
    this.lineGe = lineGe;
    this.tvExpireTime = tvExpireTime;
    this.tvPrice = tvPrice;
    this.tvToGoBuy = tvToGoBuy;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondHandBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondHandBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout params come from parent.
    // Attaching is then done by hand, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_second_hand_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondHandBuyBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    ConstraintLayout cclContainer = (ConstraintLayout) rootView;

    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The root has already been cast by this point, so a layout whose root is not a
    // ConstraintLayout throws ClassCastException before any child is checked.
    missingId: {
      id = R.id.iv_user_cover;
      RoundImageView ivUserCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCover == null) {
        break missingId;
      }

      // line_ge is fetched as a plain View, so a view of any class with that ID passes.
      id = R.id.line_ge;
      View lineGe = ViewBindings.findChildViewById(rootView, id);
      if (lineGe == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_to_go_buy;
      TextView tvToGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvToGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemSecondHandBuyBinding((ConstraintLayout) rootView, cclContainer, ivUserCover,
          lineGe, tvExpireTime, tvPrice, tvToGoBuy, tvUserName);
    }
    // Example: if tv_price is missing but the earlier IDs are found, id equals R.id.tv_price here
    // and the message ends with its resource name. Later IDs such as tv_to_go_buy are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
