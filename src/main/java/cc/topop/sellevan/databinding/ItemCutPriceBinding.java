/*
 * Binds the item_cut_price layout to typed view references: a progress bar with its text, an
 * avatar, a title and three GachaButtonView buttons. inflate builds the tree and calls bind. bind
 * takes the root as clContainer, then looks up ten child ids in field order. It stops at the first
 * missing one and throws an exception naming it. Otherwise it passes all views to the private
 * constructor, so each field is non-null.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.GachaButtonView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemCutPriceBinding implements ViewBinding {
  /**
   * Same object as clContainer, since bind supplies the root for both. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * A ConstraintLayout found by the con_content id below the root, separate from the root that
   * clContainer refers to.
   */
  @NonNull
  public final ConstraintLayout conContent;

  /**
   * A Guideline with an id is still a required lookup. Removing it from the layout makes bind
   * throw like any other missing view.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final GachaButtonView tvCancel;

  @NonNull
  public final GachaButtonView tvLeftManHelpCut;

  @NonNull
  public final GachaButtonView tvPlayEgg;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is its only caller, after every lookup succeeded.
   */
  private ItemCutPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout conContent,
      @NonNull Guideline guideline2, @NonNull RoundImageView ivAvatar,
      @NonNull ProgressBar pbProgressBar, @NonNull GachaButtonView tvCancel,
      @NonNull GachaButtonView tvLeftManHelpCut, @NonNull GachaButtonView tvPlayEgg,
      @NonNull TextView tvProgress, @NonNull TextView tvProgressValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.conContent = conContent;
    this.guideline2 = guideline2;
    this.ivAvatar = ivAvatar;
    this.pbProgressBar = pbProgressBar;
    this.tvCancel = tvCancel;
    this.tvLeftManHelpCut = tvLeftManHelpCut;
    this.tvPlayEgg = tvPlayEgg;
    this.tvProgress = tvProgress;
    this.tvProgressValue = tvProgressValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCutPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCutPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView, not by the inflater, so the parent only
    // supplies layout params here. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cut_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCutPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id set to that view's id, skipping the
    // constructor.
    missingId: {
      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The lookup's return type is generic, so a view with this id but of another class fails the
      // assignment with ClassCastException rather than returning null.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The lookup uses pb_progressBar exactly as it is spelled in the layout's ids.
      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // tv_cancel, tv_left_man_help_cut and tv_play_egg must be GachaButtonView instances in the
      // layout, since these assignments cast to that type.
      GachaButtonView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_left_man_help_cut;
      GachaButtonView tvLeftManHelpCut = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftManHelpCut == null) {
        break missingId;
      }

      id = R.id.tv_play_egg;
      GachaButtonView tvPlayEgg = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayEgg == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_value;
      TextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten child lookups succeeded.
      return new ItemCutPriceBinding((ConstraintLayout) rootView, clContainer, conContent,
          guideline2, ivAvatar, pbProgressBar, tvCancel, tvLeftManHelpCut, tvPlayEgg, tvProgress,
          tvProgressValue, tvTitle);
    }
    // Names the first missing id. For example, with tv_progress absent, the message names
    // tv_progress, and tv_progress_value and tv_title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
