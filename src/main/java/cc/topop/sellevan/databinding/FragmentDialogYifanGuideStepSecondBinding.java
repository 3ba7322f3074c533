/*
 * Binds the layout fragment_dialog_yifan_guide_step_second to typed references. Either inflate
 * overload inflates that layout and passes its root to bind. bind looks up the three required
 * child views by id and wraps them, together with the ConstraintLayout root, in a new instance.
 * Each instance keeps final references fixed at construction, and getRoot hands back the root so a
 * caller can show it as the screen's view.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class FragmentDialogYifanGuideStepSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideContent;

  @NonNull
  public final TextView tvGuideTip;

  @NonNull
  public final ImageView vBottomBg;

  private FragmentDialogYifanGuideStepSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideContent, @NonNull TextView tvGuideTip,
      @NonNull ImageView vBottomBg) {
    this.rootView = rootView;
    this.ivGuideContent = ivGuideContent;
    this.tvGuideTip = tvGuideTip;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogYifanGuideStepSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogYifanGuideStepSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_dialog_yifan_guide_step_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogYifanGuideStepSecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_guide_content;
      ImageView ivGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideContent == null) {
        break missingId;
      }

      id = R.id.tv_guide_tip;
      TextView tvGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTip == null) {
        break missingId;
      }

      id = R.id.v_bottom_bg;
      ImageView vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A root of any other type throws
      // ClassCastException here, even after all three children were found.
      return new FragmentDialogYifanGuideStepSecondBinding((ConstraintLayout) rootView,
          ivGuideContent, tvGuideTip, vBottomBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
