/*
 * Binds the layout_recomd_header layout, whose only required child is a RecyclerView under a
 * ConstraintLayout root. inflate creates the tree and bind finds the list by id, throwing a
 * NullPointerException with its resource name if it is absent.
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

public final class LayoutRecomdHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutRecomdHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecomdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecomdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recomd_header, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecomdHeaderBinding bind(@NonNull View rootView) {
    // With a single lookup, the failing id can only be R.id.recycler_view, so this holds the
    // resolved name rather than the id.
    String missingId;
    missingId: {
      View recyclerView;
      // Kept as a plain View and cast to RecyclerView only at construction, so a view of another
      // type under this id raises ClassCastException instead of the missing-view error.
      recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutRecomdHeaderBinding((ConstraintLayout) rootView,
          (RecyclerView) recyclerView);
    }
    missingId = rootView.getResources().getResourceName(R.id.recycler_view);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
