/*
 * Binds the layout_ge_ltr layout through three nested bindings: includeGeTop uses
 * LayoutPointsStoreGeTopBinding, and the left and right includes use the common item bindings.
 * bind walks include_ge_top, include_left_ge and include_right_ge in that order, binding each
 * include root as soon as it is found. The first missing id throws a NullPointerException with its
 * resource name. The instance is built only after all three succeed.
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

public final class LayoutGeLtrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the bottom include in the lrb variant, this field's type comes from
   * LayoutPointsStoreGeTopBinding.
   */
  @NonNull
  public final LayoutPointsStoreGeTopBinding includeGeTop;

  @NonNull
  public final LayoutItemCommonGeLeftBinding includeLeftGe;

  @NonNull
  public final LayoutItemCommonGeRightBinding includeRightGe;

  private LayoutGeLtrBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGeLtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeLtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only provides layout params here; it must be non-null whenever
    // attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.layout_ge_ltr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeLtrBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the error path after the block can report which view was
    // absent.
    missingId: {
      id = R.id.include_ge_top;
      View includeGeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeGeTop == null) {
        break missingId;
      }
      // The include root is handed to the nested binding's own bind before the next id is tried.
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

      // rootView is cast to ConstraintLayout, so the layout's root must be of that type.
      return new LayoutGeLtrBinding((ConstraintLayout) rootView, binding_includeGeTop,
          binding_includeLeftGe, binding_includeRightGe);
    }
    // Example: a missing include_left_ge leaves id at R.id.include_left_ge; the message carries
    // its package:id/entry name, and include_right_ge is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
