/*
 * Binds the empty-state item layout item_egg_cabinet_no_data: an image and a recommendation text
 * under a ConstraintLayout root. inflate creates the views and bind resolves both children,
 * throwing if either is absent.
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

public final class ItemEggCabinetNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageNoData;

  @NonNull
  public final TextView tvRecommend;

  private ItemEggCabinetNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageNoData, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.ivImageNoData = ivImageNoData;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEggCabinetNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEggCabinetNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to the parent is done by hand after inflating, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_egg_cabinet_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEggCabinetNoDataBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, so if both children are missing the error reports
    // iv_image_no_data.
    missingId: {
      id = R.id.iv_image_no_data;
      ImageView ivImageNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivImageNoData == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemEggCabinetNoDataBinding((ConstraintLayout) rootView, ivImageNoData,
          tvRecommend);
    }
    // For example, a layout with the image but no tv_recommend yields the message ending in
    // tv_recommend's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
