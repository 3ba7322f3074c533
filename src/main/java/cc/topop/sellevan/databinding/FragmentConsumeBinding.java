/*
 * Holds typed references to the views of R.layout.fragment_consume so callers avoid findViewById
 * and casts. Both inflate overloads build the view tree and pass it to bind. bind looks up six
 * required children in a fixed order before it constructs the instance, and code that already has
 * an inflated tree can call bind directly. The root must be a ConstraintLayout.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class FragmentConsumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coinFilterLayout;

  @NonNull
  public final ImageView ivWalletFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWalletFilter;

  /**
   * Private, so instances exist only through bind, after every lookup has succeeded.
   */
  private FragmentConsumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coinFilterLayout, @NonNull ImageView ivWalletFilter,
      @NonNull RecyclerView recyclerView, @NonNull GachaSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvMonth, @NonNull TextView tvWalletFilter) {
    this.rootView = rootView;
    this.coinFilterLayout = coinFilterLayout;
    this.ivWalletFilter = ivWalletFilter;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMonth = tvMonth;
    this.tvWalletFilter = tvWalletFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // by hand below keeps the returned root as the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_consume, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The success path returns from inside this labelled block, so the code after it runs only
    // after a break, with id naming the lookup that failed. Lookups run in field order, so if
    // tv_month and tv_wallet_filter are both absent the message names tv_month.
    missingId: {
      id = R.id.coinFilterLayout;
      ConstraintLayout coinFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinFilterLayout == null) {
        break missingId;
      }

      id = R.id.iv_wallet_filter;
      ImageView ivWalletFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletFilter == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_wallet_filter;
      TextView tvWalletFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletFilter == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentConsumeBinding((ConstraintLayout) rootView, coinFilterLayout, ivWalletFilter,
          recyclerView, swipeRefreshLayout, tvMonth, tvWalletFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
