/*
 * Gives typed access to the views of the activity_conflate_material layout: a RecyclerView and a
 * GachaSwipeRefreshLayout under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind, which requires both IDs. bind returns a binding only when both views are found, and
 * otherwise throws a NullPointerException that names the missing resource.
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
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class ActivityConflateMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conflateRecy;

  @NonNull
  public final GachaSwipeRefreshLayout conflateRefresh;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ActivityConflateMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conflateRecy, @NonNull GachaSwipeRefreshLayout conflateRefresh) {
    this.rootView = rootView;
    this.conflateRecy = conflateRecy;
    this.conflateRefresh = conflateRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConflateMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConflateMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind. Attaching is left
    // to the addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conflate_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConflateMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // conflateRecy is checked before conflateRefresh. If both are missing, only conflateRecy is
    // named, because id is set before each lookup and the first failure ends the block.
    missingId: {
      id = R.id.conflateRecy;
      RecyclerView conflateRecy = ViewBindings.findChildViewById(rootView, id);
      if (conflateRecy == null) {
        break missingId;
      }

      id = R.id.conflateRefresh;
      GachaSwipeRefreshLayout conflateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (conflateRefresh == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityConflateMaterialBinding((ConstraintLayout) rootView, conflateRecy,
          conflateRefresh);
    }
    // Builds the error text from the resource name of the id that failed, such as a name ending in
    // id/conflateRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
