/*
 * Gives callers typed, non-null references to the views of the coupon detail layout, so they never
 * call findViewById themselves. Both inflate overloads end in bind, which looks up every required
 * child under the root once and wraps the four included sub-layouts in their own binding objects.
 * Only then does bind build the instance through the private constructor. All fields are final, so
 * the set of views is fixed at bind time, and a new view tree needs a new call to bind or inflate.
 * If any child is missing, the whole bind fails with an exception rather than leaving a field
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

import com.freddy.silhouette.widget.button.SleTextButton;

/**
 * The constructor is private, so instances come only from inflate or bind. Each instance holds one
 * view tree and never changes after that.
 */
public final class ActivityPointsExCouponDetail2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final ImageView couDetailBg;

  @NonNull
  public final TextView couDetailDesc;

  @NonNull
  public final TextView couDetailFlag;

  @NonNull
  public final TextView couDetailLable;

  @NonNull
  public final TextView couDetailNum;

  @NonNull
  public final SleTextButton couDetailType;

  /**
   * The include fields hold nested binding objects rather than raw views, so the children of each
   * included layout are reached through them.
   */
  @NonNull
  public final LayoutPointsExDetailBottomBinding includeBottomView;

  @NonNull
  public final LayoutPointsExCouponDetailContentBinding includeExDetailContent;

  @NonNull
  public final LayoutPointsExCouponGoodsDetailBinding includeGoodsDesc;

  @NonNull
  public final LayoutPointsDetailUnlockBinding includePointsDetailUnlock;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only stores references. Every lookup and null check has already run in bind, so each argument
   * here is non-null.
   */
  private ActivityPointsExCouponDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conContent, @NonNull ImageView couDetailBg,
      @NonNull TextView couDetailDesc, @NonNull TextView couDetailFlag,
      @NonNull TextView couDetailLable, @NonNull TextView couDetailNum,
      @NonNull SleTextButton couDetailType,
      @NonNull LayoutPointsExDetailBottomBinding includeBottomView,
      @NonNull LayoutPointsExCouponDetailContentBinding includeExDetailContent,
      @NonNull LayoutPointsExCouponGoodsDetailBinding includeGoodsDesc,
      @NonNull LayoutPointsDetailUnlockBinding includePointsDetailUnlock,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.conContent = conContent;
    this.couDetailBg = couDetailBg;
    this.couDetailDesc = couDetailDesc;
    this.couDetailFlag = couDetailFlag;
    this.couDetailLable = couDetailLable;
    this.couDetailNum = couDetailNum;
    this.couDetailType = couDetailType;
    this.includeBottomView = includeBottomView;
    this.includeExDetailContent = includeExDetailContent;
    this.includeGoodsDesc = includeGoodsDesc;
    this.includePointsDetailUnlock = includePointsDetailUnlock;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent, and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityPointsExCouponDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsExCouponDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params.
    // Attaching, when asked for, is done by the addView below. This keeps the inflated layout as
    // the returned root, where an inflate that attaches would return the parent instead.
    View root = inflater.inflate(R.layout.activity_points_ex_coupon_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. The root must be a ConstraintLayout, or the cast in
   * the final return throws ClassCastException even after every lookup has succeeded.
   */
  @NonNull
  public static ActivityPointsExCouponDetail2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break jumps past the return to the throw, and id still holds the identifier that was just
    // searched. For example, if couDetailFlag and couDetailNum are both absent, id equals
    // R.id.couDetailFlag when the break runs.
    missingId: {
      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.couDetailBg;
      ImageView couDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (couDetailBg == null) {
        break missingId;
      }

      id = R.id.couDetailDesc;
      TextView couDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (couDetailDesc == null) {
        break missingId;
      }

      id = R.id.couDetailFlag;
      TextView couDetailFlag = ViewBindings.findChildViewById(rootView, id);
      if (couDetailFlag == null) {
        break missingId;
      }

      id = R.id.couDetailLable;
      TextView couDetailLable = ViewBindings.findChildViewById(rootView, id);
      if (couDetailLable == null) {
        break missingId;
      }

      id = R.id.couDetailNum;
      TextView couDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (couDetailNum == null) {
        break missingId;
      }

      id = R.id.couDetailType;
      SleTextButton couDetailType = ViewBindings.findChildViewById(rootView, id);
      if (couDetailType == null) {
        break missingId;
      }

      // An include is found as a plain View under its include id, then wrapped by the binding
      // class of the included layout.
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
      LayoutPointsExCouponDetailContentBinding binding_includeExDetailContent = LayoutPointsExCouponDetailContentBinding.bind(includeExDetailContent);

      id = R.id.include_goods_desc;
      View includeGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (includeGoodsDesc == null) {
        break missingId;
      }
      LayoutPointsExCouponGoodsDetailBinding binding_includeGoodsDesc = LayoutPointsExCouponGoodsDetailBinding.bind(includeGoodsDesc);

      id = R.id.include_points_detail_unlock;
      View includePointsDetailUnlock = ViewBindings.findChildViewById(rootView, id);
      if (includePointsDetailUnlock == null) {
        break missingId;
      }
      LayoutPointsDetailUnlockBinding binding_includePointsDetailUnlock = LayoutPointsDetailUnlockBinding.bind(includePointsDetailUnlock);

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have found a view.
      return new ActivityPointsExCouponDetail2Binding((ConstraintLayout) rootView, conContent,
          couDetailBg, couDetailDesc, couDetailFlag, couDetailLable, couDetailNum, couDetailType,
          binding_includeBottomView, binding_includeExDetailContent, binding_includeGoodsDesc,
          binding_includePointsDetailUnlock, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
