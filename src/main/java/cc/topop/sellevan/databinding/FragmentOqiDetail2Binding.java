/*
 * Holds typed references to the views of the fragment_oqi_detail2 layout, so callers reach them
 * through fields instead of looking ids up themselves. Either inflate method builds the view tree
 * and passes its root to bind. bind finds each required child by id in a fixed order and wraps the
 * included options view in its own binding. It then hands everything to the private constructor.
 * Every field is final and set once, and bind throws before any instance exists if a lookup fails,
 * so no binding is ever built around a view that could not be found.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.FloatButtonGroup;
import cc.topop.sellevan.ui.widget.GachaYiFanRefreshView;
import cc.topop.sellevan.ui.widget.OqiDetailBalanceView;
import cc.topop.sellevan.ui.widget.OqiDetailBottomView;
import cc.topop.sellevan.ui.widget.OqiDetailProgressView;
import cc.topop.sellevan.ui.widget.OqiDetailTabView;
import cc.topop.sellevan.ui.widget.OqsCommonButtonView;
import cc.topop.sellevan.ui.widget.RoundImageView;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.freddy.silhouette.widget.button.SleTextButton;

/**
 * Instances come only from the static methods below, because the constructor is private.
 */
public final class FragmentOqiDetail2Binding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; unlike the other fields it is not looked up
   * by id and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final OqsCommonButtonView btnToNew;

  @NonNull
  public final ImageView cabinetImg;

  @NonNull
  public final CardView cardListContent;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final ImageView custServiceImg;

  /**
   * Unlike the other fields this is a nested binding, not a View: bind finds the included view by
   * R.id.detailActions and passes it to LayoutOqiDetailOptionsBinding.bind, so that view's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutOqiDetailOptionsBinding detailActions;

  @NonNull
  public final CardView detailCardContent;

  @NonNull
  public final TextView detailLevelLimit;

  @NonNull
  public final CardView detailsCardBg;

  @NonNull
  public final ConstraintLayout guidiLayout;

  @NonNull
  public final RoundImageView ivOqiHeadCenterImg;

  @NonNull
  public final GachaYiFanRefreshView ivRefresh;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout newYifanLayout;

  @NonNull
  public final OqiDetailBalanceView oqiDetailBalanceView;

  @NonNull
  public final OqiDetailBottomView oqiDetailBottomView;

  /**
   * Same type as oqiDetailProgressView but found under its own id, so the two fields refer to
   * separate views.
   */
  @NonNull
  public final OqiDetailProgressView oqiDetailProgressSecond;

  @NonNull
  public final OqiDetailProgressView oqiDetailProgressView;

  @NonNull
  public final OqiDetailTabView oqiDetailTabView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final SleTextButton tvDetailMaskTip;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPriceDes;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceOnce;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final LinearLayout vpRoot;

  @NonNull
  public final NestedScrollView yifanDetailContent;

  @NonNull
  public final FrameLayout yifanDetailVp;

  @NonNull
  public final FloatButtonGroup yifanFloatLayout;

  /**
   * Only stores the arguments; all checks happen in bind, which calls this once every lookup has
   * succeeded. The parameter order must match the argument order at the end of bind, because many
   * parameters share a type (several TextView, CardView and ConstraintLayout) and a swapped pair
   * would still compile.
   */
  private FragmentOqiDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animLayout, @NonNull LottieAnimationView animationView,
      @NonNull ImageView backImg, @NonNull OqsCommonButtonView btnToNew,
      @NonNull ImageView cabinetImg, @NonNull CardView cardListContent,
      @NonNull ConstraintLayout clBottomLayout, @NonNull ImageView custServiceImg,
      @NonNull LayoutOqiDetailOptionsBinding detailActions, @NonNull CardView detailCardContent,
      @NonNull TextView detailLevelLimit, @NonNull CardView detailsCardBg,
      @NonNull ConstraintLayout guidiLayout, @NonNull RoundImageView ivOqiHeadCenterImg,
      @NonNull GachaYiFanRefreshView ivRefresh, @NonNull View line,
      @NonNull ConstraintLayout newYifanLayout, @NonNull OqiDetailBalanceView oqiDetailBalanceView,
      @NonNull OqiDetailBottomView oqiDetailBottomView,
      @NonNull OqiDetailProgressView oqiDetailProgressSecond,
      @NonNull OqiDetailProgressView oqiDetailProgressView,
      @NonNull OqiDetailTabView oqiDetailTabView, @NonNull LinearLayout priceLayout,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvDesc, @NonNull SleTextButton tvDetailMaskTip,
      @NonNull TextView tvMessage, @NonNull TextView tvPriceDes, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvPriceOnce, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull LinearLayout vpRoot, @NonNull NestedScrollView yifanDetailContent,
      @NonNull FrameLayout yifanDetailVp, @NonNull FloatButtonGroup yifanFloatLayout) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.animationView = animationView;
    this.backImg = backImg;
    this.btnToNew = btnToNew;
    this.cabinetImg = cabinetImg;
    this.cardListContent = cardListContent;
    this.clBottomLayout = clBottomLayout;
    this.custServiceImg = custServiceImg;
    this.detailActions = detailActions;
    this.detailCardContent = detailCardContent;
    this.detailLevelLimit = detailLevelLimit;
    this.detailsCardBg = detailsCardBg;
    this.guidiLayout = guidiLayout;
    this.ivOqiHeadCenterImg = ivOqiHeadCenterImg;
    this.ivRefresh = ivRefresh;
    this.line = line;
    this.newYifanLayout = newYifanLayout;
    this.oqiDetailBalanceView = oqiDetailBalanceView;
    this.oqiDetailBottomView = oqiDetailBottomView;
    this.oqiDetailProgressSecond = oqiDetailProgressSecond;
    this.oqiDetailProgressView = oqiDetailProgressView;
    this.oqiDetailTabView = oqiDetailTabView;
    this.priceLayout = priceLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleLayout = titleLayout;
    this.tvDesc = tvDesc;
    this.tvDetailMaskTip = tvDetailMaskTip;
    this.tvMessage = tvMessage;
    this.tvPriceDes = tvPriceDes;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceOnce = tvPriceOnce;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.vpRoot = vpRoot;
    this.yifanDetailContent = yifanDetailContent;
    this.yifanDetailVp = yifanDetailVp;
    this.yifanFloatLayout = yifanFloatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind and stored by the constructor.
    return rootView;
  }

  @NonNull
  public static FragmentOqiDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the inflater has no parent
    // to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOqiDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so that the call returns
    // the layout's own root rather than the parent; passing parent still lets the inflater build
    // layout params for that root. The root is added by hand below instead.
    View root = inflater.inflate(R.layout.fragment_oqi_detail2, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing the exception comes
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOqiDetail2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before its lookup and breaks on null, so whenever control leaves this
    // block early, id holds exactly the id that failed. Example: if both backImg and tvDesc were
    // absent, backImg is checked third and breaks out, tvDesc is never looked up, and the message
    // names only backImg.
    missingId: {
      id = R.id.animLayout;
      // findChildViewById searches the views below rootView and returns null when the id is not
      // found there. Its result is generic, so a view of the wrong type under this id fails with
      // ClassCastException at the assignment rather than taking the null path.
      ConstraintLayout animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.btn_to_new;
      OqsCommonButtonView btnToNew = ViewBindings.findChildViewById(rootView, id);
      if (btnToNew == null) {
        break missingId;
      }

      id = R.id.cabinetImg;
      ImageView cabinetImg = ViewBindings.findChildViewById(rootView, id);
      if (cabinetImg == null) {
        break missingId;
      }

      id = R.id.cardListContent;
      CardView cardListContent = ViewBindings.findChildViewById(rootView, id);
      if (cardListContent == null) {
        break missingId;
      }

      id = R.id.cl_bottom_layout;
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.custServiceImg;
      ImageView custServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (custServiceImg == null) {
        break missingId;
      }

      id = R.id.detailActions;
      // Kept as a plain View because it is only passed on to the nested binding. That binding's
      // own child lookups run inside LayoutOqiDetailOptionsBinding.bind, before any of the
      // remaining ids here are checked.
      View detailActions = ViewBindings.findChildViewById(rootView, id);
      if (detailActions == null) {
        break missingId;
      }
      LayoutOqiDetailOptionsBinding binding_detailActions = LayoutOqiDetailOptionsBinding.bind(detailActions);

      id = R.id.detailCardContent;
      CardView detailCardContent = ViewBindings.findChildViewById(rootView, id);
      if (detailCardContent == null) {
        break missingId;
      }

      id = R.id.detailLevelLimit;
      TextView detailLevelLimit = ViewBindings.findChildViewById(rootView, id);
      if (detailLevelLimit == null) {
        break missingId;
      }

      id = R.id.detailsCardBg;
      CardView detailsCardBg = ViewBindings.findChildViewById(rootView, id);
      if (detailsCardBg == null) {
        break missingId;
      }

      id = R.id.guidiLayout;
      ConstraintLayout guidiLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidiLayout == null) {
        break missingId;
      }

      id = R.id.iv_oqi_head_center_img;
      RoundImageView ivOqiHeadCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOqiHeadCenterImg == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      GachaYiFanRefreshView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.line;
      // Needs no specific subtype, so it is looked up and stored as a plain View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.new_yifan_layout;
      ConstraintLayout newYifanLayout = ViewBindings.findChildViewById(rootView, id);
      if (newYifanLayout == null) {
        break missingId;
      }

      id = R.id.oqi_detail_balance_view;
      OqiDetailBalanceView oqiDetailBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (oqiDetailBalanceView == null) {
        break missingId;
      }

      id = R.id.oqi_detail_bottom_view;
      OqiDetailBottomView oqiDetailBottomView = ViewBindings.findChildViewById(rootView, id);
      if (oqiDetailBottomView == null) {
        break missingId;
      }

      id = R.id.oqi_detail_progress_second;
      OqiDetailProgressView oqiDetailProgressSecond = ViewBindings.findChildViewById(rootView, id);
      if (oqiDetailProgressSecond == null) {
        break missingId;
      }

      id = R.id.oqi_detail_progress_view;
      OqiDetailProgressView oqiDetailProgressView = ViewBindings.findChildViewById(rootView, id);
      if (oqiDetailProgressView == null) {
        break missingId;
      }

      id = R.id.oqi_detail_tab_view;
      OqiDetailTabView oqiDetailTabView = ViewBindings.findChildViewById(rootView, id);
      if (oqiDetailTabView == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail_mask_tip;
      SleTextButton tvDetailMaskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMaskTip == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_price_des;
      TextView tvPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDes == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_price_once;
      TextView tvPriceOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOnce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // R.id.tvTitle and R.id.tv_title are two different ids. The field for this one is named
      // tvTitle1 so the two names don't collide.
      id = R.id.tvTitle;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.vpRoot;
      LinearLayout vpRoot = ViewBindings.findChildViewById(rootView, id);
      if (vpRoot == null) {
        break missingId;
      }

      id = R.id.yifanDetailContent;
      NestedScrollView yifanDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (yifanDetailContent == null) {
        break missingId;
      }

      id = R.id.yifanDetailVp;
      FrameLayout yifanDetailVp = ViewBindings.findChildViewById(rootView, id);
      if (yifanDetailVp == null) {
        break missingId;
      }

      id = R.id.yifanFloatLayout;
      FloatButtonGroup yifanFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (yifanFloatLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast assumes the layout root is
      // a ConstraintLayout; any other root type throws ClassCastException here, after all children
      // were already found.
      return new FragmentOqiDetail2Binding((ConstraintLayout) rootView, animLayout, animationView,
          backImg, btnToNew, cabinetImg, cardListContent, clBottomLayout, custServiceImg,
          binding_detailActions, detailCardContent, detailLevelLimit, detailsCardBg, guidiLayout,
          ivOqiHeadCenterImg, ivRefresh, line, newYifanLayout, oqiDetailBalanceView,
          oqiDetailBottomView, oqiDetailProgressSecond, oqiDetailProgressView, oqiDetailTabView,
          priceLayout, swipeRefreshLayout, titleLayout, tvDesc, tvDetailMaskTip, tvMessage,
          tvPriceDes, tvPriceLabel, tvPriceOnce, tvTitle, tvTitle1, vpRoot, yifanDetailContent,
          yifanDetailVp, yifanFloatLayout);
    }
    // getResourceName gives the full resource name in package:type/entry form, so the message
    // shows a readable name instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull contract: bind either returns a
    // binding with every view found or does not return at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
