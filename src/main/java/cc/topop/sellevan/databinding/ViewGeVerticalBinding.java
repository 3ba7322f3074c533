/*
 * Holds the root view inflated from the view_ge_vertical layout, which binds no child views;
 * inflate builds the view tree and bind wraps an existing one.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class ViewGeVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewGeVerticalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ViewGeVerticalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewGeVerticalBinding(rootView);
  }

  @NonNull
  public static ViewGeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params; when attachToParent is true,
    // parent must be non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.view_ge_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
