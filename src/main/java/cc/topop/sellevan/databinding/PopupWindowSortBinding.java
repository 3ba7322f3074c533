/*
 * Binds the popup_window_sort layout. Its root is exposed both as eggGuestLayout and through
 * getRoot, and it must contain an ff_layout child. inflate creates the tree and delegates to bind,
 * which throws a NullPointerException naming ff_layout when that child is missing.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class PopupWindowSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eggGuestLayout;

  @NonNull
  public final LinearLayout ffLayout;

  private PopupWindowSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eggGuestLayout, @NonNull LinearLayout ffLayout) {
    this.rootView = rootView;
    this.eggGuestLayout = eggGuestLayout;
    this.ffLayout = ffLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_sort, parent, false);
    // A true attachToParent requires a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSortBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, so eggGuestLayout and rootView are the same object.
    // A root that is not a LinearLayout throws ClassCastException here, before any child lookup
    // runs.
    LinearLayout eggGuestLayout = (LinearLayout) rootView;

    int id;
    // Only one id is checked, so a break here can only ever report ff_layout.
    missingId: {
      id = R.id.ff_layout;
      LinearLayout ffLayout = ViewBindings.findChildViewById(rootView, id);
      if (ffLayout == null) {
        break missingId;
      }

      return new PopupWindowSortBinding((LinearLayout) rootView, eggGuestLayout, ffLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
