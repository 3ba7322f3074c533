/*
 * Binds the layout fragment_dialog_yifan_guide_step_third to typed references, with the same three
 * child ids as the second guide step. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves each required child under the root and builds an instance, or throws if one
 * is absent. The binding holds only final view references, and getRoot returns the root for the
 * caller to display.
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

public final class FragmentDialogYifanGuideStepThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideContent;

  @NonNull
  public final TextView tvGuideTip;

  @NonNull
  public final ImageView vBottomBg;

  private FragmentDialogYifanGuideStepThirdBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDialogYifanGuideStepThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogYifanGuideStepThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent forced to false lets the inflater size the root against
    // the container. The explicit addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_dialog_yifan_guide_step_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogYifanGuideStepThirdBinding bind(@NonNull View rootView) {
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

      // This is reached only after all three lookups returned non-null, which is why every field
      // can be @NonNull. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentDialogYifanGuideStepThirdBinding((ConstraintLayout) rootView,
          ivGuideContent, tvGuideTip, vBottomBg);
    }
    // Example: if iv_guide_content is found but tv_guide_tip is not, id still holds
    // R.id.tv_guide_tip when the block is left. The message then names that entry in the
    // package:type/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
