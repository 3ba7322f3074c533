/*
 * Binds the activity_sort_pop layout. Inflation gives LayoutInflater the parent only for layout
 * parameters, attaches the root by hand when asked, and then hands it to bind. bind requires one
 * FrameLayout, looked up by ID, and throws if it is absent. getRoot and the public rootView field
 * return the same ConstraintLayout instance.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ActivitySortPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout flContentSort;

  @NonNull
  public final ConstraintLayout rootView;

  private ActivitySortPopBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout flContentSort, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.flContentSort = flContentSort;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySortPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from it while
    // still returning the inflated root rather than the parent. The manual addView below therefore
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sort_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortPopBinding bind(@NonNull View rootView) {
    // The root layout itself is exposed as the public rootView field.
    int id;
    missingId: {
      id = R.id.fl_content_sort;
      FrameLayout flContentSort = ViewBindings.findChildViewById(rootView, id);
      if (flContentSort == null) {
        break missingId;
      }
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // The same cast reference fills both root slots, so rootView_ and rootView can never differ.
      return new ActivitySortPopBinding(rootLayout, flContentSort, rootLayout);
    }
    // Reached only through the break, so id still holds R.id.fl_content_sort and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
