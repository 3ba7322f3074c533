/*
 * Binds a ConstraintLayout-rooted progress row: a text label, a container and two views used as
 * the bar's background and filled part. inflate hands the root to bind. bind finds all four
 * children by id in order before the private constructor runs, and throws for the first one
 * missing.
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

public final class LayoutOqiListItemProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ConstraintLayout, so the view with this id must be that class.
   */
  @NonNull
  public final ConstraintLayout llCurProgress;

  @NonNull
  public final TextView tvProgressMsg;

  /**
   * viewBgProgress and viewCurProgress are typed as plain View. Any view class under their ids is
   * accepted, and only a missing view fails.
   */
  @NonNull
  public final View viewBgProgress;

  @NonNull
  public final View viewCurProgress;

  private LayoutOqiListItemProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llCurProgress, @NonNull TextView tvProgressMsg,
      @NonNull View viewBgProgress, @NonNull View viewCurProgress) {
    this.rootView = rootView;
    this.llCurProgress = llCurProgress;
    this.tvProgressMsg = tvProgressMsg;
    this.viewBgProgress = viewBgProgress;
    this.viewCurProgress = viewCurProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqiListItemProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqiListItemProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // because the branch below calls addView on it.
    View root = inflater.inflate(R.layout.layout_oqi_list_item_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqiListItemProgressViewBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // A break keeps id on the failed child. The return inside the block means the throw after it
    // only runs on failure.
    missingId: {
      id = R.id.ll_cur_progress;
      ConstraintLayout llCurProgress = ViewBindings.findChildViewById(rootView, id);
      if (llCurProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_msg;
      // Here tv_progress_msg is read as a plain TextView, while the header binding needs a
      // SimpleStrokeTextView under the same id. Each lookup searches only its own root, so the two
      // layouts do not clash.
      TextView tvProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMsg == null) {
        break missingId;
      }

      id = R.id.view_bg_progress;
      View viewBgProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewBgProgress == null) {
        break missingId;
      }

      id = R.id.view_cur_progress;
      View viewCurProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewCurProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new LayoutOqiListItemProgressViewBinding((ConstraintLayout) rootView, llCurProgress,
          tvProgressMsg, viewBgProgress, viewCurProgress);
    }
    // For example, if view_bg_progress is missing, the first two lookups pass and the message
    // names view_bg_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
