/*
 * Wraps the filter pop-up layout by looking up its list, its reset and confirm buttons and the
 * layout that holds them, and keeping each as a non-null field over a ConstraintLayout root. Both
 * inflate overloads end in bind, which either returns a binding with every view found or throws
 * naming the first absent one; getRoot hands the root back for placing on screen.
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
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

public final class LayoutFilterPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout filterButtonLayout;

  @NonNull
  public final OqsCommonButtonRoundView filterConfirm;

  @NonNull
  public final RecyclerView filterPopList;

  @NonNull
  public final OqsCommonButtonRoundView filterReset;

  /**
   * Private, so bind is the only way to build one and every argument has already passed its null
   * check.
   */
  private LayoutFilterPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterButtonLayout,
      @NonNull OqsCommonButtonRoundView filterConfirm, @NonNull RecyclerView filterPopList,
      @NonNull OqsCommonButtonRoundView filterReset) {
    this.rootView = rootView;
    this.filterButtonLayout = filterButtonLayout;
    this.filterConfirm = filterConfirm;
    this.filterPopList = filterPopList;
    this.filterReset = filterReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done by
    // hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filterButtonLayout;
      ConstraintLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filterConfirm;
      OqsCommonButtonRoundView filterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (filterConfirm == null) {
        break missingId;
      }

      id = R.id.filterPopList;
      RecyclerView filterPopList = ViewBindings.findChildViewById(rootView, id);
      if (filterPopList == null) {
        break missingId;
      }

      id = R.id.filterReset;
      OqsCommonButtonRoundView filterReset = ViewBindings.findChildViewById(rootView, id);
      if (filterReset == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type ends
      // in a ClassCastException here.
      return new LayoutFilterPopBinding((ConstraintLayout) rootView, filterButtonLayout,
          filterConfirm, filterPopList, filterReset);
    }
    // Only reached through a break, so id still holds the failed lookup, e.g. R.id.filterConfirm
    // when the confirm button is absent, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
