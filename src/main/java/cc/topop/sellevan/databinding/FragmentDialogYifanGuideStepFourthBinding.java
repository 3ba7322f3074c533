/*
 * Binds R.layout.fragment_dialog_yifan_guide_step_fourth, a ConstraintLayout root with four
 * required children. inflate produces the tree and hands it to bind. bind resolves the ids in a
 * fixed order and constructs the binding only after all are found; otherwise it throws a
 * NullPointerException with the missing id's name.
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

public final class FragmentDialogYifanGuideStepFourthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideContent;

  @NonNull
  public final TextView tvGuideTip;

  /**
   * Typed only as View, so any view class declared with id v_back is accepted, unlike the other
   * fields.
   */
  @NonNull
  public final View vBack;

  /**
   * bind requires v_bottom_bg to resolve to an ImageView; another class fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView vBottomBg;

  private FragmentDialogYifanGuideStepFourthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideContent, @NonNull TextView tvGuideTip, @NonNull View vBack,
      @NonNull ImageView vBottomBg) {
    this.rootView = rootView;
    this.ivGuideContent = ivGuideContent;
    this.tvGuideTip = tvGuideTip;
    this.vBack = vBack;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogYifanGuideStepFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogYifanGuideStepFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's return value as the layout root; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.fragment_dialog_yifan_guide_step_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogYifanGuideStepFourthBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // If v_back is missing, the break leaves id at v_back and v_bottom_bg is never looked up, so
    // the message names v_back even if both are absent.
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

      id = R.id.v_back;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_bottom_bg;
      ImageView vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      return new FragmentDialogYifanGuideStepFourthBinding((ConstraintLayout) rootView,
          ivGuideContent, tvGuideTip, vBack, vBottomBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
