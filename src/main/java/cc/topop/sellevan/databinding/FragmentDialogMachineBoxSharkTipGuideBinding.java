/*
 * Binds R.layout.fragment_dialog_machine_box_shark_tip_guide, a ConstraintLayout root with three
 * required TextViews. inflate builds the tree and calls bind. bind resolves tv_click_tip,
 * tv_guide_i_know and tv_shark in that order and throws a NullPointerException naming the first
 * that is missing.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class FragmentDialogMachineBoxSharkTipGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClickTip;

  @NonNull
  public final TextView tvGuideIKnow;

  @NonNull
  public final TextView tvShark;

  private FragmentDialogMachineBoxSharkTipGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClickTip, @NonNull TextView tvGuideIKnow, @NonNull TextView tvShark) {
    this.rootView = rootView;
    this.tvClickTip = tvClickTip;
    this.tvGuideIKnow = tvGuideIKnow;
    this.tvShark = tvShark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMachineBoxSharkTipGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller is responsible for placing getRoot into
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMachineBoxSharkTipGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToRoot is false so the returned
    // view is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_dialog_machine_box_shark_tip_guide, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMachineBoxSharkTipGuideBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_click_tip;
      TextView tvClickTip = ViewBindings.findChildViewById(rootView, id);
      if (tvClickTip == null) {
        break missingId;
      }

      id = R.id.tv_guide_i_know;
      TextView tvGuideIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideIKnow == null) {
        break missingId;
      }

      id = R.id.tv_shark;
      TextView tvShark = ViewBindings.findChildViewById(rootView, id);
      if (tvShark == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast requires a
      // ConstraintLayout.
      return new FragmentDialogMachineBoxSharkTipGuideBinding((ConstraintLayout) rootView,
          tvClickTip, tvGuideIKnow, tvShark);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
