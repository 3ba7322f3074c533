/*
 * Binds the layout_login_agree layout, a ConstraintLayout root holding a SimpleSelectCheckView and
 * a text view, to typed fields. Both inflate overloads end in bind, which looks up the two
 * children in order. It builds the binding only if both exist; otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing ID.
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
import cc.topop.sellevan.ui.widget.SimpleSelectCheckView;

public final class LayoutLoginAgreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup's generic result is cast to this field's type at the assignment in bind. A view
   * with this ID but of another class therefore fails there with ClassCastException.
   */
  @NonNull
  public final SimpleSelectCheckView checkView;

  @NonNull
  public final TextView tvAllowContract;

  private LayoutLoginAgreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleSelectCheckView checkView, @NonNull TextView tvAllowContract) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.tvAllowContract = tvAllowContract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login_agree, parent, false);
    // parent is nullable in the signature, but it must be non-null here whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginAgreeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still names the view that was not found.
    missingId: {
      id = R.id.checkView;
      SimpleSelectCheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.tv_allow_contract;
      TextView tvAllowContract = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowContract == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw.
      return new LayoutLoginAgreeBinding((ConstraintLayout) rootView, checkView, tvAllowContract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
