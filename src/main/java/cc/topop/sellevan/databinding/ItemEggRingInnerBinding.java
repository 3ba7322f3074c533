/*
 * Binds the item_egg_ring_inner layout, exposing its rounded ring image and picture-count text
 * under a ConstraintLayout root. inflate builds the views and passes them to bind, which finds
 * both children by id or throws naming the missing one.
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

public final class ItemEggRingInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivEggRingItem;

  @NonNull
  public final TextView tvPicCount;

  private ItemEggRingInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivEggRingItem, @NonNull TextView tvPicCount) {
    this.rootView = rootView;
    this.ivEggRingItem = ivEggRingItem;
    this.tvPicCount = tvPicCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEggRingInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEggRingInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching; addView below
    // attaches only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_egg_ring_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEggRingInnerBinding bind(@NonNull View rootView) {
    int id;
    // iv_egg_ring_item is checked before tv_pic_count, so with both absent the error names the
    // image.
    missingId: {
      id = R.id.iv_egg_ring_item;
      RoundImageView ivEggRingItem = ViewBindings.findChildViewById(rootView, id);
      if (ivEggRingItem == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      // Reached only when both children were found; the root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ItemEggRingInnerBinding((ConstraintLayout) rootView, ivEggRingItem, tvPicCount);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
