/*
 * Wraps the root of a layout that exposes no child views: bind only checks and casts the root, so
 * the binding gives typed access to that ConstraintLayout and nothing else.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class ItemPostSaleVeGeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPostSaleVeGeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostSaleVeGeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostSaleVeGeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only on request, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_post_sale_ve_ge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostSaleVeGeBinding bind(@NonNull View rootView) {
    // There is no child lookup that can fail, so the only checked condition is a null root,
    // reported as NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemPostSaleVeGeBinding((ConstraintLayout) rootView);
  }
}
