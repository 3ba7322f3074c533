/*
 * Binds the layout_ge_ltrb layout, which has a single required child, include_ge_bottom, exposed
 * as a nested binding. inflate loads the layout and calls bind. bind throws a NullPointerException
 * naming include_ge_bottom when that view is absent; otherwise it casts the root to
 * ConstraintLayout.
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

public final class LayoutGeLtrbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutItemCommonGeBCoreBinding includeGeBottom;

  private LayoutGeLtrbBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemCommonGeBCoreBinding includeGeBottom) {
    this.rootView = rootView;
    this.includeGeBottom = includeGeBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeLtrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeLtrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, which calls addView only when attachToParent is true;
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ge_ltrb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeLtrbBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can ever report is include_ge_bottom.
    missingId: {
      id = R.id.include_ge_bottom;
      View includeGeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeGeBottom == null) {
        break missingId;
      }
      // The found include root is wrapped by the bottom include's own binding before the instance
      // is built.
      LayoutItemCommonGeBCoreBinding binding_includeGeBottom = LayoutItemCommonGeBCoreBinding.bind(includeGeBottom);

      return new LayoutGeLtrbBinding((ConstraintLayout) rootView, binding_includeGeBottom);
    }
    // Example: if the layout lacks include_ge_bottom, the exception text is the fixed prefix
    // followed by that id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
