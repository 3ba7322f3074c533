/*
 * Binds a layout of a RecyclerView inside a pull-to-refresh container, a LinearLayout and three
 * TextViews named timeTv, tuijianTv and xinTv, all held as non-null fields under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which looks up six ids in a
 * set order and either returns a full binding or throws naming the first id it could not find.
 * getRoot exposes the root so the caller can add it to a container.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class LayoutFreeConflateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conflateRecy;

  @NonNull
  public final GachaSwipeRefreshLayout conflateRefresh;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tuijianTv;

  @NonNull
  public final TextView xinTv;

  /**
   * Private; bind calls it only after all six views are found, so every public field is set and
   * non-null.
   */
  private LayoutFreeConflateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conflateRecy, @NonNull GachaSwipeRefreshLayout conflateRefresh,
      @NonNull LinearLayout filterLayout, @NonNull TextView timeTv, @NonNull TextView tuijianTv,
      @NonNull TextView xinTv) {
    this.rootView = rootView;
    this.conflateRecy = conflateRecy;
    this.conflateRefresh = conflateRefresh;
    this.filterLayout = filterLayout;
    this.timeTv = timeTv;
    this.tuijianTv = tuijianTv;
    this.xinTv = xinTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeConflateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeConflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below does that, and with attachToParent true a
    // null parent would fail there.
    View root = inflater.inflate(R.layout.layout_free_conflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeConflateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // The three TextViews are checked in the order timeTv, tuijianTv, xinTv, so with the last
      // two missing only tuijianTv is reported.
      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tuijianTv;
      TextView tuijianTv = ViewBindings.findChildViewById(rootView, id);
      if (tuijianTv == null) {
        break missingId;
      }

      id = R.id.xinTv;
      TextView xinTv = ViewBindings.findChildViewById(rootView, id);
      if (xinTv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes that is the layout's root element; any other root
      // throws a ClassCastException here.
      return new LayoutFreeConflateBinding((ConstraintLayout) rootView, conflateRecy,
          conflateRefresh, filterLayout, timeTv, tuijianTv, xinTv);
    }
    // A break is the only way here, so id holds the failed lookup and getResourceName gives its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
