/*
 * Binds conflate_left_search_view, whose ConstraintLayout root must contain an ImageView with ID
 * imgSearchConflate. Every inflate path ends in bind, so a binding exists only after that single
 * child has been found.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ConflateLeftSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by searching below the root; the root view itself is not matched by findChildViewById.
   */
  @NonNull
  public final ImageView imgSearchConflate;

  private ConflateLeftSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSearchConflate) {
    this.rootView = rootView;
    this.imgSearchConflate = imgSearchConflate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConflateLeftSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConflateLeftSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conflate_left_search_view, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConflateLeftSearchViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgSearchConflate;
      ImageView imgSearchConflate = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchConflate == null) {
        break missingId;
      }

      return new ConflateLeftSearchViewBinding((ConstraintLayout) rootView, imgSearchConflate);
    }
    // Here id is still R.id.imgSearchConflate, the only lookup, so the message reads like "Missing
    // required view with ID: cc.topop.sellevan:id/imgSearchConflate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
