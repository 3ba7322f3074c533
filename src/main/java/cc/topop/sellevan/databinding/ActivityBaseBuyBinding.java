/*
 * Binds the activity_base_buy layout, whose root is a LinearLayout, to typed fields, one of which
 * is a nested binding for an included layout. inflate builds the tree and passes its root to bind.
 * bind looks up ten IDs in order and wraps the view under i_bottom in a BuyBottomLayoutBinding. It
 * builds the instance only when every lookup succeeds, and otherwise throws with the first missing
 * ID. Callers reach the included part through iBottom's own fields, not as a raw view.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.MachinePawProgress;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class ActivityBaseBuyBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the other bindings' ConstraintLayout roots; getRoot and the cast
   * in bind rely on the layout's top element being a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GachaSwipeRefreshLayout basebuyRefreshLayout;

  @NonNull
  public final ConstraintLayout clPostageTipLayout;

  /**
   * Holds the binding object built from the view under i_bottom, not that view itself, so the
   * included layout's children are reached through it.
   */
  @NonNull
  public final BuyBottomLayoutBinding iBottom;

  @NonNull
  public final ImageView ivPostagePawButton;

  @NonNull
  public final MachinePawProgress mpvProgress;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final TextView tvAlreadySelect;

  @NonNull
  public final TextView tvPostageDesc;

  @NonNull
  public final TextView tvProgressDesc;

  /**
   * Held as a plain View, so any view class is accepted under v_bottom_line.
   */
  @NonNull
  public final View vBottomLine;

  private ActivityBaseBuyBinding(@NonNull LinearLayout rootView,
      @NonNull GachaSwipeRefreshLayout basebuyRefreshLayout,
      @NonNull ConstraintLayout clPostageTipLayout, @NonNull BuyBottomLayoutBinding iBottom,
      @NonNull ImageView ivPostagePawButton, @NonNull MachinePawProgress mpvProgress,
      @NonNull RecyclerView recyData, @NonNull TextView tvAlreadySelect,
      @NonNull TextView tvPostageDesc, @NonNull TextView tvProgressDesc, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.basebuyRefreshLayout = basebuyRefreshLayout;
    this.clPostageTipLayout = clPostageTipLayout;
    this.iBottom = iBottom;
    this.ivPostagePawButton = ivPostagePawButton;
    this.mpvProgress = mpvProgress;
    this.recyData = recyData;
    this.tvAlreadySelect = tvAlreadySelect;
    this.tvPostageDesc = tvPostageDesc;
    this.tvProgressDesc = tvProgressDesc;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.basebuy_refresh_layout;
      GachaSwipeRefreshLayout basebuyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (basebuyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.cl_postage_tip_layout;
      ConstraintLayout clPostageTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPostageTipLayout == null) {
        break missingId;
      }

      // The included view is looked up like any other child, and a null result breaks out before
      // BuyBottomLayoutBinding.bind is reached.
      id = R.id.i_bottom;
      View iBottom = ViewBindings.findChildViewById(rootView, id);
      if (iBottom == null) {
        break missingId;
      }
      // Nothing here catches an exception from BuyBottomLayoutBinding.bind, so one would leave
      // this method before the later IDs are checked and bypass the message built below.
      BuyBottomLayoutBinding iBottomBinding = BuyBottomLayoutBinding.bind(iBottom);

      id = R.id.iv_postage_paw_button;
      ImageView ivPostagePawButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPostagePawButton == null) {
        break missingId;
      }

      id = R.id.mpv_progress;
      MachinePawProgress mpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (mpvProgress == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      // If both tv_already_select and tv_postage_desc were absent, id would hold tv_already_select
      // at the break, since it is checked first.
      id = R.id.tv_already_select;
      TextView tvAlreadySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadySelect == null) {
        break missingId;
      }

      id = R.id.tv_postage_desc;
      TextView tvPostageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostageDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc;
      TextView tvProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDesc == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw i_bottom view, into the constructor; the cast
      // requires the root to be a LinearLayout.
      return new ActivityBaseBuyBinding((LinearLayout) rootView, basebuyRefreshLayout,
          clPostageTipLayout, iBottomBinding, ivPostagePawButton, mpvProgress, recyData,
          tvAlreadySelect, tvPostageDesc, tvProgressDesc, vBottomLine);
    }
    // Only reached through a break, so id always holds the ID whose lookup returned null;
    // getResourceName gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
