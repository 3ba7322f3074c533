/*
 * Gives typed access to the views of the activity_change_nickname layout: an OqsCommonButtonView,
 * an EditText and a TextView under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind; bind returns a binding only when all three views are found, and otherwise throws a
 * NullPointerException.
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
import cc.topop.sellevan.ui.widget.OqsCommonButtonView;

public final class ActivityChangeNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonView btnCommit;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView tvTip;

  /**
   * Reachable only from bind, so all three references are already known to be non-null when they
   * are stored.
   */
  private ActivityChangeNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonView btnCommit, @NonNull EditText etNickname,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etNickname = etNickname;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root and not
    // the parent. If attachToParent is true, the root is added to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_change_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order (btn_commit, et_nickname, tv_tip). Because id is updated
    // before each lookup, only the first absent view is reported.
    missingId: {
      id = R.id.btn_commit;
      OqsCommonButtonView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityChangeNicknameBinding((ConstraintLayout) rootView, btnCommit, etNickname,
          tvTip);
    }
    // Reports the missing view by its resource name, not its integer value. For example, if tv_tip
    // is absent, the message ends in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
