/*
 * Binds the layout_ge_ltrb_no_margin layout in the same way as LayoutGeLtrbBinding: one required
 * include, include_ge_bottom, wrapped in LayoutItemCommonGeBCoreBinding. bind finds that include
 * by id and wraps it. If it is absent, bind throws a NullPointerException with its resource name.
 * getRoot returns the root ConstraintLayout.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutGeLtrbNoMarginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only nested binding in this layout; the root's other children get no fields.
   */
  @NonNull
  public final LayoutItemCommonGeBCoreBinding includeGeBottom;

  private LayoutGeLtrbNoMarginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemCommonGeBCoreBinding includeGeBottom) {
    this.rootView = rootView;
    this.includeGeBottom = includeGeBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeLtrbNoMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeLtrbNoMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from LayoutGeLtrbBinding's inflate; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ge_ltrb_no_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeLtrbNoMarginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exists so that the null check below can jump straight to the error path.
    missingId: {
      id = R.id.include_ge_bottom;
      View includeGeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeGeBottom == null) {
        break missingId;
      }
      LayoutItemCommonGeBCoreBinding binding_includeGeBottom = LayoutItemCommonGeBCoreBinding.bind(includeGeBottom);

      // The root is cast to ConstraintLayout here, so any other root type throws
      // ClassCastException.
      return new LayoutGeLtrbNoMarginBinding((ConstraintLayout) rootView, binding_includeGeBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view; callers catching other exception types will
    // not stop it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
