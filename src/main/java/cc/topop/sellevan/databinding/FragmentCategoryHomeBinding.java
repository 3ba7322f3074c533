/*
 * Binds the category home layout's views to typed fields so a fragment can reach them without
 * repeated lookups. Either inflate method builds the layout from its resource and passes the root
 * to bind. bind looks up each of the seven required children by id and, only when all are found,
 * casts the root to ConstraintLayout and builds the holder. The host shows the view that getRoot
 * returns. A missing child stops binding with a NullPointerException that names the resource.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.SuspendButton;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class FragmentCategoryHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuspendButton flButton;

  @NonNull
  public final SuspendButton flNoobButtom;

  @NonNull
  public final FrameLayout flSearchLayout;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlFloatLayout;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor is private, so instances come only from bind, after every child has been found
   * non-null.
   */
  private FragmentCategoryHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuspendButton flButton, @NonNull SuspendButton flNoobButtom,
      @NonNull FrameLayout flSearchLayout, @NonNull RecyclerView recyData,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlFloatLayout,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.flButton = flButton;
    this.flNoobButtom = flNoobButtom;
    this.flSearchLayout = flSearchLayout;
    this.recyData = recyData;
    this.rlContainer = rlContainer;
    this.rlFloatLayout = rlFloatLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the new root detached, with no parent to resolve its
    // layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, and the addView below
    // attaches it instead; with attachToParent true and a null parent, that call throws.
    View root = inflater.inflate(R.layout.fragment_category_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fl_button;
      // The lookup searches the root's descendants by id, and a null result means the layout has
      // no view with that id.
      SuspendButton flButton = ViewBindings.findChildViewById(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.fl_noob_buttom;
      SuspendButton flNoobButtom = ViewBindings.findChildViewById(rootView, id);
      if (flNoobButtom == null) {
        break missingId;
      }

      id = R.id.fl_search_layout;
      FrameLayout flSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSearchLayout == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_float_layout;
      RelativeLayout rlFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentCategoryHomeBinding((ConstraintLayout) rootView, flButton, flNoobButtom,
          flSearchLayout, recyData, rlContainer, rlFloatLayout, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the checks run in a fixed order, only the first missing view is reported; if
    // rl_container and swipe_refresh_layout are both absent, the message names rl_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
