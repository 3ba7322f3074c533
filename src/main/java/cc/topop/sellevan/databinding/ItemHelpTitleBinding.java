/*
 * Binds the item_help_title layout: two ImageViews and a TextView inside a ConstraintLayout root.
 * The inflate overloads create the tree and call bind, which also accepts a view inflated
 * elsewhere. bind checks iv_left_icon, iv_right_icon and tv_title_middle in that order and stops
 * at the first one it cannot find.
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

public final class ItemHelpTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvTitleMiddle;

  /**
   * Private; bind constructs instances only after all three lookups return non-null views.
   */
  private ItemHelpTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivRightIcon, @NonNull TextView tvTitleMiddle) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.tvTitleMiddle = tvTitleMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get the parent's layout params while inflate still
    // returns the root itself.
    View root = inflater.inflate(R.layout.item_help_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpTitleBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error can report it.
    int id;
    // Leaving early sends control to the single throw below. With only tv_title_middle absent,
    // both icon lookups pass and id ends as R.id.tv_title_middle.
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title_middle;
      TextView tvTitleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMiddle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemHelpTitleBinding((ConstraintLayout) rootView, ivLeftIcon, ivRightIcon,
          tvTitleMiddle);
    }
    // The failed numeric id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
