/*
 * Binds the view_ge_horl layout and exposes nothing but its root view. inflate builds the tree and
 * hands it to bind, which rejects a null root and otherwise wraps it as-is. No id lookups or casts
 * are done, so the layout's contents never cause bind to throw.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class ViewGeHorlBinding implements ViewBinding {
  /**
   * Plain View type, so the layout's root may be any view class.
   */
  @NonNull
  private final View rootView;

  private ViewGeHorlBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeHorlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeHorlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it is attached below on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_ge_horl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeHorlBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView; any non-null view is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewGeHorlBinding(rootView);
  }
}
