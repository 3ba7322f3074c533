/*
 * Binds the tab_menu_v2 layout, whose root LinearLayout is its only bound view. That root is
 * exposed both through getRoot and as menuRootLayout. bind does no child lookups, so it fails only
 * on a null root or on a root that is not a LinearLayout.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class TabMenuV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final LinearLayout menuRootLayout;

  private TabMenuV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuRootLayout) {
    this.rootView = rootView;
    this.menuRootLayout = menuRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMenuV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMenuV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and, when asked, added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_menu_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMenuV2Binding bind(@NonNull View rootView) {
    // Checked explicitly even though the parameter is marked non-null; a null root throws here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout menuRootLayout = (LinearLayout) rootView;

    return new TabMenuV2Binding((LinearLayout) rootView, menuRootLayout);
  }
}
