/*
 * Binds the activity_main layout's two required children, an AppBottomMenuLayout and a ViewPager2,
 * to final fields. It follows an inflate-then-bind path: inflate creates the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind checks both ids before
 * constructing the object. A missing child makes bind throw with that child's resource name, so a
 * returned instance never holds a null field.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.AppBottomMenuLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBottomMenuLayout mainBottomMenu;

  @NonNull
  public final ViewPager2 mainFragmentVp;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBottomMenuLayout mainBottomMenu, @NonNull ViewPager2 mainFragmentVp) {
    this.rootView = rootView;
    this.mainBottomMenu = mainBottomMenu;
    this.mainFragmentVp = mainFragmentVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own top view. The parent, when
    // given, only supplies layout params, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The menu is looked up first and the pager second. If both are missing, only mainBottomMenu
    // is named in the exception.
    missingId: {
      id = R.id.mainBottomMenu;
      AppBottomMenuLayout mainBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomMenu == null) {
        break missingId;
      }

      id = R.id.mainFragmentVp;
      ViewPager2 mainFragmentVp = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentVp == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainBottomMenu, mainFragmentVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
