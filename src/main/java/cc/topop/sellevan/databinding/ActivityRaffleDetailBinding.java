/*
 * Gives typed access to the activity_raffle_detail layout's list, refresh container and commit
 * button. Both inflate overloads pass the inflated root to bind. bind finds the three descendants
 * in order and builds the binding, or throws naming the first one that is absent.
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

public final class ActivityRaffleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView raffleDetailRecycle;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Declared as OqsCommonButtonRoundView, so the view under tv_commit must be that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final OqsCommonButtonRoundView tvCommit;

  /**
   * Reached only from bind after all three lookups are non-null, so every field of an instance is
   * non-null.
   */
  private ActivityRaffleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView raffleDetailRecycle,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout,
      @NonNull OqsCommonButtonRoundView tvCommit) {
    this.rootView = rootView;
    this.raffleDetailRecycle = raffleDetailRecycle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaffleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaffleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_raffle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaffleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup jumps to the error path with id still on the failed id.
    missingId: {
      id = R.id.raffle_detail_recycle;
      RecyclerView raffleDetailRecycle = ViewBindings.findChildViewById(rootView, id);
      if (raffleDetailRecycle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      OqsCommonButtonRoundView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityRaffleDetailBinding((ConstraintLayout) rootView, raffleDetailRecycle,
          swipeRefreshLayout, tvCommit);
    }
    // Example: with raffle_detail_recycle present but swipe_refresh_layout absent, the message
    // ends with id/swipe_refresh_layout and tv_commit is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
