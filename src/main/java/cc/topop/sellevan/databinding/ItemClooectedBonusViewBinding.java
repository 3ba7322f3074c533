/*
 * Gives typed access to the item_clooected_bonus_view layout: a ConstraintLayout root, which is
 * also exposed as clCollect, plus three images, a progress bar and a text view. The inflate
 * overloads create the tree and pass it to bind. bind fills clCollect from the root, then finds
 * the five children in order and stores each in a final field. If any child is absent, bind throws
 * with the resource name of the first one missing.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemClooectedBonusViewBinding implements ViewBinding {
  /**
   * Same object as clCollect. Both are set from the single view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the root here, so this field and getRoot() refer to the same
   * view.
   */
  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final ImageView ivCollectCup;

  @NonNull
  public final ImageView ivCollectCupText;

  @NonNull
  public final ImageView ivMachineToGetReward;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvCollect;

  private ItemClooectedBonusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCollect, @NonNull ImageView ivCollectCup,
      @NonNull ImageView ivCollectCupText, @NonNull ImageView ivMachineToGetReward,
      @NonNull ProgressBar pbProgressBar, @NonNull TextView tvCollect) {
    this.rootView = rootView;
    this.clCollect = clCollect;
    this.ivCollectCup = ivCollectCup;
    this.ivCollectCupText = ivCollectCupText;
    this.ivMachineToGetReward = ivMachineToGetReward;
    this.pbProgressBar = pbProgressBar;
    this.tvCollect = tvCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClooectedBonusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view. Without a parent, the root's layout_* attributes from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClooectedBonusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain layout params. Attaching happens separately, and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_clooected_bonus_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClooectedBonusViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first, before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException even if every child exists.
      ConstraintLayout clCollect = (ConstraintLayout) rootView;

      id = R.id.iv_collect_cup;
      ImageView ivCollectCup = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectCup == null) {
        break missingId;
      }

      id = R.id.iv_collect_cup_text;
      ImageView ivCollectCupText = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectCupText == null) {
        break missingId;
      }

      id = R.id.iv_machine_to_get_reward;
      ImageView ivMachineToGetReward = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineToGetReward == null) {
        break missingId;
      }

      // pb_progressBar is the same id used by the catch-fish item binding. Because the lookup is
      // scoped to this root, it finds only this layout's bar.
      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned non-null views, so every field of the
      // binding is set.
      return new ItemClooectedBonusViewBinding((ConstraintLayout) rootView, clCollect, ivCollectCup,
          ivCollectCupText, ivMachineToGetReward, pbProgressBar, tvCollect);
    }
    // Reached only through a break. For example, if iv_collect_cup_text is absent, id still holds
    // that value and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
