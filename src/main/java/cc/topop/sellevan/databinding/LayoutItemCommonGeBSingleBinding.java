/*
 * Binds the two divider-like views of the layout_item_common_ge_b_single layout to typed fields.
 * inflate builds the tree and hands its root to bind. bind looks up view_bottom_ge and then
 * view_bottom_ge2, and throws a NullPointerException naming the first one that is missing.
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

public final class LayoutItemCommonGeBSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id passes bind without a cast error; the same
   * holds for viewBottomGe2.
   */
  @NonNull
  public final View viewBottomGe;

  @NonNull
  public final View viewBottomGe2;

  private LayoutItemCommonGeBSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewBottomGe, @NonNull View viewBottomGe2) {
    this.rootView = rootView;
    this.viewBottomGe = viewBottomGe;
    this.viewBottomGe2 = viewBottomGe2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeBSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeBSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_item_common_ge_b_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeBSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If view_bottom_ge is missing, the block exits immediately with id equal to
    // R.id.view_bottom_ge, and view_bottom_ge2 is never searched.
    missingId: {
      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge2;
      View viewBottomGe2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after both children were found.
      return new LayoutItemCommonGeBSingleBinding((ConstraintLayout) rootView, viewBottomGe,
          viewBottomGe2);
    }
    // Only reachable by a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
