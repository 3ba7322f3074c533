/*
 * Binds the views of the activity_machine_buy2 layout to typed final fields, so callers can reach
 * them without their own lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up each required id beneath that root in a fixed order and wraps the two
 * included sub-layouts in their own binding classes. Only after every lookup succeeds does it call
 * the private constructor. If any lookup returns null, bind throws instead of returning a partly
 * filled object, so every public field of a returned instance is non-null.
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
import cc.topop.sellevan.ui.widget.BalanceView;
import cc.topop.sellevan.ui.widget.PageBannerLayout;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class ActivityMachineBuy2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final PageBannerLayout bannerHead;

  @NonNull
  public final ConstraintLayout conMsgContainer;

  @NonNull
  public final TextView detailLevelLimit;

  /**
   * Not a raw View but the binding built from the included layout's root, so the included layout's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutMachineBuyBottomBinding includeBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGoSelect;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivToysCabinet;

  @NonNull
  public final RecyclerView llPhotos;

  @NonNull
  public final LinearLayout llProductImage;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView recommendTitle;

  /**
   * Like includeBottom, this holds the binding of an included layout rather than the included view
   * itself.
   */
  @NonNull
  public final LayoutMachineBuyTopMsgBinding shopPriceLayout;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvGoodDetailDescription;

  @NonNull
  public final TextView tvGoodIntroduction;

  @NonNull
  public final TextView tvSeletedLabel;

  @NonNull
  public final TextView tvSeletedPlease;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameters follow the same order as the fields.
   */
  private ActivityMachineBuy2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BalanceView balanceView, @NonNull PageBannerLayout bannerHead,
      @NonNull ConstraintLayout conMsgContainer, @NonNull TextView detailLevelLimit,
      @NonNull LayoutMachineBuyBottomBinding includeBottom, @NonNull ImageView ivBack,
      @NonNull ImageView ivGoSelect, @NonNull ImageView ivKefu, @NonNull ImageView ivShare,
      @NonNull ImageView ivToysCabinet, @NonNull RecyclerView llPhotos,
      @NonNull LinearLayout llProductImage, @NonNull RecyclerView recommendList,
      @NonNull TextView recommendTitle, @NonNull LayoutMachineBuyTopMsgBinding shopPriceLayout,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvGoodDetailDescription, @NonNull TextView tvGoodIntroduction,
      @NonNull TextView tvSeletedLabel, @NonNull TextView tvSeletedPlease) {
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.bannerHead = bannerHead;
    this.conMsgContainer = conMsgContainer;
    this.detailLevelLimit = detailLevelLimit;
    this.includeBottom = includeBottom;
    this.ivBack = ivBack;
    this.ivGoSelect = ivGoSelect;
    this.ivKefu = ivKefu;
    this.ivShare = ivShare;
    this.ivToysCabinet = ivToysCabinet;
    this.llPhotos = llPhotos;
    this.llProductImage = llProductImage;
    this.recommendList = recommendList;
    this.recommendTitle = recommendTitle;
    this.shopPriceLayout = shopPriceLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleLayout = titleLayout;
    this.tvGoodDetailDescription = tvGoodDetailDescription;
    this.tvGoodIntroduction = tvGoodIntroduction;
    this.tvSeletedLabel = tvSeletedLabel;
    this.tvSeletedPlease = tvSeletedPlease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top view. After the one-argument inflate, this view has no parent until
    // the caller attaches it.
    return rootView;
  }

  @NonNull
  public static ActivityMachineBuy2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root therefore gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineBuy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent is then used only to build
    // layout params, and the view is added by hand below. With true, inflate would return the
    // parent instead of the layout's own top view, and the cast in bind would act on the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_machine_buy2, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable, or addView is called
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMachineBuy2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break in this labeled block jumps straight to the throw below, and the only normal
    // exit is the return at its end. Reaching the code after the block therefore means id holds
    // the id whose lookup failed.
    missingId: {
      id = R.id.balance_view;
      // findChildViewById searches the views beneath rootView, not rootView itself. A null result
      // means no descendant carries this id.
      BalanceView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.banner_head;
      PageBannerLayout bannerHead = ViewBindings.findChildViewById(rootView, id);
      if (bannerHead == null) {
        break missingId;
      }

      id = R.id.con_msg_container;
      ConstraintLayout conMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (conMsgContainer == null) {
        break missingId;
      }

      id = R.id.detailLevelLimit;
      TextView detailLevelLimit = ViewBindings.findChildViewById(rootView, id);
      if (detailLevelLimit == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      // The include is looked up as a plain View and checked for null before its nested binding is
      // built from it.
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining ids are checked, so an exception thrown by
      // it surfaces ahead of any later missing view.
      LayoutMachineBuyBottomBinding binding_includeBottom = LayoutMachineBuyBottomBinding.bind(includeBottom);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_go_select;
      ImageView ivGoSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSelect == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_toys_cabinet;
      ImageView ivToysCabinet = ViewBindings.findChildViewById(rootView, id);
      if (ivToysCabinet == null) {
        break missingId;
      }

      id = R.id.ll_photos;
      RecyclerView llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.ll_product_image;
      LinearLayout llProductImage = ViewBindings.findChildViewById(rootView, id);
      if (llProductImage == null) {
        break missingId;
      }

      id = R.id.recommendList;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.shopPriceLayout;
      View shopPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopPriceLayout == null) {
        break missingId;
      }
      LayoutMachineBuyTopMsgBinding binding_shopPriceLayout = LayoutMachineBuyTopMsgBinding.bind(shopPriceLayout);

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

      id = R.id.tv_good_detail_description;
      TextView tvGoodDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_good_introduction;
      TextView tvGoodIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_seleted_label;
      TextView tvSeletedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSeletedLabel == null) {
        break missingId;
      }

      id = R.id.tv_seleted_please;
      TextView tvSeletedPlease = ViewBindings.findChildViewById(rootView, id);
      if (tvSeletedPlease == null) {
        break missingId;
      }

      // The unchecked cast needs the layout's top element to be a ConstraintLayout. Any other root
      // type fails here with ClassCastException even though every child was found.
      return new ActivityMachineBuy2Binding((ConstraintLayout) rootView, balanceView, bannerHead,
          conMsgContainer, detailLevelLimit, binding_includeBottom, ivBack, ivGoSelect, ivKefu,
          ivShare, ivToysCabinet, llPhotos, llProductImage, recommendList, recommendTitle,
          binding_shopPriceLayout, swipeRefreshLayout, titleLayout, tvGoodDetailDescription,
          tvGoodIntroduction, tvSeletedLabel, tvSeletedPlease);
    }
    // Example: if iv_share is absent, the lookups before it succeed and the break leaves id set to
    // R.id.iv_share, so the message carries that resource's full name. Only the first missing id
    // is reported. Later ids are never checked, even if they are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
