/*
 * Holds references to the comment input row of the post detail screen: an EditText, a Guideline
 * and a send button of type SleTextButton under a ConstraintLayout root. Both inflate methods
 * funnel into bind, which resolves the three children by id and fails with a NullPointerException
 * naming the first one not found.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LayoutPostDetailSendCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etComment;

  /**
   * A Guideline is a layout helper with no drawn content, but it is still required here, so a
   * layout without it makes bind throw.
   */
  @NonNull
  public final Guideline guideCommentContainer;

  @NonNull
  public final SleTextButton tvSend;

  private LayoutPostDetailSendCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etComment, @NonNull Guideline guideCommentContainer,
      @NonNull SleTextButton tvSend) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.guideCommentContainer = guideCommentContainer;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostDetailSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostDetailSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Adding it to parent happens only below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_post_detail_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostDetailSendCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order et_comment, guide_comment_container, tv_send. If two views are
    // missing, the exception names the earlier one.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.guide_comment_container;
      Guideline guideCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideCommentContainer == null) {
        break missingId;
      }

      id = R.id.tv_send;
      SleTextButton tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException before any
      // binding object is built.
      return new LayoutPostDetailSendCommentBinding((ConstraintLayout) rootView, etComment,
          guideCommentContainer, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
