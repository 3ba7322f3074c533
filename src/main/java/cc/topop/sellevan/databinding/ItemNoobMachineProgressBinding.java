/*
 * Binds the item_noob_machine_progress layout: a progress text and a bottom line view under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds both children in order and returns the holder only if both exist.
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

public final class ItemNoobMachineProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final View vBottomLine;

  private ItemNoobMachineProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProgressValue, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.tvProgressValue = tvProgressValue;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoobMachineProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoobMachineProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true. In that
    // case a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_noob_machine_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoobMachineProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_progress_value;
      TextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      // vBottomLine is kept as a plain View, so any view type with this id satisfies the binding.
      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ItemNoobMachineProgressBinding((ConstraintLayout) rootView, tvProgressValue,
          vBottomLine);
    }
    // If tv_progress_value is found but v_bottom_line is not, id still holds v_bottom_line. The
    // message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
