/*
 * Binds the layout_ge_ltr_no_margin layout with the same three nested bindings, lookup order and
 * failure path as LayoutGeLtrBinding; only the inflated layout resource differs. bind finds
 * include_ge_top, include_left_ge and include_right_ge in turn. It wraps each in its own binding
 * and throws a NullPointerException naming the first id it cannot find. getRoot returns the root
 * ConstraintLayout that holds the three includes.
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

public final class LayoutGeLtrNoMarginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the include_ge_top view; inner views are reached through this nested binding.
   */
  @NonNull
  public final LayoutPointsStoreGeTopBinding includeGeTop;

  @NonNull
  public final LayoutItemCommonGeLeftBinding includeLeftGe;

  @NonNull
  public final LayoutItemCommonGeRightBinding includeRightGe;

  private LayoutGeLtrNoMarginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPointsStoreGeTopBinding includeGeTop,
      @NonNull LayoutItemCommonGeLeftBinding includeLeftGe,
      @NonNull LayoutItemCommonGeRightBinding includeRightGe) {
    this.rootView = rootView;
    this.includeGeTop = includeGeTop;
    this.includeLeftGe = includeLeftGe;
    this.includeRightGe = includeRightGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeLtrNoMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeLtrNoMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource here is the only difference from LayoutGeLtrBinding's inflate.
    View root = inflater.inflate(R.layout.layout_ge_ltr_no_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeLtrNoMarginBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id still set to the lookup that returned null.
    missingId: {
      id = R.id.include_ge_top;
      View includeGeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeGeTop == null) {
        break missingId;
      }
      // Nested bind happens right after its lookup, before left and right are checked.
      LayoutPointsStoreGeTopBinding binding_includeGeTop = LayoutPointsStoreGeTopBinding.bind(includeGeTop);

      id = R.id.include_left_ge;
      View includeLeftGe = ViewBindings.findChildViewById(rootView, id);
      if (includeLeftGe == null) {
        break missingId;
      }
      LayoutItemCommonGeLeftBinding binding_includeLeftGe = LayoutItemCommonGeLeftBinding.bind(includeLeftGe);

      id = R.id.include_right_ge;
      View includeRightGe = ViewBindings.findChildViewById(rootView, id);
      if (includeRightGe == null) {
        break missingId;
      }
      LayoutItemCommonGeRightBinding binding_includeRightGe = LayoutItemCommonGeRightBinding.bind(includeRightGe);

      // Reached only when all three include roots exist; the cast requires a ConstraintLayout
      // root.
      return new LayoutGeLtrNoMarginBinding((ConstraintLayout) rootView, binding_includeGeTop,
          binding_includeLeftGe, binding_includeRightGe);
    }
    // getResourceName turns the int id into a readable package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
