/*
 * Binds the layout fragment_egg_cabinet to typed references for its 24 required child views plus
 * the ConstraintLayout root. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or call bind on a root they already have. bind resolves every
 * child by id in a fixed order and fails fast with the first missing id. If none is missing, it
 * passes all references to the private constructor. Instances carry no other state, and getRoot
 * returns the root for display.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.SortAndFilterLayout;
import cc.topop.sellevan.ui.widget.SuspendButton;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

import com.freddy.silhouette.widget.button.SleTextButton;

/**
 * Every field is final and non-null once an instance exists, because bind reaches the constructor
 * only after all 24 lookups succeed. Holding a binding therefore never requires null checks on
 * these views.
 */
public final class FragmentEggCabinetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView autoConflate;

  @NonNull
  public final ConstraintLayout bottomBtnLayout;

  @NonNull
  public final SleTextButton btnDontWant;

  @NonNull
  public final OqsCommonButtonRoundView btnPlaceOrder;

  @NonNull
  public final EditText cabinetEtSearch;

  @NonNull
  public final ImageView cabinetIvBack;

  @NonNull
  public final RecyclerView cabinetRecycle;

  @NonNull
  public final ConstraintLayout cabinetSearchContent;

  @NonNull
  public final ConstraintLayout cabinetSearchLayout;

  @NonNull
  public final SortAndFilterLayout cabinetSort;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final RelativeLayout conflateLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgSearchEgg;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView to match its lookup in bind, so callers get TextView methods on it, not
   * ImageView ones.
   */
  @NonNull
  public final TextView ivMineToysStore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recommendRecycle;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SuspendButton toConflate;

  @NonNull
  public final TextView tvCabinetPastDueTip;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView viewGe;

  /**
   * The constructor is private, so instances come only from bind, which guarantees each argument
   * was found under the same root. The parameter order must match the call at the end of bind.
   * Several parameters share a type, such as the five TextViews and the six ImageViews, so two
   * swapped arguments would still compile but bind the wrong views.
   */
  private FragmentEggCabinetBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView autoConflate,
      @NonNull ConstraintLayout bottomBtnLayout, @NonNull SleTextButton btnDontWant,
      @NonNull OqsCommonButtonRoundView btnPlaceOrder, @NonNull EditText cabinetEtSearch,
      @NonNull ImageView cabinetIvBack, @NonNull RecyclerView cabinetRecycle,
      @NonNull ConstraintLayout cabinetSearchContent, @NonNull ConstraintLayout cabinetSearchLayout,
      @NonNull SortAndFilterLayout cabinetSort, @NonNull ImageView clearImg,
      @NonNull RelativeLayout conflateLayout, @NonNull ConstraintLayout content,
      @NonNull ImageView imgSearchEgg, @NonNull ImageView ivBack,
      @NonNull TextView ivMineToysStore, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recommendRecycle, @NonNull GachaSwipeRefreshLayout swipeRefreshLayout,
      @NonNull SuspendButton toConflate, @NonNull TextView tvCabinetPastDueTip,
      @NonNull TextView tvSearch, @NonNull TextView tvTitleLeft, @NonNull TextView viewGe) {
    this.rootView = rootView;
    this.autoConflate = autoConflate;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnDontWant = btnDontWant;
    this.btnPlaceOrder = btnPlaceOrder;
    this.cabinetEtSearch = cabinetEtSearch;
    this.cabinetIvBack = cabinetIvBack;
    this.cabinetRecycle = cabinetRecycle;
    this.cabinetSearchContent = cabinetSearchContent;
    this.cabinetSearchLayout = cabinetSearchLayout;
    this.cabinetSort = cabinetSort;
    this.clearImg = clearImg;
    this.conflateLayout = conflateLayout;
    this.content = content;
    this.imgSearchEgg = imgSearchEgg;
    this.ivBack = ivBack;
    this.ivMineToysStore = ivMineToysStore;
    this.ivSearch = ivSearch;
    this.recommendRecycle = recommendRecycle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toConflate = toConflate;
    this.tvCabinetPastDueTip = tvCabinetPastDueTip;
    this.tvSearch = tvSearch;
    this.tvTitleLeft = tvTitleLeft;
    this.viewGe = viewGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-derived layout params until whoever
   * receives getRoot adds it somewhere.
   */
  @NonNull
  public static FragmentEggCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEggCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build layout params for that
    // container without attaching. Attachment is decided separately by the flag below.
    View root = inflater.inflate(R.layout.fragment_egg_cabinet, parent, false);
    // A caller that passes true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can be called on any view already inflated from fragment_egg_cabinet. Each lookup
   * searches the root's children by id. A view found with the wrong type fails with
   * ClassCastException at its assignment rather than being reported as missing.
   */
  @NonNull
  public static FragmentEggCabinetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the fixed order below, so when several ids are absent only the first in
      // this sequence is reported. Adding a required view means adding a step here, a field and a
      // constructor parameter, in matching positions.
      id = R.id.autoConflate;
      OqsCommonButtonRoundView autoConflate = ViewBindings.findChildViewById(rootView, id);
      if (autoConflate == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      ConstraintLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btnDontWant;
      SleTextButton btnDontWant = ViewBindings.findChildViewById(rootView, id);
      if (btnDontWant == null) {
        break missingId;
      }

      id = R.id.btnPlaceOrder;
      OqsCommonButtonRoundView btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.cabinet_et_search;
      EditText cabinetEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (cabinetEtSearch == null) {
        break missingId;
      }

      id = R.id.cabinet_iv_back;
      ImageView cabinetIvBack = ViewBindings.findChildViewById(rootView, id);
      if (cabinetIvBack == null) {
        break missingId;
      }

      id = R.id.cabinetRecycle;
      RecyclerView cabinetRecycle = ViewBindings.findChildViewById(rootView, id);
      if (cabinetRecycle == null) {
        break missingId;
      }

      id = R.id.cabinetSearchContent;
      ConstraintLayout cabinetSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (cabinetSearchContent == null) {
        break missingId;
      }

      id = R.id.cabinetSearchLayout;
      ConstraintLayout cabinetSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (cabinetSearchLayout == null) {
        break missingId;
      }

      id = R.id.cabinetSort;
      SortAndFilterLayout cabinetSort = ViewBindings.findChildViewById(rootView, id);
      if (cabinetSort == null) {
        break missingId;
      }

      id = R.id.clearImg;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.conflateLayout;
      RelativeLayout conflateLayout = ViewBindings.findChildViewById(rootView, id);
      if (conflateLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgSearchEgg;
      ImageView imgSearchEgg = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchEgg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mine_toys_store;
      TextView ivMineToysStore = ViewBindings.findChildViewById(rootView, id);
      if (ivMineToysStore == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recommendRecycle;
      RecyclerView recommendRecycle = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toConflate;
      SuspendButton toConflate = ViewBindings.findChildViewById(rootView, id);
      if (toConflate == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_past_due_tip;
      TextView tvCabinetPastDueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetPastDueTip == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.view_ge;
      TextView viewGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGe == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // at this cast, after all children have already been resolved.
      return new FragmentEggCabinetBinding((ConstraintLayout) rootView, autoConflate,
          bottomBtnLayout, btnDontWant, btnPlaceOrder, cabinetEtSearch, cabinetIvBack,
          cabinetRecycle, cabinetSearchContent, cabinetSearchLayout, cabinetSort, clearImg,
          conflateLayout, content, imgSearchEgg, ivBack, ivMineToysStore, ivSearch, recommendRecycle,
          swipeRefreshLayout, toConflate, tvCabinetPastDueTip, tvSearch, tvTitleLeft, viewGe);
    }
    // Example: if the first 21 lookups succeed and R.id.tv_search is absent, the block is left
    // with id equal to R.id.tv_search. The message then ends with that entry's resource name,
    // which points a layout mismatch at one specific view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout that lacks a required view fails
    // when it is inflated or bound, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
