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
import cc.topop.sellevan.ui.mine.myinfo.view.MineSettingItemView;

/**
 * Wraps the item_feedback_type layout, whose single required child is a MineSettingItemView.
 * inflate builds the layout and calls bind. bind returns the holder when that child is found and
 * throws with the id's resource name when it is not.
 */
public final class ItemFeedbackTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the view_feedback_item id under the root. A view with that id of another type fails
   * the cast instead of being stored.
   */
  @NonNull
  public final MineSettingItemView viewFeedbackItem;

  private ItemFeedbackTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MineSettingItemView viewFeedbackItem) {
    this.rootView = rootView;
    this.viewFeedbackItem = viewFeedbackItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so the parent only shapes layout params.
    // attachToParent true then adds the root with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackTypeBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break skips the return, and id still holds
    // view_feedback_item for the error message.
    missingId: {
      id = R.id.view_feedback_item;
      MineSettingItemView viewFeedbackItem = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackItem == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the child lookup, so a root of the wrong type
      // fails only once the child is known to exist.
      return new ItemFeedbackTypeBinding((ConstraintLayout) rootView, viewFeedbackItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
