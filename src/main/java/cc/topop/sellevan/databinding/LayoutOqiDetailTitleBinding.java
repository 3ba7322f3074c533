/*
 * Binds a ConstraintLayout-rooted title bar with a single required child, itself a
 * ConstraintLayout. inflate passes the new root to bind, which builds the object only if that
 * child is found and throws otherwise.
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

public final class LayoutOqiDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBack;

  private LayoutOqiDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBack) {
    this.rootView = rootView;
    this.conBack = conBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqiDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqiDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next branch, so bind gets the title's own root; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_oqi_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqiDetailTitleBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // There is one lookup, so the only id a failure can report is con_back.
    missingId: {
      id = R.id.con_back;
      // The child must be a ConstraintLayout, or this assignment throws ClassCastException.
      ConstraintLayout conBack = ViewBindings.findChildViewById(rootView, id);
      if (conBack == null) {
        break missingId;
      }

      // The outer root is cast separately and must also be a ConstraintLayout.
      return new LayoutOqiDetailTitleBinding((ConstraintLayout) rootView, conBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
