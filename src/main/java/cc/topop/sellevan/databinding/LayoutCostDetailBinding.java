/*
 * Binds the layout_cost_detail layout, which holds a DslTabLayout and a ViewPager2. The inflate
 * overloads delegate to bind, which looks both up by ID and throws NullPointerException naming the
 * first one missing.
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

public final class LayoutCostDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout costTopTabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  private LayoutCostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout costTopTabLayout, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.costTopTabLayout = costTopTabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the returned view is the layout's root, then attaches it with addView
   * only when asked; parent must be non-null in that case.
   */
  @NonNull
  public static LayoutCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cost_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tab is checked before the pager, so if both IDs are missing, the message names
   * costTopTabLayout.
   */
  @NonNull
  public static LayoutCostDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.costTopTabLayout;
      DslTabLayout costTopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (costTopTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new LayoutCostDetailBinding((ConstraintLayout) rootView, costTopTabLayout, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
