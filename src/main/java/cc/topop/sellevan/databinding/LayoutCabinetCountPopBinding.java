/*
 * Wraps the cabinet count pop layout, exposing a close image, a count text view and a plain View
 * named vTip. inflate builds the tree and delegates to bind. bind requires all three children and
 * throws a NullPointerException naming the first one not found.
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

public final class LayoutCabinetCountPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCabinetCountClose;

  @NonNull
  public final TextView tvCabinetCount;

  /**
   * Typed as a plain View, so any view class with this id satisfies bind without a cast.
   */
  @NonNull
  public final View vTip;

  private LayoutCabinetCountPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCabinetCountClose, @NonNull TextView tvCabinetCount,
      @NonNull View vTip) {
    this.rootView = rootView;
    this.ivCabinetCountClose = ivCabinetCountClose;
    this.tvCabinetCount = tvCabinetCount;
    this.vTip = vTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCabinetCountPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCabinetCountPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it is done below, so the return value is
    // always the inflated root.
    View root = inflater.inflate(R.layout.layout_cabinet_count_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCabinetCountPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup jumps past the return to the error code, with id left on the view
    // that was not found. For example, a layout lacking v_tip yields a message naming v_tip.
    missingId: {
      id = R.id.iv_cabinet_count_close;
      ImageView ivCabinetCountClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCabinetCountClose == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_count;
      TextView tvCabinetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetCount == null) {
        break missingId;
      }

      id = R.id.v_tip;
      View vTip = ViewBindings.findChildViewById(rootView, id);
      if (vTip == null) {
        break missingId;
      }

      return new LayoutCabinetCountPopBinding((ConstraintLayout) rootView, ivCabinetCountClose,
          tvCabinetCount, vTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
