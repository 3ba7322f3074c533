/*
 * Holds typed references to thirty views of the activity_gachapon layout plus its root. inflate
 * builds the tree unattached and hands its root to bind, which resolves the views one by one in
 * field order and fails fast with the name of the first absent id. The included footer is not kept
 * as a raw view: bind wraps it in a LayoutGachaFooterBinding, so the footer is reached through
 * that nested object. The resulting object only stores references; it creates no views and changes
 * none.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class ActivityGachaponBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleConstraintLayout coinBg1;

  @NonNull
  public final SleTextButton coinBg2;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final ConstraintLayout gachaAnimLayout;

  @NonNull
  public final LottieAnimationView gachaAnimView;

  @NonNull
  public final ConstraintLayout gachaBottomLayout;

  @NonNull
  public final ImageView gachaBtnOne;

  @NonNull
  public final ImageView gachaBtnTen;

  @NonNull
  public final ImageView gachaBtnThree;

  @NonNull
  public final TextView gachaCoinNum;

  /**
   * Holds the result of LayoutGachaFooterBinding.bind on the included view rather than the view
   * itself, so code reaching the footer goes through that binding type.
   */
  @NonNull
  public final LayoutGachaFooterBinding gachaDetailLayout;

  @NonNull
  public final NestedScrollView gachaDetailScroll;

  @NonNull
  public final TextView gachaGoodName;

  @NonNull
  public final TextView gachaGoodNum;

  @NonNull
  public final TextView gachaGoodPrice;

  @NonNull
  public final RecyclerView gachaGoodRecy;

  @NonNull
  public final ImageView gachaImgBack;

  @NonNull
  public final ImageView gachaImgCabinet;

  @NonNull
  public final ImageView gachaImgKefu;

  @NonNull
  public final ImageView gachaImgRule;

  @NonNull
  public final GachaSwipeRefreshLayout gachaRefLayout;

  @NonNull
  public final ConstraintLayout gachaRightLayout;

  @NonNull
  public final ImageView gachabgImg;

  @NonNull
  public final ImageView gahcaRecord;

  @NonNull
  public final ImageView imgGachaCollect;

  @NonNull
  public final ImageView imgGachaMusic;

  @NonNull
  public final ImageView imgGachaShare;

  @NonNull
  public final ImageView imgGachaToping;

  @NonNull
  public final ImageView imgProBtn;

  @NonNull
  public final ImageView plusImg;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them and performs no checks.
   */
  private ActivityGachaponBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleConstraintLayout coinBg1, @NonNull SleTextButton coinBg2,
      @NonNull ImageView coinImg, @NonNull ConstraintLayout gachaAnimLayout,
      @NonNull LottieAnimationView gachaAnimView,
      @NonNull ConstraintLayout gachaBottomLayout, @NonNull ImageView gachaBtnOne,
      @NonNull ImageView gachaBtnTen, @NonNull ImageView gachaBtnThree,
      @NonNull TextView gachaCoinNum, @NonNull LayoutGachaFooterBinding gachaDetailLayout,
      @NonNull NestedScrollView gachaDetailScroll, @NonNull TextView gachaGoodName,
      @NonNull TextView gachaGoodNum, @NonNull TextView gachaGoodPrice,
      @NonNull RecyclerView gachaGoodRecy, @NonNull ImageView gachaImgBack,
      @NonNull ImageView gachaImgCabinet, @NonNull ImageView gachaImgKefu,
      @NonNull ImageView gachaImgRule, @NonNull GachaSwipeRefreshLayout gachaRefLayout,
      @NonNull ConstraintLayout gachaRightLayout, @NonNull ImageView gachabgImg,
      @NonNull ImageView gahcaRecord, @NonNull ImageView imgGachaCollect,
      @NonNull ImageView imgGachaMusic, @NonNull ImageView imgGachaShare,
      @NonNull ImageView imgGachaToping, @NonNull ImageView imgProBtn,
      @NonNull ImageView plusImg) {
    // Assignments mirror the parameters one to one; adding a view means adding a field, a
    // parameter, an assignment, a lookup in bind and an argument in the same position.
    this.rootView = rootView;
    this.coinBg1 = coinBg1;
    this.coinBg2 = coinBg2;
    this.coinImg = coinImg;
    this.gachaAnimLayout = gachaAnimLayout;
    this.gachaAnimView = gachaAnimView;
    this.gachaBottomLayout = gachaBottomLayout;
    this.gachaBtnOne = gachaBtnOne;
    this.gachaBtnTen = gachaBtnTen;
    this.gachaBtnThree = gachaBtnThree;
    this.gachaCoinNum = gachaCoinNum;
    this.gachaDetailLayout = gachaDetailLayout;
    this.gachaDetailScroll = gachaDetailScroll;
    this.gachaGoodName = gachaGoodName;
    this.gachaGoodNum = gachaGoodNum;
    this.gachaGoodPrice = gachaGoodPrice;
    this.gachaGoodRecy = gachaGoodRecy;
    this.gachaImgBack = gachaImgBack;
    this.gachaImgCabinet = gachaImgCabinet;
    this.gachaImgKefu = gachaImgKefu;
    this.gachaImgRule = gachaImgRule;
    this.gachaRefLayout = gachaRefLayout;
    this.gachaRightLayout = gachaRightLayout;
    this.gachabgImg = gachabgImg;
    this.gahcaRecord = gahcaRecord;
    this.imgGachaCollect = imgGachaCollect;
    this.imgGachaMusic = imgGachaMusic;
    this.imgGachaShare = imgGachaShare;
    this.imgGachaToping = imgGachaToping;
    this.imgProBtn = imgProBtn;
    this.plusImg = plusImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGachaponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGachaponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added with addView instead,
    // so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_gachapon, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGachaponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still set;
    // the only normal exit is the return at the end of the block.
    missingId: {
      // Lookups stop at the first miss. Example: if coinBg1 and coinBg2 are found but coinImg is
      // absent, id holds R.id.coinImg at the break and the message ends with id/coinImg;
      // gachaAnimLayout and every later id are never checked.
      id = R.id.coinBg1;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; an
      // id that matches a view of another class throws ClassCastException here instead of reaching
      // the null check.
      SleConstraintLayout coinBg1 = ViewBindings.findChildViewById(rootView, id);
      if (coinBg1 == null) {
        break missingId;
      }

      id = R.id.coinBg2;
      SleTextButton coinBg2 = ViewBindings.findChildViewById(rootView, id);
      if (coinBg2 == null) {
        break missingId;
      }

      id = R.id.coinImg;
      ImageView coinImg = ViewBindings.findChildViewById(rootView, id);
      if (coinImg == null) {
        break missingId;
      }

      id = R.id.gachaAnimLayout;
      ConstraintLayout gachaAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (gachaAnimLayout == null) {
        break missingId;
      }

      id = R.id.gachaAnimView;
      LottieAnimationView gachaAnimView = ViewBindings.findChildViewById(rootView, id);
      if (gachaAnimView == null) {
        break missingId;
      }

      id = R.id.gachaBottomLayout;
      ConstraintLayout gachaBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (gachaBottomLayout == null) {
        break missingId;
      }

      id = R.id.gachaBtnOne;
      ImageView gachaBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (gachaBtnOne == null) {
        break missingId;
      }

      id = R.id.gachaBtnTen;
      ImageView gachaBtnTen = ViewBindings.findChildViewById(rootView, id);
      if (gachaBtnTen == null) {
        break missingId;
      }

      id = R.id.gachaBtnThree;
      ImageView gachaBtnThree = ViewBindings.findChildViewById(rootView, id);
      if (gachaBtnThree == null) {
        break missingId;
      }

      id = R.id.gachaCoinNum;
      TextView gachaCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (gachaCoinNum == null) {
        break missingId;
      }

      id = R.id.gachaDetailLayout;
      // The included footer is fetched as a plain View because only its presence is checked here;
      // the view itself is then handed to the nested bind call.
      View gachaDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (gachaDetailLayout == null) {
        break missingId;
      }
      // The footer binding is built at once, before the remaining lookups, so any exception raised
      // inside LayoutGachaFooterBinding.bind surfaces before gachaDetailScroll and later ids are
      // checked.
      LayoutGachaFooterBinding binding_gachaDetailLayout = LayoutGachaFooterBinding.bind(gachaDetailLayout);

      id = R.id.gachaDetailScroll;
      NestedScrollView gachaDetailScroll = ViewBindings.findChildViewById(rootView, id);
      if (gachaDetailScroll == null) {
        break missingId;
      }

      id = R.id.gachaGoodName;
      TextView gachaGoodName = ViewBindings.findChildViewById(rootView, id);
      if (gachaGoodName == null) {
        break missingId;
      }

      id = R.id.gachaGoodNum;
      TextView gachaGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (gachaGoodNum == null) {
        break missingId;
      }

      id = R.id.gachaGoodPrice;
      TextView gachaGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (gachaGoodPrice == null) {
        break missingId;
      }

      id = R.id.gachaGoodRecy;
      RecyclerView gachaGoodRecy = ViewBindings.findChildViewById(rootView, id);
      if (gachaGoodRecy == null) {
        break missingId;
      }

      id = R.id.gachaImgBack;
      ImageView gachaImgBack = ViewBindings.findChildViewById(rootView, id);
      if (gachaImgBack == null) {
        break missingId;
      }

      id = R.id.gachaImgCabinet;
      ImageView gachaImgCabinet = ViewBindings.findChildViewById(rootView, id);
      if (gachaImgCabinet == null) {
        break missingId;
      }

      id = R.id.gachaImgKefu;
      ImageView gachaImgKefu = ViewBindings.findChildViewById(rootView, id);
      if (gachaImgKefu == null) {
        break missingId;
      }

      id = R.id.gachaImgRule;
      ImageView gachaImgRule = ViewBindings.findChildViewById(rootView, id);
      if (gachaImgRule == null) {
        break missingId;
      }

      id = R.id.gachaRefLayout;
      GachaSwipeRefreshLayout gachaRefLayout = ViewBindings.findChildViewById(rootView, id);
      if (gachaRefLayout == null) {
        break missingId;
      }

      id = R.id.gachaRightLayout;
      ConstraintLayout gachaRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (gachaRightLayout == null) {
        break missingId;
      }

      id = R.id.gachabgImg;
      ImageView gachabgImg = ViewBindings.findChildViewById(rootView, id);
      if (gachabgImg == null) {
        break missingId;
      }

      id = R.id.gahcaRecord;
      ImageView gahcaRecord = ViewBindings.findChildViewById(rootView, id);
      if (gahcaRecord == null) {
        break missingId;
      }

      id = R.id.imgGachaCollect;
      ImageView imgGachaCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgGachaCollect == null) {
        break missingId;
      }

      id = R.id.imgGachaMusic;
      ImageView imgGachaMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgGachaMusic == null) {
        break missingId;
      }

      id = R.id.imgGachaShare;
      ImageView imgGachaShare = ViewBindings.findChildViewById(rootView, id);
      if (imgGachaShare == null) {
        break missingId;
      }

      id = R.id.imgGachaToping;
      ImageView imgGachaToping = ViewBindings.findChildViewById(rootView, id);
      if (imgGachaToping == null) {
        break missingId;
      }

      id = R.id.imgProBtn;
      ImageView imgProBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgProBtn == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all thirty ids resolved.
      id = R.id.plusImg;
      ImageView plusImg = ViewBindings.findChildViewById(rootView, id);
      if (plusImg == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the footer slot receives
      // binding_gachaDetailLayout, not the raw view. Because rootView is cast to ConstraintLayout,
      // a root of another type throws ClassCastException.
      return new ActivityGachaponBinding((ConstraintLayout) rootView, coinBg1, coinBg2, coinImg,
          gachaAnimLayout, gachaAnimView, gachaBottomLayout, gachaBtnOne, gachaBtnTen,
          gachaBtnThree, gachaCoinNum, binding_gachaDetailLayout, gachaDetailScroll, gachaGoodName,
          gachaGoodNum, gachaGoodPrice, gachaGoodRecy, gachaImgBack, gachaImgCabinet, gachaImgKefu,
          gachaImgRule, gachaRefLayout, gachaRightLayout, gachabgImg, gahcaRecord, imgGachaCollect,
          imgGachaMusic, imgGachaShare, imgGachaToping, imgProBtn, plusImg);
    }
    // getResourceName turns the integer id into a package:type/entry string, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown instead of returned as null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
