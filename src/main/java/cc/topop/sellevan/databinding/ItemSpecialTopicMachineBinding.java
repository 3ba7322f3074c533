/*
 * Holds typed references into the item_special_topic_machine layout. inflate builds the view tree,
 * and bind collects a rounded image and a title text from it. If a child is not found, bind throws
 * a NullPointerException naming that child. The root serves twice, as the binding's root and as
 * contentContainer.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemSpecialTopicMachineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for it by ID.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RoundImageView ivTopic;

  @NonNull
  public final TextView tvTitle;

  private ItemSpecialTopicMachineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull RoundImageView ivTopic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ivTopic = ivTopic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTopicMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTopicMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_topic_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTopicMachineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root, so it needs no null check and can never be the cause of the
      // throw. The cast fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      // Only iv_topic and tv_title are searched for. A break from either leaves id on that view's
      // ID for the message below.
      id = R.id.iv_topic;
      RoundImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSpecialTopicMachineBinding((ConstraintLayout) rootView, contentContainer,
          ivTopic, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
