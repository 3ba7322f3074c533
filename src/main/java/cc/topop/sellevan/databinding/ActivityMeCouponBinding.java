/*
 * Binds the activity_me_coupon layout's DslTabLayout, a plain background View and a ViewPager2 to
 * final fields. inflate builds the layout detached, adds it to the parent only on request, and
 * passes the root to bind. bind checks the three ids in order and throws with the first missing
 * one's resource name rather than returning a partial object.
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

import com.angcyo.tablayout.DslTabLayout;

public final class ActivityMeCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout couponTopTabLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBottomBg;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityMeCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout couponTopTabLayout, @NonNull View vBottomBg,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.couponTopTabLayout = couponTopTabLayout;
    this.vBottomBg = vBottomBg;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's top view, which bind casts.
    // Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_me_coupon, parent, false);
    // With attachToParent true, a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.couponTopTabLayout;
      DslTabLayout couponTopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponTopTabLayout == null) {
        break missingId;
      }

      // Looked up as View, so any view type carrying this id passes the null check.
      id = R.id.v_bottom_bg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The unchecked cast needs the layout's top element to be a ConstraintLayout, or
      // ClassCastException is thrown after all three lookups succeed.
      return new ActivityMeCouponBinding((ConstraintLayout) rootView, couponTopTabLayout,
          vBottomBg, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
