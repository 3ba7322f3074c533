/*
 * Binds layout_item_common_ge_t_common, whose ConstraintLayout root contains two included
 * sub-layouts. bind finds each include by id and wraps it with that sub-layout's own binding
 * instead of exposing the included roots as plain views. Callers reach inner views through
 * includeOqiCommonLtGe and includeOqiCommonRtGe. A failure can come from this class, when an
 * include id is absent, or from a nested bind, when an include lacks its own children.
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

public final class LayoutItemCommonGeTCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutItemCommonGeLtBinding includeOqiCommonLtGe;

  @NonNull
  public final LayoutItemCommonGeRtBinding includeOqiCommonRtGe;

  private LayoutItemCommonGeTCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemCommonGeLtBinding includeOqiCommonLtGe,
      @NonNull LayoutItemCommonGeRtBinding includeOqiCommonRtGe) {
    this.rootView = rootView;
    this.includeOqiCommonLtGe = includeOqiCommonLtGe;
    this.includeOqiCommonRtGe = includeOqiCommonRtGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeTCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeTCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_common_ge_t_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeTCommonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.include_oqi_common_lt_ge;
      View includeOqiCommonLtGe = ViewBindings.findChildViewById(rootView, id);
      if (includeOqiCommonLtGe == null) {
        break missingId;
      }
      // The nested bind runs before the second include is looked up, so an error inside the first
      // include is raised before any check on include_oqi_common_rt_ge.
      LayoutItemCommonGeLtBinding binding_includeOqiCommonLtGe = LayoutItemCommonGeLtBinding.bind(includeOqiCommonLtGe);

      id = R.id.include_oqi_common_rt_ge;
      View includeOqiCommonRtGe = ViewBindings.findChildViewById(rootView, id);
      if (includeOqiCommonRtGe == null) {
        break missingId;
      }
      // LayoutItemCommonGeRtBinding.bind needs view_ge_top_lt_ge and view_right_ge under this
      // include and a ConstraintLayout include root. Otherwise its own exception or cast failure
      // escapes from here.
      LayoutItemCommonGeRtBinding binding_includeOqiCommonRtGe = LayoutItemCommonGeRtBinding.bind(includeOqiCommonRtGe);

      return new LayoutItemCommonGeTCommonBinding((ConstraintLayout) rootView,
          binding_includeOqiCommonLtGe, binding_includeOqiCommonRtGe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
