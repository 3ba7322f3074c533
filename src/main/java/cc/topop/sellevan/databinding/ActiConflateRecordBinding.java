/*
 * Gives typed access to the acti_conflate_record layout: a ConstraintLayout root holding a
 * RecyclerView, a GachaSwipeRefreshLayout and a TextView. inflate builds the layout and bind
 * resolves each child by ID. bind throws with the resource name of the first child not found.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class ActiConflateRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conflateRecordRecycle;

  @NonNull
  public final GachaSwipeRefreshLayout conflateRecordRef;

  @NonNull
  public final TextView tv1;

  private ActiConflateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conflateRecordRecycle,
      @NonNull GachaSwipeRefreshLayout conflateRecordRef, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.conflateRecordRecycle = conflateRecordRecycle;
    this.conflateRecordRef = conflateRecordRef;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiConflateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiConflateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so the parent only lends layout params during inflation; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.acti_conflate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiConflateRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order and stop at the first miss, leaving id set to that view's ID.
    missingId: {
      id = R.id.conflateRecordRecycle;
      RecyclerView conflateRecordRecycle = ViewBindings.findChildViewById(rootView, id);
      if (conflateRecordRecycle == null) {
        break missingId;
      }

      id = R.id.conflateRecordRef;
      GachaSwipeRefreshLayout conflateRecordRef = ViewBindings.findChildViewById(rootView, id);
      if (conflateRecordRef == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActiConflateRecordBinding((ConstraintLayout) rootView, conflateRecordRecycle,
          conflateRecordRef, tv1);
    }
    // Reached only after a break; the message carries the name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
