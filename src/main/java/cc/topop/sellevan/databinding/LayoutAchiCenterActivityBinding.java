/*
 * Binds the layout_achi_center_activity layout, a ConstraintLayout root holding one RecyclerView
 * with ID achieveRecy. Both inflate overloads hand the inflated root to bind. bind finds that
 * RecyclerView, throws NullPointerException with its resource name if it is absent, and otherwise
 * wraps root and list in a new instance that getRoot exposes.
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

/**
 * 成就中心
 */
public final class LayoutAchiCenterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView achieveRecy;

  private LayoutAchiCenterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView achieveRecy) {
    this.rootView = rootView;
    this.achieveRecy = achieveRecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAchiCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAchiCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below does the attaching. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_achi_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAchiCenterActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.achieveRecy;
      RecyclerView achieveRecy = ViewBindings.findChildViewById(rootView, id);
      if (achieveRecy == null) {
        break missingId;
      }

      return new LayoutAchiCenterActivityBinding((ConstraintLayout) rootView, achieveRecy);
    }
    // Reached only through the break, with id still holding achieveRecy, the sole lookup, so the
    // message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
