/*
 * Gives typed access to a ConstraintLayout whose only required child is an included wait dialog,
 * held through its own WaitDialogBinding. Either inflate overload builds
 * R.layout.base_loading_layout and hands the root to bind, which can also be called on an existing
 * tree; bind resolves the include before constructing, so neither field is ever null.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class BaseLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WaitDialogBinding includeWaitDlg;

  private BaseLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WaitDialogBinding includeWaitDlg) {
    this.rootView = rootView;
    this.includeWaitDlg = includeWaitDlg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to build layout params; the root is added by hand
   * when attachToParent is true, and the one-argument overload leaves it detached.
   */
  @NonNull
  public static BaseLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadingLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_wait_dlg;
      View includeWaitDlg = ViewBindings.findChildViewById(rootView, id);
      if (includeWaitDlg == null) {
        break missingId;
      }
      // The included layout's root becomes a nested binding, so callers reach its views through
      // includeWaitDlg.
      WaitDialogBinding binding_includeWaitDlg = WaitDialogBinding.bind(includeWaitDlg);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BaseLoadingLayoutBinding((ConstraintLayout) rootView, binding_includeWaitDlg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
