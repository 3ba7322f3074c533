/*
 * Binds the fragment_home layout to five typed fields: a tab layout, a refresh view, a search
 * view, a ViewPager2 and the root. It follows the same inflate-then-bind path, where bind fails
 * fast with the first missing id's resource name.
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
import cc.topop.sellevan.ui.widget.GachaYiFanRefreshView;
import cc.topop.sellevan.ui.widget.HomeTopSearchView;

import com.angcyo.tablayout.DslTabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeRootView;

  @NonNull
  public final DslTabLayout homeTopTabLayout;

  @NonNull
  public final GachaYiFanRefreshView refreshButton;

  @NonNull
  public final HomeTopSearchView topSearch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * homeRootView and rootView are the same object, because bind passes the cast root twice.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeRootView, @NonNull DslTabLayout homeTopTabLayout,
      @NonNull GachaYiFanRefreshView refreshButton, @NonNull HomeTopSearchView topSearch,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.homeRootView = homeRootView;
    this.homeTopTabLayout = homeTopTabLayout;
    this.refreshButton = refreshButton;
    this.topSearch = topSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly instead of looked up, because findChildViewById searches only
      // below the root and would never find an id carried by the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout homeRootView = (ConstraintLayout) rootView;

      id = R.id.homeTopTabLayout;
      DslTabLayout homeTopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTopTabLayout == null) {
        break missingId;
      }

      // Field and id names differ here: the layout id is refresh_button while the field is
      // refreshButton, so a search by field name will not find the id.
      id = R.id.refresh_button;
      GachaYiFanRefreshView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.topSearch;
      HomeTopSearchView topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      // The last required lookup; the id view_pager maps to the field viewPager.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, homeRootView, homeTopTabLayout,
          refreshButton, topSearch, viewPager);
    }
    // Reads the id left by the failed lookup; homeRootView cannot fail here since it is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
