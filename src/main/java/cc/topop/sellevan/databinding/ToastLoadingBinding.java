/*
 * Binds the toast_loading layout, a ConstraintLayout root with one TextView, loadingTxt. inflate
 * creates the tree and passes the root to bind. bind finds loadingTxt by id and throws naming that
 * id if it is absent, so a returned binding always has a non-null loadingTxt.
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

public final class ToastLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root; it must be a TextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView loadingTxt;

  private ToastLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loadingTxt) {
    this.rootView = rootView;
    this.loadingTxt = loadingTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only sets the root's layout params; attaching happens separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toast_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the only exception this block can lead to names loadingTxt.
    missingId: {
      id = R.id.loadingTxt;
      TextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ToastLoadingBinding((ConstraintLayout) rootView, loadingTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
