/*
 * Binds the layout_item_common_ge_rt layout: a ConstraintLayout root with two View children,
 * view_ge_top_lt_ge and view_right_ge. inflate feeds the new root to bind. bind is also the entry
 * point for a view already in a tree, such as the include that LayoutItemCommonGeTCommonBinding
 * passes in.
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

public final class LayoutItemCommonGeRtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewGeTopLtGe;

  @NonNull
  public final View viewRightGe;

  private LayoutItemCommonGeRtBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewGeTopLtGe, @NonNull View viewRightGe) {
    this.rootView = rootView;
    this.viewGeTopLtGe = viewGeTopLtGe;
    this.viewRightGe = viewRightGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeRtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_common_ge_rt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeRtBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Lookups run in order, so if both ids are absent the exception names view_ge_top_lt_ge: the
    // block is left before view_right_ge is searched.
    missingId: {
      id = R.id.view_ge_top_lt_ge;
      View viewGeTopLtGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGeTopLtGe == null) {
        break missingId;
      }

      id = R.id.view_right_ge;
      View viewRightGe = ViewBindings.findChildViewById(rootView, id);
      if (viewRightGe == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other view type fails here with a
      // ClassCastException rather than with the missing-id message.
      return new LayoutItemCommonGeRtBinding((ConstraintLayout) rootView, viewGeTopLtGe,
          viewRightGe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
