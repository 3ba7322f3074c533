/*
 * Wraps the root of the layout_item_common_ge_left layout, which has no child fields. The root is
 * kept as a plain View.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class LayoutItemCommonGeLeftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutItemCommonGeLeftBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The return type is plain View rather than a layout class, because bind stores the root
    // without any cast.
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, since addView is called on it after
    // detached inflation.
    View root = inflater.inflate(R.layout.layout_item_common_ge_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeLeftBinding bind(@NonNull View rootView) {
    // This explicit check is needed because @NonNull is not enforced at run time; a null root
    // fails here, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so a root of any View class is accepted.
    return new LayoutItemCommonGeLeftBinding(rootView);
  }
}
