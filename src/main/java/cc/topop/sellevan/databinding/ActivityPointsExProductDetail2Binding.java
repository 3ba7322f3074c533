/*
 * Binds the product detail layout in the same way: the inflate overloads end in bind, which checks
 * eight required children and builds the instance through the private constructor. Four of those
 * children are included layouts, and each is exposed as its own binding object rather than as a
 * view. The fields are final and set once, so a different view tree needs a new bind call. A
 * missing child fails the whole bind with an exception.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityPointsExProductDetail2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final LayoutPointsExDetailBottomBinding includeBottomView;

  /**
   * Typed as the binding for the product detail content layout, unlike the coupon screen, which
   * binds a different content layout under the same include id.
   */
  @NonNull
  public final LayoutPointsExProductDetailContentBinding includeExDetailContent;

  @NonNull
  public final LayoutPointsExProductGoodsDetailBinding includeGoodsDesc;

  @NonNull
  public final LayoutPointsDetailUnlockBinding includePointsDetailUnlock;

  @NonNull
  public final ImageView ivContentCore;

  @NonNull
  public final ImageView ivContentCoreBg;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only assigns fields. Every argument has already been null-checked in bind.
   */
  private ActivityPointsExProductDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conContent,
      @NonNull LayoutPointsExDetailBottomBinding includeBottomView,
      @NonNull LayoutPointsExProductDetailContentBinding includeExDetailContent,
      @NonNull LayoutPointsExProductGoodsDetailBinding includeGoodsDesc,
      @NonNull LayoutPointsDetailUnlockBinding includePointsDetailUnlock,
      @NonNull ImageView ivContentCore, @NonNull ImageView ivContentCoreBg,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.conContent = conContent;
    this.includeBottomView = includeBottomView;
    this.includeExDetailContent = includeExDetailContent;
    this.includeGoodsDesc = includeGoodsDesc;
    this.includePointsDetailUnlock = includePointsDetailUnlock;
    this.ivContentCore = ivContentCore;
    this.ivContentCoreBg = ivContentCoreBg;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the caller attaches getRoot() itself and the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityPointsExProductDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsExProductDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching, so the addView below
    // decides attachment and the inflated layout stays the returned root.
    View root = inflater.inflate(R.layout.activity_points_ex_product_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be a ConstraintLayout. Otherwise the cast in the final return throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivityPointsExProductDetail2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id is reassigned before each lookup, so at a break it names the view that was not found. For
    // example, a missing iv_content_core_bg stops here with id equal to R.id.iv_content_core_bg,
    // even when swipe_refresh_layout is also absent.
    missingId: {
      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      // Each include is located as a plain View, then wrapped by the binding class of its layout
      // before the next lookup runs.
      id = R.id.include_bottom_view;
      View includeBottomView = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomView == null) {
        break missingId;
      }
      LayoutPointsExDetailBottomBinding binding_includeBottomView = LayoutPointsExDetailBottomBinding.bind(includeBottomView);

      id = R.id.include_ex_detail_content;
      View includeExDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (includeExDetailContent == null) {
        break missingId;
      }
      LayoutPointsExProductDetailContentBinding binding_includeExDetailContent = LayoutPointsExProductDetailContentBinding.bind(includeExDetailContent);

      id = R.id.include_goods_desc;
      View includeGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (includeGoodsDesc == null) {
        break missingId;
      }
      LayoutPointsExProductGoodsDetailBinding binding_includeGoodsDesc = LayoutPointsExProductGoodsDetailBinding.bind(includeGoodsDesc);

      id = R.id.include_points_detail_unlock;
      View includePointsDetailUnlock = ViewBindings.findChildViewById(rootView, id);
      if (includePointsDetailUnlock == null) {
        break missingId;
      }
      LayoutPointsDetailUnlockBinding binding_includePointsDetailUnlock = LayoutPointsDetailUnlockBinding.bind(includePointsDetailUnlock);

      id = R.id.iv_content_core;
      ImageView ivContentCore = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCore == null) {
        break missingId;
      }

      id = R.id.iv_content_core_bg;
      ImageView ivContentCoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCoreBg == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded.
      return new ActivityPointsExProductDetail2Binding((ConstraintLayout) rootView, conContent,
          binding_includeBottomView, binding_includeExDetailContent, binding_includeGoodsDesc,
          binding_includePointsDetailUnlock, ivContentCore, ivContentCoreBg, swipeRefreshLayout);
    }
    // Converts the numeric id into its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
