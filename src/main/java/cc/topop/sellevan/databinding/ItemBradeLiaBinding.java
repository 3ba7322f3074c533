/*
 * Wraps one inflated item_flea_market layout and holds typed references to its root and four child
 * views. Callers either inflate the layout through inflate, which always hands the new view to
 * bind, or pass an existing view straight to bind. bind looks up each required child by id and
 * throws on the first one absent, so a returned instance has every field set.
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

public final class ItemBradeLiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout cclContainer;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvTime;

  private ItemBradeLiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cclContainer, @NonNull RoundImageView ivCover,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cclContainer = cclContainer;
    this.ivCover = ivCover;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBradeLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBradeLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater build layout params for
    // the parent's type. Attaching is done by addView only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_flea_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBradeLiaBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any child is checked.
      ConstraintLayout cclContainer = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      // ViewBindings searches the views below rootView, and the result is cast to RoundImageView
      // on assignment, so a different view type under this id throws ClassCastException.
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemBradeLiaBinding((ConstraintLayout) rootView, cclContainer, ivCover,
          tvProductName, tvProductPrice, tvTime);
    }
    // Example: if only tv_time is absent, the first three lookups pass and id still holds
    // R.id.tv_time, so the message ends with that resource's name in package:id/tv_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
