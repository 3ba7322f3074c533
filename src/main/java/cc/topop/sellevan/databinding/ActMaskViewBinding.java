/*
 * Binds the act_mask_view layout, whose root is itself the mask view, so bind needs no child
 * lookups and both fields refer to the same View.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class ActMaskViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View maskView;

  private ActMaskViewBinding(@NonNull View rootView, @NonNull View maskView) {
    this.rootView = rootView;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_mask_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMaskViewBinding bind(@NonNull View rootView) {
    // An explicit check, because bind does no lookup that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The mask is the root itself, not a child found by ID.
    View maskView = rootView;

    return new ActMaskViewBinding(rootView, maskView);
  }
}
