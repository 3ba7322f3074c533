/*
 * Binds the image row layout R.layout.item_raffledetail_detail_img to its root ConstraintLayout
 * and the single ImageView inside it. inflate creates the tree, and bind looks up img_details,
 * returning a binding or throwing if that view is absent.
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

public final class ItemRaffledetailDetailImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDetails;

  private ItemRaffledetailDetailImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDetails) {
    this.rootView = rootView;
    this.imgDetails = imgDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffledetailDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffledetailDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the view returned is the layout root, not parent.
    View root = inflater.inflate(R.layout.item_raffledetail_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffledetailDetailImgBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw below can name it if the lookup fails.
    int id;
    missingId: {
      id = R.id.img_details;
      ImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemRaffledetailDetailImgBinding((ConstraintLayout) rootView, imgDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
