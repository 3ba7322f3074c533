/*
 * Wraps the chaoshen tips layout, holding two text views and a SelectCheckView under a
 * ConstraintLayout root. inflate produces the view tree, and bind resolves the three children by
 * id in order. bind returns the binding only when all are present; otherwise it throws a
 * NullPointerException that names the first absent id.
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

public final class LayoutChaoshenTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chaoTipText;

  @NonNull
  public final TextView noTip;

  /**
   * bind assigns the view found by this id directly to a SelectCheckView variable. That view must
   * therefore be a SelectCheckView or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final SelectCheckView selectCheckView;

  private LayoutChaoshenTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chaoTipText, @NonNull TextView noTip,
      @NonNull SelectCheckView selectCheckView) {
    this.rootView = rootView;
    this.chaoTipText = chaoTipText;
    this.noTip = noTip;
    this.selectCheckView = selectCheckView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChaoshenTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChaoshenTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chaoshen_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChaoshenTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chaoTipText;
      TextView chaoTipText = ViewBindings.findChildViewById(rootView, id);
      if (chaoTipText == null) {
        break missingId;
      }

      id = R.id.noTip;
      TextView noTip = ViewBindings.findChildViewById(rootView, id);
      if (noTip == null) {
        break missingId;
      }

      id = R.id.select_check_view;
      SelectCheckView selectCheckView = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckView == null) {
        break missingId;
      }

      return new LayoutChaoshenTipsBinding((ConstraintLayout) rootView, chaoTipText, noTip,
          selectCheckView);
    }
    // Turns the failed id into its resource name for the message. The exception is a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
