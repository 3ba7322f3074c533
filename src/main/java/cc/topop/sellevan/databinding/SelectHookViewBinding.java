/*
 * Binds the select_hook_view layout, whose root is a FrameLayout, to a reference for its single
 * iv_select image. inflate creates the tree and hands it to bind, which throws with the ID's
 * resource name if the image is absent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class SelectHookViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  private SelectHookViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHookViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout's own FrameLayout. With attachToParent
    // true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.select_hook_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHookViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, not ConstraintLayout as in the other bindings here, so
      // getRoot returns a FrameLayout.
      return new SelectHookViewBinding((FrameLayout) rootView, ivSelect);
    }
    // Only a missing iv_select can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
