/*
 * Binds an input field, a button view and two text views of the activity_login_out layout to final
 * fields. inflate builds the tree and bind resolves et_input_id, oqs_commit_btn_delete_account,
 * tv_id and tv_warn_text in that order. A binding is constructed only when all four are found; the
 * first missing one ends bind with a NullPointerException carrying its resource name.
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

public final class ActivityLoginOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputId;

  @NonNull
  public final OqsCommonButtonView oqsCommitBtnDeleteAccount;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvWarnText;

  /**
   * Only bind calls this, after every lookup has succeeded; the fields are final, so the
   * references never change afterwards.
   */
  private ActivityLoginOutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInputId,
      @NonNull OqsCommonButtonView oqsCommitBtnDeleteAccount, @NonNull TextView tvId,
      @NonNull TextView tvWarnText) {
    this.rootView = rootView;
    this.etInputId = etInputId;
    this.oqsCommitBtnDeleteAccount = oqsCommitBtnDeleteAccount;
    this.tvId = tvId;
    this.tvWarnText = tvWarnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_out, parent, false);
    // A true flag with a null parent would dereference null here, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_input_id;
      EditText etInputId = ViewBindings.findChildViewById(rootView, id);
      if (etInputId == null) {
        break missingId;
      }

      id = R.id.oqs_commit_btn_delete_account;
      OqsCommonButtonView oqsCommitBtnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (oqsCommitBtnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_warn_text;
      TextView tvWarnText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnText == null) {
        break missingId;
      }

      return new ActivityLoginOutBinding((ConstraintLayout) rootView, etInputId,
          oqsCommitBtnDeleteAccount, tvId, tvWarnText);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
