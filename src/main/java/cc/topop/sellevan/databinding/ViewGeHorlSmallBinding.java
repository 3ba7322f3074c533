/*
 * Binds the view_ge_horl_small layout, whose root is the only view it refers to. The root is
 * exposed both through getRoot and as viewGeSmall. inflate creates the tree and calls bind, which
 * rejects a null root and passes the same view for both fields without any lookup or cast.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class ViewGeHorlSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as rootView; bind passes the root for both constructor arguments.
   */
  @NonNull
  public final View viewGeSmall;

  private ViewGeHorlSmallBinding(@NonNull View rootView, @NonNull View viewGeSmall) {
    this.rootView = rootView;
    this.viewGeSmall = viewGeSmall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeHorlSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeHorlSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_ge_horl_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeHorlSmallBinding bind(@NonNull View rootView) {
    // The sole check bind makes; a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is passed twice, so viewGeSmall and getRoot return the same view.
    return new ViewGeHorlSmallBinding(rootView, rootView);
  }
}
