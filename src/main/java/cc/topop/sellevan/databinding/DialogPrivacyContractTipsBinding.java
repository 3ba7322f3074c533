/*
 * Gives typed access to the three TextViews of the dialog_privacy_contract_tips layout, whose root
 * is a LinearLayout. The inflate methods create the tree and call bind, and bind can also be used
 * on an existing tree. bind finds tc_privacy1, tc_privacy2 and tc_privacy3 in that order and
 * throws, naming the first one missing.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class DialogPrivacyContractTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tcPrivacy1;

  @NonNull
  public final TextView tcPrivacy2;

  @NonNull
  public final TextView tcPrivacy3;

  private DialogPrivacyContractTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tcPrivacy1, @NonNull TextView tcPrivacy2, @NonNull TextView tcPrivacy3) {
    this.rootView = rootView;
    this.tcPrivacy1 = tcPrivacy1;
    this.tcPrivacy2 = tcPrivacy2;
    this.tcPrivacy3 = tcPrivacy3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyContractTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyContractTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_privacy_contract_tips, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyContractTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // A null lookup breaks out with id naming the failing view; the return runs only when all
    // three were found.
    missingId: {
      id = R.id.tc_privacy1;
      TextView tcPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (tcPrivacy1 == null) {
        break missingId;
      }

      id = R.id.tc_privacy2;
      TextView tcPrivacy2 = ViewBindings.findChildViewById(rootView, id);
      if (tcPrivacy2 == null) {
        break missingId;
      }

      id = R.id.tc_privacy3;
      TextView tcPrivacy3 = ViewBindings.findChildViewById(rootView, id);
      if (tcPrivacy3 == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other type throws a ClassCastException here.
      return new DialogPrivacyContractTipsBinding((LinearLayout) rootView, tcPrivacy1, tcPrivacy2,
          tcPrivacy3);
    }
    // Turns the id into its full name, e.g. package:id/tc_privacy2, so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
