/*
 * Binds the three views of the dialog_fragment_cabinet_swap_guide layout, a GachaButtonView and
 * two TextViews, to final fields under a ConstraintLayout root. inflate creates the layout and
 * hands its root to bind. bind finds the views by id in order and either builds the instance or
 * throws naming the first absent id.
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
import cc.topop.sellevan.ui.widget.GachaButtonView;

public final class DialogFragmentCabinetSwapGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaButtonView tvCabinetSwapGuideDialogCommit;

  @NonNull
  public final TextView tvCabinetSwapGuideDialogContent;

  @NonNull
  public final TextView tvCabinetSwapGuideDialogTitle;

  /**
   * Only bind calls this, passing views it has already checked to be non-null.
   */
  private DialogFragmentCabinetSwapGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaButtonView tvCabinetSwapGuideDialogCommit,
      @NonNull TextView tvCabinetSwapGuideDialogContent,
      @NonNull TextView tvCabinetSwapGuideDialogTitle) {
    this.rootView = rootView;
    this.tvCabinetSwapGuideDialogCommit = tvCabinetSwapGuideDialogCommit;
    this.tvCabinetSwapGuideDialogContent = tvCabinetSwapGuideDialogContent;
    this.tvCabinetSwapGuideDialogTitle = tvCabinetSwapGuideDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCabinetSwapGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params derived from a parent, so the caller
    // adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCabinetSwapGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the returned view as the layout root, which bind
    // needs. With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_fragment_cabinet_swap_guide, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCabinetSwapGuideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If tv_cabinet_swap_guide_dialog_commit is missing, the block is left at once and the two
    // later ids are never looked up.
    missingId: {
      id = R.id.tv_cabinet_swap_guide_dialog_commit;
      GachaButtonView tvCabinetSwapGuideDialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetSwapGuideDialogCommit == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_swap_guide_dialog_content;
      TextView tvCabinetSwapGuideDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetSwapGuideDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_swap_guide_dialog_title;
      TextView tvCabinetSwapGuideDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetSwapGuideDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all three views
      // were found.
      return new DialogFragmentCabinetSwapGuideBinding((ConstraintLayout) rootView,
          tvCabinetSwapGuideDialogCommit, tvCabinetSwapGuideDialogContent,
          tvCabinetSwapGuideDialogTitle);
    }
    // id still holds the first lookup that returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
