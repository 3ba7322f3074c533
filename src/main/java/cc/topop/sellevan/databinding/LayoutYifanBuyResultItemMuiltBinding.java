/*
 * Binds layout_yifan_buy_result_item_muilt, a ConstraintLayout whose only required child is the
 * RecyclerView muiltRecy. inflate builds the tree and passes its root to bind, which either
 * returns the binding or throws naming the id when muiltRecy cannot be found.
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

public final class LayoutYifanBuyResultItemMuiltBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView muiltRecy;

  private LayoutYifanBuyResultItemMuiltBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView muiltRecy) {
    this.rootView = rootView;
    this.muiltRecy = muiltRecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYifanBuyResultItemMuiltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanBuyResultItemMuiltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; any attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_yifan_buy_result_item_muilt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYifanBuyResultItemMuiltBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      // With a single lookup, a missing-view error can only ever name muiltRecy.
      id = R.id.muiltRecy;
      RecyclerView muiltRecy = ViewBindings.findChildViewById(rootView, id);
      if (muiltRecy == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that has muiltRecy but is not a
      // ConstraintLayout throws ClassCastException.
      return new LayoutYifanBuyResultItemMuiltBinding((ConstraintLayout) rootView, muiltRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
