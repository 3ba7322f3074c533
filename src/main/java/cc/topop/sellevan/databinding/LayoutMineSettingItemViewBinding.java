/*
 * Binds the seven views of the layout_mine_setting_item_view layout to final fields: an image
 * view, three text views and three views typed only as View. inflate builds the tree and passes
 * its root to bind. bind resolves the ids in a fixed order and builds the binding only when all
 * are present. Otherwise it throws NullPointerException naming the first id that failed.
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

public final class LayoutMineSettingItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightMsg;

  @NonNull
  public final TextView tvSettingMessage;

  /**
   * This field and the two after it are plain View, so their lookups succeed whatever view class
   * the layout uses for them.
   */
  @NonNull
  public final View viewBottomGe;

  @NonNull
  public final View viewBottomGe2;

  @NonNull
  public final View viewTopGe2;

  /**
   * Called only from bind after all seven lookups succeeded, so every argument is non-null.
   */
  private LayoutMineSettingItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvRightMsg, @NonNull TextView tvSettingMessage,
      @NonNull View viewBottomGe, @NonNull View viewBottomGe2, @NonNull View viewTopGe2) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightMsg = tvRightMsg;
    this.tvSettingMessage = tvSettingMessage;
    this.viewBottomGe = viewBottomGe;
    this.viewBottomGe2 = viewBottomGe2;
    this.viewTopGe2 = viewTopGe2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineSettingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets only the layout parameters the inflater can build
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is separate so that bind receives the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_mine_setting_item_view, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineSettingItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id tracks the current lookup, so a break reports exactly the view that was absent. For
    // example, if view_bottom_ge is missing, id equals R.id.view_bottom_ge and the last two
    // lookups do not run.
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_msg;
      TextView tvRightMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMsg == null) {
        break missingId;
      }

      id = R.id.tv_setting_message;
      TextView tvSettingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingMessage == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge2;
      View viewBottomGe2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe2 == null) {
        break missingId;
      }

      id = R.id.view_top_ge2;
      View viewTopGe2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGe2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after all seven
      // views were found.
      return new LayoutMineSettingItemViewBinding((ConstraintLayout) rootView, ivRightArrow,
          tvLeftTitle, tvRightMsg, tvSettingMessage, viewBottomGe, viewBottomGe2, viewTopGe2);
    }
    // Reached only after a break, and turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
