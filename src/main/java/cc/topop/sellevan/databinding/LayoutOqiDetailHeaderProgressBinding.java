/*
 * Binds a ConstraintLayout-rooted header made of a stroked text label and two progress bars of
 * different classes, and exposes them as three final fields. Both inflate methods lead into bind.
 * bind looks up the label and then each bar, and constructs the object only when all three exist.
 * Otherwise it throws, naming the first id it could not find.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.SimpleStrokeTextView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public final class LayoutOqiDetailHeaderProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleStrokeTextView tvProgressMsg;

  @NonNull
  public final ProgressBar yifanDetailProgress;

  @NonNull
  public final ZzHorizontalProgressBar yifanProgress;

  private LayoutOqiDetailHeaderProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleStrokeTextView tvProgressMsg, @NonNull ProgressBar yifanDetailProgress,
      @NonNull ZzHorizontalProgressBar yifanProgress) {
    this.rootView = rootView;
    this.tvProgressMsg = tvProgressMsg;
    this.yifanDetailProgress = yifanDetailProgress;
    this.yifanProgress = yifanProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqiDetailHeaderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqiDetailHeaderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the branch below, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.layout_oqi_detail_header_progress, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqiDetailHeaderProgressBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    missingId: {
      id = R.id.tv_progress_msg;
      // This layout's tv_progress_msg must be a SimpleStrokeTextView. Another binding reads the
      // same id as a plain TextView, which works because each lookup searches only inside its own
      // root.
      SimpleStrokeTextView tvProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMsg == null) {
        break missingId;
      }

      id = R.id.yifan_detail_progress;
      ProgressBar yifanDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (yifanDetailProgress == null) {
        break missingId;
      }

      id = R.id.yifan_progress;
      // The two bars are different classes, so if their ids were swapped in the layout, one of
      // these assignments would throw ClassCastException.
      ZzHorizontalProgressBar yifanProgress = ViewBindings.findChildViewById(rootView, id);
      if (yifanProgress == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LayoutOqiDetailHeaderProgressBinding((ConstraintLayout) rootView, tvProgressMsg,
          yifanDetailProgress, yifanProgress);
    }
    // Builds the message from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
