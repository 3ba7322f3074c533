/*
 * Binds the layout_item_common_ge_right layout to typed fields: a ConstraintLayout root plus three
 * plain View children. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up the three ids in a fixed order and builds the instance only when all are found;
 * otherwise it throws an exception naming the first absent id. The fields are final and set once
 * in the private constructor, so a binding stays tied to the one tree it was built from.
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

public final class LayoutItemCommonGeRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewRightFill;

  @NonNull
  public final View viewRightGe;

  @NonNull
  public final View viewRightGe2;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private LayoutItemCommonGeRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewRightFill, @NonNull View viewRightGe, @NonNull View viewRightGe2) {
    this.rootView = rootView;
    this.viewRightFill = viewRightFill;
    this.viewRightGe = viewRightGe;
    this.viewRightGe2 = viewRightGe2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it to build the root's layout params without
    // attaching it; attaching is then done once, by the addView below.
    View root = inflater.inflate(R.layout.layout_item_common_ge_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeRightBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.view_right_fill;
      View viewRightFill = ViewBindings.findChildViewById(rootView, id);
      if (viewRightFill == null) {
        break missingId;
      }

      id = R.id.view_right_ge;
      View viewRightGe = ViewBindings.findChildViewById(rootView, id);
      if (viewRightGe == null) {
        break missingId;
      }

      id = R.id.view_right_ge2;
      View viewRightGe2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRightGe2 == null) {
        break missingId;
      }

      return new LayoutItemCommonGeRightBinding((ConstraintLayout) rootView, viewRightFill,
          viewRightGe, viewRightGe2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
