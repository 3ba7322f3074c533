/*
 * Binds R.layout.fragment_dialog_yifan_guide_step_one, a ConstraintLayout root with a content
 * image, a tip text and a bottom image, all required. inflate builds the tree and calls bind. bind
 * resolves the three ids in order and throws a NullPointerException naming the first id it cannot
 * find.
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

public final class FragmentDialogYifanGuideStepOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideContent;

  @NonNull
  public final TextView tvGuideTip;

  @NonNull
  public final ImageView vBottomBg;

  /**
   * Private; bind constructs instances only after every lookup succeeds.
   */
  private FragmentDialogYifanGuideStepOneBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDialogYifanGuideStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogYifanGuideStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; any parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_yifan_guide_step_one, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogYifanGuideStepOneBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Unlike the fourth-step binding, this one has no v_back lookup, so only iv_guide_content,
    // tv_guide_tip or v_bottom_bg can be reported as missing.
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

      return new FragmentDialogYifanGuideStepOneBinding((ConstraintLayout) rootView, ivGuideContent,
          tvGuideTip, vBottomBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
