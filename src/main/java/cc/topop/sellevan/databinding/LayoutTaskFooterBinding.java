/*
 * Binds layout_task_footer, a ConstraintLayout root with a single required child View, following
 * the same inflate-then-bind sequence as the other binding classes here.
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

public final class LayoutTaskFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a plain View; final and non-null once the binding exists.
   */
  @NonNull
  public final View viewTaskBg;

  private LayoutTaskFooterBinding(@NonNull ConstraintLayout rootView, @NonNull View viewTaskBg) {
    this.rootView = rootView;
    this.viewTaskBg = viewTaskBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, because attachment is never delegated to the inflater.
    View root = inflater.inflate(R.layout.layout_task_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_task_bg;
      // Searches beneath rootView; a null result means the layout lacks view_task_bg.
      View viewTaskBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskBg == null) {
        break missingId;
      }

      return new LayoutTaskFooterBinding((ConstraintLayout) rootView, viewTaskBg);
    }
    // Reports the missing ID by resource name, e.g. package:id/view_task_bg, through a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
