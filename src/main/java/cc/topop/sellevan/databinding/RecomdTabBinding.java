/*
 * Binds the recomd_tab layout, which holds two tab labels, a moving linear container and an offset
 * text view, to typed references. inflate builds the tree and passes its root to bind, which
 * checks four children by ID in order and fails on the first one it cannot find. The root is used
 * both as getRoot and as recomdRootView, so the two always point to the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class RecomdTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMoveLayout;

  @NonNull
  public final ConstraintLayout recomdRootView;

  @NonNull
  public final TextView tvBgOffset;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  private RecomdTabBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llMoveLayout,
      @NonNull ConstraintLayout recomdRootView, @NonNull TextView tvBgOffset,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.llMoveLayout = llMoveLayout;
    this.recomdRootView = recomdRootView;
    this.tvBgOffset = tvBgOffset;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecomdTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecomdTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to the parent by hand when asked, so the binding's
    // root is always the layout's own top view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.recomd_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecomdTabBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null jumps past the constructor call with id naming the view that
    // failed.
    missingId: {
      id = R.id.ll_move_layout;
      LinearLayout llMoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMoveLayout == null) {
        break missingId;
      }

      // The root itself is this view, so there is nothing to look up or null-check here. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout recomdRootView = (ConstraintLayout) rootView;

      id = R.id.tv_bg_offset;
      TextView tvBgOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvBgOffset == null) {
        break missingId;
      }

      id = R.id.tv_tab_1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      return new RecomdTabBinding((ConstraintLayout) rootView, llMoveLayout, recomdRootView,
          tvBgOffset, tvTab1, tvTab2);
    }
    // The failed integer ID is resolved to its resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
