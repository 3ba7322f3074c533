/*
 * Exposes the item_swap layout through one holder. inflate creates the tree from the layout, and
 * bind pulls out a rounded image and two text views by ID. The root is kept as well and is also
 * stored as container. A missing child stops bind with a NullPointerException naming that child's
 * ID, so a returned binding has every field set.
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

public final class ItemSwapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root; bind takes it from the cast root rather than by ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvProductName;

  private ItemSwapBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull RoundImageView ivContent, @NonNull TextView tvExpireTime,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.container = container;
    this.ivContent = ivContent;
    this.tvExpireTime = tvExpireTime;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order iv_content, tv_expire_time, tv_product_name. The first
    // null breaks out with id left on that ID. If tv_expire_time is absent, the message names
    // tv_expire_time, and tv_product_name is never searched.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ItemSwapBinding((ConstraintLayout) rootView, container, ivContent, tvExpireTime,
          tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
