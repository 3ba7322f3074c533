/*
 * Inflates or wraps the layout_view_buy_agreement view tree and holds its two required children: a
 * TextView and a SelectCheckView. Both inflate overloads end in bind. bind looks up the TextView
 * first, then the check view, and throws a NullPointerException naming the first id that is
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
import cc.topop.sellevan.ui.widget.SelectCheckView;

public final class LayoutViewBuyAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final SelectCheckView viewCheck;

  private LayoutViewBuyAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementText, @NonNull SelectCheckView viewCheck) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewBuyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached so the parent's layout parameters apply; the view is added only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutViewBuyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_buy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewBuyAgreementBinding bind(@NonNull View rootView) {
    int id;
    // If agreementText is found but viewCheck is not, id holds R.id.viewCheck when the block is
    // left. The thrown message then ends with that resource's name.
    missingId: {
      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      SelectCheckView viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      return new LayoutViewBuyAgreementBinding((ConstraintLayout) rootView, agreementText,
          viewCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
