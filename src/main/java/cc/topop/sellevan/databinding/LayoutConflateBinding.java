/*
 * Gives typed access to the DslTabLayout and ViewPager2 of the layout_conflate layout. The inflate
 * overloads build the tree and call bind, which requires both children to be present before it
 * constructs the object. If either one is missing, bind throws, so callers can use both fields
 * without null checks.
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

public final class LayoutConflateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout orderTopTabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  private LayoutConflateBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout orderTopTabLayout, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.orderTopTabLayout = orderTopTabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConflateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the separate addView
    // below attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_conflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConflateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // orderTopTabLayout is checked first. If it and vp_content are both absent, the exception
    // names orderTopTabLayout.
    missingId: {
      id = R.id.orderTopTabLayout;
      DslTabLayout orderTopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTopTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new LayoutConflateBinding((ConstraintLayout) rootView, orderTopTabLayout, vpContent);
    }
    // getResourceName turns the id of the failed lookup into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
