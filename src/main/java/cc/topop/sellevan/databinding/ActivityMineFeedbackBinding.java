/*
 * Binds the activity_mine_feedback layout, which exposes a DslTabLayout and a ViewPager2 found by
 * id under the root. inflate turns the layout resource into views and passes the root to bind.
 * bind resolves both children in order and wraps them with the root in an immutable holder, or
 * throws naming the first id it could not find.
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

public final class ActivityMineFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout feedbackTopTabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityMineFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout feedbackTopTabLayout, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.feedbackTopTabLayout = feedbackTopTabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; the parent is used
    // only to build layout params.
    View root = inflater.inflate(R.layout.activity_mine_feedback, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFeedbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The tab layout is checked before vp_content, so it is the one reported if both are absent.
      id = R.id.feedbackTopTabLayout;
      DslTabLayout feedbackTopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTopTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ActivityMineFeedbackBinding((ConstraintLayout) rootView, feedbackTopTabLayout,
          vpContent);
    }
    // Only the break path gets here, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
