/*
 * Gives typed access to the views of the activity_collection layout: a DslTabLayout, a
 * BottomNotificationTip and a ViewPager2 under a ConstraintLayout root. Both inflate overloads end
 * in bind, and bind is also the entry point for a view tree inflated elsewhere. It checks the
 * three IDs in order and either returns a binding with all three fields set or throws a
 * NullPointerException.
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
import cc.topop.sellevan.ui.widget.BottomNotificationTip;

import com.angcyo.tablayout.DslTabLayout;

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout collectTopTabLayout;

  @NonNull
  public final BottomNotificationTip tvNotificationBottomTip;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private; the only caller is bind, once all three lookups have returned non-null views.
   */
  private ActivityCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout collectTopTabLayout,
      @NonNull BottomNotificationTip tvNotificationBottomTip, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.collectTopTabLayout = collectTopTabLayout;
    this.tvNotificationBottomTip = tvNotificationBottomTip;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the new tree is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that layout params are resolved; attaching happens through addView
    // below. This keeps the inflate result equal to the layout's own root, which bind casts.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was not found. If
    // both collectTopTabLayout and vp_content are missing, only collectTopTabLayout is reported,
    // because it is checked first.
    missingId: {
      id = R.id.collectTopTabLayout;
      DslTabLayout collectTopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectTopTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_notification_bottom_tip;
      BottomNotificationTip tvNotificationBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBottomTip == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout; any other root type
      // throws a ClassCastException here.
      return new ActivityCollectionBinding((ConstraintLayout) rootView, collectTopTabLayout,
          tvNotificationBottomTip, vpContent);
    }
    // getResourceName gives the readable package:type/entry form of the failing id, and this is
    // placed after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
