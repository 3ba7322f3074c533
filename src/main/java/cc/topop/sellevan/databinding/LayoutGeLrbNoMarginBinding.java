/*
 * Wraps the layout_ge_lrb_no_margin layout, whose three required children are include roots. Each
 * is wrapped in the matching included layout's binding. bind finds each include root by id and
 * binds it at once before the next lookup. The first absent id ends the walk with a
 * NullPointerException naming it. Callers get nested bindings, not raw views, and reach inner
 * views through includeGeBottom, includeLeftGe and includeRightGe.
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

public final class LayoutGeLrbNoMarginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the view with id include_ge_bottom.
   */
  @NonNull
  public final LayoutItemCommonGeBCoreBinding includeGeBottom;

  @NonNull
  public final LayoutItemCommonGeLeftBinding includeLeftGe;

  @NonNull
  public final LayoutItemCommonGeRightBinding includeRightGe;

  private LayoutGeLrbNoMarginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemCommonGeBCoreBinding includeGeBottom,
      @NonNull LayoutItemCommonGeLeftBinding includeLeftGe,
      @NonNull LayoutItemCommonGeRightBinding includeRightGe) {
    this.rootView = rootView;
    this.includeGeBottom = includeGeBottom;
    this.includeLeftGe = includeLeftGe;
    this.includeRightGe = includeRightGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeLrbNoMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeLrbNoMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent below only when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_ge_lrb_no_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeLrbNoMarginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order include_ge_bottom, include_left_ge, include_right_ge; on a break,
    // id names the one that was not found.
    missingId: {
      id = R.id.include_ge_bottom;
      View includeGeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeGeBottom == null) {
        break missingId;
      }
      // Bound before the next lookup runs, so this nested bind has already been called even if a
      // later include is missing and the whole call throws.
      LayoutItemCommonGeBCoreBinding binding_includeGeBottom = LayoutItemCommonGeBCoreBinding.bind(includeGeBottom);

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

      // Only here is rootView cast to ConstraintLayout; a root of another type throws
      // ClassCastException.
      return new LayoutGeLrbNoMarginBinding((ConstraintLayout) rootView, binding_includeGeBottom,
          binding_includeLeftGe, binding_includeRightGe);
    }
    // Example: with include_right_ge absent, id is R.id.include_right_ge, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
