/*
 * Binds layout_reward_text, where a SimpleStrokeTextView and an SleTextButton sit in a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up rewardText
 * and then rewardTextBg by id and wraps both with the root. A missing view stops binding with a
 * NullPointerException naming the first absent id, so a layout lacking both reports rewardText.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.SimpleStrokeTextView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LayoutRewardTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleStrokeTextView rewardText;

  @NonNull
  public final SleTextButton rewardTextBg;

  private LayoutRewardTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleStrokeTextView rewardText, @NonNull SleTextButton rewardTextBg) {
    this.rootView = rootView;
    this.rewardText = rewardText;
    this.rewardTextBg = rewardTextBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached result; add getRoot() to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view itself is bound; parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.layout_reward_text, parent, false);
    // A null parent here would fail on addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardTextBinding bind(@NonNull View rootView) {
    // Holds the current id so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.rewardText;
      SimpleStrokeTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.rewardTextBg;
      SleTextButton rewardTextBg = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextBg == null) {
        break missingId;
      }

      // Both children were found; the root is cast to ConstraintLayout, which fails for any other
      // root type.
      return new LayoutRewardTextBinding((ConstraintLayout) rootView, rewardText, rewardTextBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
