/*
 * Binds the view_ge_bling layout, which exposes only its root view, of any View type. inflate
 * creates the tree and passes it to bind. bind checks that the root is non-null and wraps it; with
 * no children looked up and no cast, bind cannot fail on the layout's content.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class ViewGeBlingBinding implements ViewBinding {
  /**
   * Typed as plain View, so any root class the layout uses is accepted.
   */
  @NonNull
  private final View rootView;

  private ViewGeBlingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeBlingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeBlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_ge_bling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeBlingBinding bind(@NonNull View rootView) {
    // The only failure bind has: a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewGeBlingBinding(rootView);
  }
}
