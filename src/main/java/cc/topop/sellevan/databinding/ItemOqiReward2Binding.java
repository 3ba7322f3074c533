/*
 * Binds the views of the item_oqi_reward2 layout to typed final fields, so callers reach each
 * child without looking it up by id. Creation runs inflate, then bind, then the private
 * constructor. inflate builds the view tree. bind looks up the nine required children in a fixed
 * order. The constructor stores them together with the root, so a binding keeps pointing at the
 * same views for its lifetime.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RewardTextView;
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class ItemOqiReward2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final RoundImageView ivRewardOpened;

  @NonNull
  public final CardView rewardContent;

  @NonNull
  public final SleConstraintLayout rewardImgContent;

  @NonNull
  public final ImageView rewardStatus;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final RewardTextView tvReward;

  @NonNull
  public final SleTextButton tvRewardOpened;

  @NonNull
  public final SleTextButton tvRewardRange;

  /**
   * Private, so instances only come out of bind, which has already checked that none of these
   * views is null.
   */
  private ItemOqiReward2Binding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivContent,
      @NonNull RoundImageView ivRewardOpened, @NonNull CardView rewardContent,
      @NonNull SleConstraintLayout rewardImgContent, @NonNull ImageView rewardStatus,
      @NonNull TextView tvRemain, @NonNull RewardTextView tvReward,
      @NonNull SleTextButton tvRewardOpened, @NonNull SleTextButton tvRewardRange) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivRewardOpened = ivRewardOpened;
    this.rewardContent = rewardContent;
    this.rewardImgContent = rewardImgContent;
    this.rewardStatus = rewardStatus;
    this.tvRemain = tvRemain;
    this.tvReward = tvReward;
    this.tvRewardOpened = tvRewardOpened;
    this.tvRewardRange = tvRewardRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOqiReward2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes get no parent to resolve
    // against and nothing is attached; the caller adds the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOqiReward2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because the parent only supplies layout
    // params. With true, LayoutInflater would return the parent instead of the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.item_oqi_reward2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOqiReward2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // The error below therefore names the first missing view in lookup order, and only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_reward_opened;
      RoundImageView ivRewardOpened = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardOpened == null) {
        break missingId;
      }

      id = R.id.rewardContent;
      CardView rewardContent = ViewBindings.findChildViewById(rootView, id);
      if (rewardContent == null) {
        break missingId;
      }

      id = R.id.rewardImgContent;
      SleConstraintLayout rewardImgContent = ViewBindings.findChildViewById(rootView, id);
      if (rewardImgContent == null) {
        break missingId;
      }

      id = R.id.rewardStatus;
      ImageView rewardStatus = ViewBindings.findChildViewById(rootView, id);
      if (rewardStatus == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      RewardTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_opened;
      SleTextButton tvRewardOpened = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardOpened == null) {
        break missingId;
      }

      id = R.id.tvRewardRange;
      SleTextButton tvRewardRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardRange == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails here with
      // ClassCastException, after all the lookups have succeeded.
      return new ItemOqiReward2Binding((ConstraintLayout) rootView, ivContent, ivRewardOpened,
          rewardContent, rewardImgContent, rewardStatus, tvRemain, tvReward, tvRewardOpened,
          tvRewardRange);
    }
    // getResourceName turns the id into its package:type/entry form, so a missing tv_reward gives
    // a message ending in id/tv_reward. No partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
