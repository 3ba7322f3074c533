/*
 * Gives typed access to the button, list and pull-to-refresh container in the
 * layout_conflate_detail layout. The inflate overloads build the tree and pass its root to bind.
 * bind finds all three children by id before calling the private constructor. Any missing child
 * ends the lookup with an exception, so a returned instance never holds a null view.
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
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class LayoutConflateDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView conflateBtn;

  @NonNull
  public final RecyclerView conflateDetailRecy;

  @NonNull
  public final GachaSwipeRefreshLayout conflateDetailRefresh;

  private LayoutConflateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView conflateBtn, @NonNull RecyclerView conflateDetailRecy,
      @NonNull GachaSwipeRefreshLayout conflateDetailRefresh) {
    this.rootView = rootView;
    this.conflateBtn = conflateBtn;
    this.conflateDetailRecy = conflateDetailRecy;
    this.conflateDetailRefresh = conflateDetailRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConflateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConflateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only shapes the root's layout
    // params. Attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_conflate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConflateDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order conflateBtn, conflateDetailRecy, conflateDetailRefresh decides which view is
    // reported. If the last two are both absent, the message names conflateDetailRecy.
    missingId: {
      id = R.id.conflateBtn;
      OqsCommonButtonRoundView conflateBtn = ViewBindings.findChildViewById(rootView, id);
      if (conflateBtn == null) {
        break missingId;
      }

      id = R.id.conflateDetailRecy;
      RecyclerView conflateDetailRecy = ViewBindings.findChildViewById(rootView, id);
      if (conflateDetailRecy == null) {
        break missingId;
      }

      id = R.id.conflateDetailRefresh;
      GachaSwipeRefreshLayout conflateDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (conflateDetailRefresh == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutConflateDetailBinding((ConstraintLayout) rootView, conflateBtn,
          conflateDetailRecy, conflateDetailRefresh);
    }
    // The numeric id is turned into its resource name so the thrown message identifies which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
