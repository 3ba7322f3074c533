/*
 * Binds the item_mine_feedback layout: a title row, status, time, title and see-more text views,
 * and a bottom view. inflate builds the hierarchy and passes its root to bind. bind resolves each
 * child by id and either returns a full binding or throws with the name of the first id that was
 * not found. container refers to the same ConstraintLayout as the root, so container and getRoot
 * give the same object.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemMineFeedbackBinding implements ViewBinding {
  /**
   * Kept private, but the same object is public through container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToSeeMore;

  @NonNull
  public final View viewBottomGe;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ItemMineFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RelativeLayout rlTitleLayout,
      @NonNull TextView tvStatusDesc, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvToSeeMore, @NonNull View viewBottomGe) {
    this.rootView = rootView;
    this.container = container;
    this.rlTitleLayout = rlTitleLayout;
    this.tvStatusDesc = tvStatusDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvToSeeMore = tvToSeeMore;
    this.viewBottomGe = viewBottomGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attaching is forced off. The addView that
    // follows attaches the root when requested.
    View root = inflater.inflate(R.layout.item_mine_feedback, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root view is itself the container, so it needs no id lookup and can never be reported
      // missing. This cast runs before any id is set, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here each id is recorded before its lookup. For example, if tv_time is absent, id is
      // R.id.tv_time when the block is left.
      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_see_more;
      TextView tvToSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvToSeeMore == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      return new ItemMineFeedbackBinding((ConstraintLayout) rootView, container, rlTitleLayout,
          tvStatusDesc, tvTime, tvTitle, tvToSeeMore, viewBottomGe);
    }
    // Looks up the readable name of the id left in id to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
