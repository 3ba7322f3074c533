/*
 * Binds the item_task_center layout. inflate creates the view tree, and bind finds ten children by
 * ID and stores them with the root in one holder. The children are two nested ConstraintLayouts,
 * an image, five text views and two plain views. Lookups go in a fixed order and stop at the first
 * one that returns null, throwing a NullPointerException that names it, so a built binding has no
 * null field. The fields are final and public, so callers read them directly after binding.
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

public final class ItemTaskCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID among the views below the root, rather than taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout conItemTaskContainer;

  @NonNull
  public final ConstraintLayout conPointsContainer;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView ivContent;

  /**
   * Typed as TextView, so the view carrying oqs_common_task_view must be a TextView or a subclass.
   * Otherwise the assignment from findChildViewById's generic result fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView oqsCommonTaskView;

  @NonNull
  public final TextView tvFinishProgress;

  @NonNull
  public final TextView tvPlusCookie;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomGe;

  @NonNull
  public final View viewTopGe;

  /**
   * Takes the ten children plus the root, in the same order bind passes them. Private, so only
   * bind can create an instance, after its null checks.
   */
  private ItemTaskCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItemTaskContainer,
      @NonNull ConstraintLayout conPointsContainer, @NonNull TextView itemText,
      @NonNull ImageView ivContent, @NonNull TextView oqsCommonTaskView,
      @NonNull TextView tvFinishProgress, @NonNull TextView tvPlusCookie,
      @NonNull TextView tvTitle, @NonNull View viewBottomGe, @NonNull View viewTopGe) {
    this.rootView = rootView;
    this.conItemTaskContainer = conItemTaskContainer;
    this.conPointsContainer = conPointsContainer;
    this.itemText = itemText;
    this.ivContent = ivContent;
    this.oqsCommonTaskView = oqsCommonTaskView;
    this.tvFinishProgress = tvFinishProgress;
    this.tvPlusCookie = tvPlusCookie;
    this.tvTitle = tvTitle;
    this.viewBottomGe = viewBottomGe;
    this.viewTopGe = viewTopGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout params to the root without adding
    // it. Adding follows if asked, and bind runs on the layout's root either way.
    View root = inflater.inflate(R.layout.item_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the first five lookups succeed and tv_finish_progress is absent, the break
    // leaves id equal to R.id.tv_finish_progress. The last four IDs are then never searched.
    missingId: {
      id = R.id.con_item_task_container;
      ConstraintLayout conItemTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (conItemTaskContainer == null) {
        break missingId;
      }

      id = R.id.con_points_container;
      ConstraintLayout conPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (conPointsContainer == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.oqs_common_task_view;
      TextView oqsCommonTaskView = ViewBindings.findChildViewById(rootView, id);
      if (oqsCommonTaskView == null) {
        break missingId;
      }

      id = R.id.tv_finish_progress;
      TextView tvFinishProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishProgress == null) {
        break missingId;
      }

      id = R.id.tv_plus_cookie;
      TextView tvPlusCookie = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusCookie == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      id = R.id.view_top_ge;
      View viewTopGe = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGe == null) {
        break missingId;
      }

      return new ItemTaskCenterBinding((ConstraintLayout) rootView, conItemTaskContainer,
          conPointsContainer, itemText, ivContent, oqsCommonTaskView, tvFinishProgress,
          tvPlusCookie, tvTitle, viewBottomGe, viewTopGe);
    }
    // Resolves the failing ID to its resource name, so the error shows the entry name rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
