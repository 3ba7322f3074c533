/*
 * Gives typed access to the views of the activity_put_forward2 layout. Both inflate overloads end
 * in bind, which looks up seven required descendants in a fixed order. It either returns a binding
 * holding all of them or throws on the first one that is absent. The root passed to bind must be a
 * ConstraintLayout because bind casts it.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class ActivityPutForward2Binding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, which getRoot returns; every other field is a descendant
   * found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conPutForwardContent;

  @NonNull
  public final EditText edPutForwardPrice;

  @NonNull
  public final OqsCommonButtonRoundView oqsCommitRoundBtn;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvPutForwardFlag;

  @NonNull
  public final TextView tvPutForwardMsg;

  @NonNull
  public final TextView tvPutForwardTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all seven
   * lookups return non-null; every public field is therefore set and non-null.
   */
  private ActivityPutForward2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conPutForwardContent, @NonNull EditText edPutForwardPrice,
      @NonNull OqsCommonButtonRoundView oqsCommitRoundBtn,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvPutForwardFlag,
      @NonNull TextView tvPutForwardMsg, @NonNull TextView tvPutForwardTitle) {
    this.rootView = rootView;
    this.conPutForwardContent = conPutForwardContent;
    this.edPutForwardPrice = edPutForwardPrice;
    this.oqsCommitRoundBtn = oqsCommitRoundBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvPutForwardFlag = tvPutForwardFlag;
    this.tvPutForwardMsg = tvPutForwardMsg;
    this.tvPutForwardTitle = tvPutForwardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPutForward2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPutForward2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root while attaching
    // is left to the addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_put_forward2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPutForward2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call, leaving id set
    // to the id that failed.
    missingId: {
      id = R.id.con_put_forward_content;
      ConstraintLayout conPutForwardContent = ViewBindings.findChildViewById(rootView, id);
      if (conPutForwardContent == null) {
        break missingId;
      }

      id = R.id.ed_put_forward_price;
      EditText edPutForwardPrice = ViewBindings.findChildViewById(rootView, id);
      if (edPutForwardPrice == null) {
        break missingId;
      }

      id = R.id.oqs_commit_round_btn;
      OqsCommonButtonRoundView oqsCommitRoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (oqsCommitRoundBtn == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_put_forward_flag;
      TextView tvPutForwardFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPutForwardFlag == null) {
        break missingId;
      }

      id = R.id.tv_put_forward_msg;
      TextView tvPutForwardMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPutForwardMsg == null) {
        break missingId;
      }

      id = R.id.tv_put_forward_title;
      TextView tvPutForwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPutForwardTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // seven children were found.
      return new ActivityPutForward2Binding((ConstraintLayout) rootView, conPutForwardContent,
          edPutForwardPrice, oqsCommitRoundBtn, swipeRefreshLayout, tvPutForwardFlag,
          tvPutForwardMsg, tvPutForwardTitle);
    }
    // Example: if the layout lacks ed_put_forward_price, id still holds R.id.ed_put_forward_price
    // here, so the message ends with id/ed_put_forward_price; the views after it in the order are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
