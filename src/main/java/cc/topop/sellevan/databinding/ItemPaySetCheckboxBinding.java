/*
 * Binds the item_pay_set_checkbox layout to typed fields for an image, a SelectCheckView and two
 * text views under a ConstraintLayout root. Both inflate overloads end in bind. bind resolves each
 * child by id and stops at the first absent one, throwing a NullPointerException that names it, so
 * any instance it builds holds four non-null views.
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
import cc.topop.sellevan.ui.widget.SelectCheckView;

public final class ItemPaySetCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final SelectCheckView scvPayBox;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  private ItemPaySetCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull SelectCheckView scvPayBox,
      @NonNull TextView tvItemName, @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.scvPayBox = scvPayBox;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaySetCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is inflated without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaySetCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout params without attaching. A true
    // flag here would make inflate return the parent, and bind would then search the wrong view.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_pay_set_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaySetCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_item_image;
      // The result is cast to the declared field type, so a view of another class under this id
      // throws ClassCastException instead of reaching the constructor.
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.scv_pay_box;
      SelectCheckView scvPayBox = ViewBindings.findChildViewById(rootView, id);
      if (scvPayBox == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemPaySetCheckboxBinding((ConstraintLayout) rootView, ivItemImage, scvPayBox,
          tvItemName, tvItemPrice);
    }
    // id still holds the lookup that failed, which is the first missing view in lookup order. If
    // scv_pay_box is absent, iv_item_image has already matched and the message names scv_pay_box,
    // even if the two text views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
