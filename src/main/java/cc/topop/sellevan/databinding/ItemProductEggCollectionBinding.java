/*
 * Binds the item_product_egg_collection layout, a ConstraintLayout root holding one required
 * ImageView. inflate builds the tree and passes its root to bind, which finds the image by id and
 * either returns the binding or throws a NullPointerException naming the id. The field keeps its
 * spelling because it follows the layout id iv_procuct_collection_image.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemProductEggCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProcuctCollectionImage;

  private ItemProductEggCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProcuctCollectionImage) {
    this.rootView = rootView;
    this.ivProcuctCollectionImage = ivProcuctCollectionImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductEggCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductEggCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; it is attached separately when
    // attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.item_product_egg_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductEggCollectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only way out of this block without a result is a missing
    // iv_procuct_collection_image, so the message can only name that id.
    missingId: {
      id = R.id.iv_procuct_collection_image;
      ImageView ivProcuctCollectionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProcuctCollectionImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even when
      // the image was found.
      return new ItemProductEggCollectionBinding((ConstraintLayout) rootView,
          ivProcuctCollectionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
