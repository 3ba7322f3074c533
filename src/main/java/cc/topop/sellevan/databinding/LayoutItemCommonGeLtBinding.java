/*
 * Binds the two views of the layout_item_common_ge_lt layout to typed fields. inflate creates the
 * tree and passes its root to bind, which looks up view_ge_top_lt_ge and then view_left_ge. bind
 * returns a binding when both are found and throws a NullPointerException naming the first one
 * that is missing.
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

public final class LayoutItemCommonGeLtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget class here; the same applies to
   * viewLeftGe.
   */
  @NonNull
  public final View viewGeTopLtGe;

  @NonNull
  public final View viewLeftGe;

  private LayoutItemCommonGeLtBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewGeTopLtGe, @NonNull View viewLeftGe) {
    this.rootView = rootView;
    this.viewGeTopLtGe = viewGeTopLtGe;
    this.viewLeftGe = viewLeftGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeLtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeLtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, and the root is added to parent only on request; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_common_ge_lt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeLtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if view_ge_top_lt_ge is absent, id stays
    // R.id.view_ge_top_lt_ge and view_left_ge is not checked.
    missingId: {
      id = R.id.view_ge_top_lt_ge;
      View viewGeTopLtGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGeTopLtGe == null) {
        break missingId;
      }

      id = R.id.view_left_ge;
      View viewLeftGe = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftGe == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // children were found.
      return new LayoutItemCommonGeLtBinding((ConstraintLayout) rootView, viewGeTopLtGe, viewLeftGe);
    }
    // This is reached only by a break, so id is the id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
