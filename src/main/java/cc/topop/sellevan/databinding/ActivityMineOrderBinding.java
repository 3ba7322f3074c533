/*
 * Binds the activity_mine_order layout, giving typed access to a DslTabLayout and a ViewPager2
 * found by id under the root. inflate builds the views from the layout resource and passes the
 * root to bind. bind resolves both children in order and either returns an immutable holder or
 * throws naming the first missing id.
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

public final class ActivityMineOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout orderTopTabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityMineOrderBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root rather than the parent;
    // bind relies on that.
    View root = inflater.inflate(R.layout.activity_mine_order, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // orderTopTabLayout is checked first, so it is the one reported if both views are absent.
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

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityMineOrderBinding((ConstraintLayout) rootView, orderTopTabLayout, vpContent);
    }
    // Only the break path arrives here, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
