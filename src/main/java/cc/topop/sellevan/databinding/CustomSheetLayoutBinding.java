/*
 * Binds custom_sheet_layout, whose FrameLayout root is also exposed as container alongside three
 * required descendants. bind resolves those descendants in order and reuses the root for container
 * instead of searching for it. It throws NullPointerException naming the first descendant it
 * cannot find.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class CustomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout c;

  /**
   * This is the same object as rootView and getRoot(), so a change made through either reference
   * affects one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout sub;

  @NonNull
  public final View touchOutside;

  private CustomSheetLayoutBinding(@NonNull FrameLayout rootView, @NonNull CoordinatorLayout c,
      @NonNull FrameLayout container, @NonNull FrameLayout sub, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.c = c;
    this.container = container;
    this.sub = sub;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSheetLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.c;
      CoordinatorLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // container is the root itself rather than a searched child, because findChildViewById only
      // looks below rootView. No null check applies because rootView is non-null.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.sub;
      FrameLayout sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      // touch_outside is the last lookup, so reaching the constructor means all three searched
      // children were found.
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      return new CustomSheetLayoutBinding((FrameLayout) rootView, c, container, sub, touchOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
