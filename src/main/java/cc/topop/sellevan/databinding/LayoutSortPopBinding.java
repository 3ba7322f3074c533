/*
 * Wraps layout_sort_pop, whose only required child is a RecyclerView, together with its
 * ConstraintLayout root. Inflating goes through bind, which either returns the binding or throws
 * naming the missing ID.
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

public final class LayoutSortPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from the lookup in bind, so it is non-null for the binding's
   * lifetime.
   */
  @NonNull
  public final RecyclerView sortPopList;

  private LayoutSortPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sortPopList) {
    this.rootView = rootView;
    this.sortPopList = sortPopList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sort_pop, parent, false);
    // With attachToParent true a non-null parent is required; the view is added only after
    // inflation finishes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sortPopList;
      RecyclerView sortPopList = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, the break here is the only way to reach the exception below.
      if (sortPopList == null) {
        break missingId;
      }

      return new LayoutSortPopBinding((ConstraintLayout) rootView, sortPopList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
