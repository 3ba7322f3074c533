/*
 * Binds layout_item_common_ge_t_no_padding, a ConstraintLayout root with the same two include ids
 * as LayoutItemCommonGeTCommonBinding. The difference is the right include: its view is bound with
 * LayoutItemCommonGeRtRectBinding, so includeOqiCommonRtGe exposes four inner views rather than
 * two. bind wraps each include in order and returns only when both nested bindings succeed.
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

public final class LayoutItemCommonGeTNoPaddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutItemCommonGeLtBinding includeOqiCommonLtGe;

  /**
   * Same field name and id as in LayoutItemCommonGeTCommonBinding but a different type, so code
   * moving between the two layouts must deal with viewGeTopRtGe, viewSecondRightGe and
   * viewSecondTopGe.
   */
  @NonNull
  public final LayoutItemCommonGeRtRectBinding includeOqiCommonRtGe;

  private LayoutItemCommonGeTNoPaddingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemCommonGeLtBinding includeOqiCommonLtGe,
      @NonNull LayoutItemCommonGeRtRectBinding includeOqiCommonRtGe) {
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
  public static LayoutItemCommonGeTNoPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeTNoPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root joins parent only through the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_common_ge_t_no_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeTNoPaddingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.include_oqi_common_lt_ge;
      View includeOqiCommonLtGe = ViewBindings.findChildViewById(rootView, id);
      if (includeOqiCommonLtGe == null) {
        break missingId;
      }
      LayoutItemCommonGeLtBinding binding_includeOqiCommonLtGe = LayoutItemCommonGeLtBinding.bind(includeOqiCommonLtGe);

      id = R.id.include_oqi_common_rt_ge;
      View includeOqiCommonRtGe = ViewBindings.findChildViewById(rootView, id);
      if (includeOqiCommonRtGe == null) {
        break missingId;
      }
      // Here the include must contain all four ids checked by
      // LayoutItemCommonGeRtRectBinding.bind. An include shaped for the two-view variant would
      // fail on view_ge_top_rt_ge, the first id that bind looks up.
      LayoutItemCommonGeRtRectBinding binding_includeOqiCommonRtGe = LayoutItemCommonGeRtRectBinding.bind(includeOqiCommonRtGe);

      return new LayoutItemCommonGeTNoPaddingBinding((ConstraintLayout) rootView,
          binding_includeOqiCommonLtGe, binding_includeOqiCommonRtGe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
