/*
 * Wraps the base activity layout, whose ConstraintLayout root holds one FrameLayout content area
 * exposed to callers. Both inflate overloads route through bind, which fails with a
 * NullPointerException if that FrameLayout is absent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutBasevmActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Content area under the root; it is non-null whenever construction through bind succeeds.
   */
  @NonNull
  public final FrameLayout baseViewContent;

  private LayoutBasevmActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseViewContent) {
    this.rootView = rootView;
    this.baseViewContent = baseViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasevmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params, so the caller decides
    // where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasevmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_basevm_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasevmActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, the labeled block either returns at once or breaks with id set
    // to baseViewContent for the error below.
    missingId: {
      id = R.id.baseViewContent;
      FrameLayout baseViewContent = ViewBindings.findChildViewById(rootView, id);
      if (baseViewContent == null) {
        break missingId;
      }

      return new LayoutBasevmActivityBinding((ConstraintLayout) rootView, baseViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
