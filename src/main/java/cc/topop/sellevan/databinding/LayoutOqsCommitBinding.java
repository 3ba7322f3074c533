/*
 * Binds the layout_oqs_commit layout, whose ConstraintLayout root also serves as commonBtnContent
 * and holds one required TextView, tvOqsBtnMsg. inflate creates the layout and hands it to bind.
 * bind finds the text view by id and throws a NullPointerException with its resource name if the
 * view is absent.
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

public final class LayoutOqsCommitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commonBtnContent;

  @NonNull
  public final TextView tvOqsBtnMsg;

  private LayoutOqsCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonBtnContent, @NonNull TextView tvOqsBtnMsg) {
    this.rootView = rootView;
    this.commonBtnContent = commonBtnContent;
    this.tvOqsBtnMsg = tvOqsBtnMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqsCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqsCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching happens
    // separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_oqs_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqsCommitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // commonBtnContent is the root itself, not a child, so both fields refer to the same view
      // and no lookup can fail for it. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout commonBtnContent = (ConstraintLayout) rootView;

      id = R.id.tv_oqs_btn_msg;
      TextView tvOqsBtnMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOqsBtnMsg == null) {
        break missingId;
      }

      return new LayoutOqsCommitBinding((ConstraintLayout) rootView, commonBtnContent,
          tvOqsBtnMsg);
    }
    // Reached only when tv_oqs_btn_msg is missing, so id always holds that value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
