/*
 * Binds the layout_item_common_ge_rt_rect layout, a ConstraintLayout root holding four plain View
 * children. Inflating goes through bind, which resolves view_ge_top_rt_ge, view_right_ge,
 * view_second_right_ge and view_second_top_ge in that order. It returns a binding only when all
 * four exist. LayoutItemCommonGeTNoPaddingBinding calls this bind on its own include, so that
 * include must carry these four ids too.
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

public final class LayoutItemCommonGeRtRectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final: set once from bind's lookups and never reassigned, so each field holds the
   * view found under this root.
   */
  @NonNull
  public final View viewGeTopRtGe;

  @NonNull
  public final View viewRightGe;

  @NonNull
  public final View viewSecondRightGe;

  @NonNull
  public final View viewSecondTopGe;

  private LayoutItemCommonGeRtRectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewGeTopRtGe, @NonNull View viewRightGe, @NonNull View viewSecondRightGe,
      @NonNull View viewSecondTopGe) {
    this.rootView = rootView;
    this.viewGeTopRtGe = viewGeTopRtGe;
    this.viewRightGe = viewRightGe;
    this.viewSecondRightGe = viewSecondRightGe;
    this.viewSecondTopGe = viewSecondTopGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeRtRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeRtRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_common_ge_rt_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeRtRectBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Example: a root with the first two ids but not view_second_right_ge leaves the block with id
    // set to that id. view_second_top_ge is then never searched, and the message names
    // view_second_right_ge.
    missingId: {
      id = R.id.view_ge_top_rt_ge;
      View viewGeTopRtGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGeTopRtGe == null) {
        break missingId;
      }

      id = R.id.view_right_ge;
      View viewRightGe = ViewBindings.findChildViewById(rootView, id);
      if (viewRightGe == null) {
        break missingId;
      }

      id = R.id.view_second_right_ge;
      View viewSecondRightGe = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondRightGe == null) {
        break missingId;
      }

      id = R.id.view_second_top_ge;
      View viewSecondTopGe = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondTopGe == null) {
        break missingId;
      }

      return new LayoutItemCommonGeRtRectBinding((ConstraintLayout) rootView, viewGeTopRtGe,
          viewRightGe, viewSecondRightGe, viewSecondTopGe);
    }
    // getResourceName turns the int id back into its package:type/name form, so the exception text
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
