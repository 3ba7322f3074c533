/*
 * Binds the app_bottom_menu_layout view tree, exposing its ConstraintLayout root and a
 * RecyclerView child as final fields. inflate builds the tree and passes it to bind, which finds
 * the RecyclerView by id or throws naming that id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class AppBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomMenuRecy;

  private AppBottomMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomMenuRecy) {
    this.rootView = rootView;
    this.bottomMenuRecy = bottomMenuRecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. Attaching happens below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBottomMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so a missing id can only ever be this one.
      id = R.id.bottomMenuRecy;
      RecyclerView bottomMenuRecy = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuRecy == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup. A root of the wrong type that still holds
      // the child fails with ClassCastException at this point.
      return new AppBottomMenuLayoutBinding((ConstraintLayout) rootView, bottomMenuRecy);
    }
    // Turns the id into its package:type/entry resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
