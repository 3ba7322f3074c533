/*
 * Binds the views of the layout_shop_buy_select layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up nineteen required children in a fixed order. It constructs the binding only when every
 * one is found; otherwise it throws, naming the first absent ID. The resulting object holds no
 * state beyond the references captured at construction.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyPriceView;
import cc.topop.sellevan.ui.widget.AddSubView;
import cc.topop.sellevan.ui.widget.FluidLayout;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class LayoutShopBuySelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same instance each time: the
   * view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a lookup in bind, so on
   * a built binding it is never null and always refers to a view under the root.
   */
  @NonNull
  public final AddSubView asvBuyNumber;

  @NonNull
  public final SleConstraintLayout content;

  @NonNull
  public final FluidLayout flFluidLayout;

  @NonNull
  public final ScrollView flScroll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPaw;

  @NonNull
  public final OqsCommonButtonRoundView oqsCommitBtn;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvCatPawNumber;

  @NonNull
  public final TextView tvCatPawNumberValue;

  @NonNull
  public final TextView tvLimitPeople;

  @NonNull
  public final TextView tvPostagePawDesc;

  @NonNull
  public final MachineBuyPriceView tvPriceView;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final View vMiddleLine;

  @NonNull
  public final View vMiddleLine2;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument
   * came from a successful, non-null lookup.
   */
  private LayoutShopBuySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddSubView asvBuyNumber, @NonNull SleConstraintLayout content,
      @NonNull FluidLayout flFluidLayout, @NonNull ScrollView flScroll, @NonNull ImageView ivClose,
      @NonNull ImageView ivCover, @NonNull ImageView ivPaw,
      @NonNull OqsCommonButtonRoundView oqsCommitBtn, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvBuyNumber, @NonNull TextView tvCatPawNumber,
      @NonNull TextView tvCatPawNumberValue, @NonNull TextView tvLimitPeople,
      @NonNull TextView tvPostagePawDesc, @NonNull MachineBuyPriceView tvPriceView,
      @NonNull TextView tvSelect, @NonNull TextView tvStock, @NonNull View vMiddleLine,
      @NonNull View vMiddleLine2) {
    this.rootView = rootView;
    this.asvBuyNumber = asvBuyNumber;
    this.content = content;
    this.flFluidLayout = flFluidLayout;
    this.flScroll = flScroll;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivPaw = ivPaw;
    this.oqsCommitBtn = oqsCommitBtn;
    this.tvArrivalTime = tvArrivalTime;
    this.tvBuyNumber = tvBuyNumber;
    this.tvCatPawNumber = tvCatPawNumber;
    this.tvCatPawNumberValue = tvCatPawNumberValue;
    this.tvLimitPeople = tvLimitPeople;
    this.tvPostagePawDesc = tvPostagePawDesc;
    this.tvPriceView = tvPriceView;
    this.tvSelect = tvSelect;
    this.tvStock = tvStock;
    this.vMiddleLine = vMiddleLine;
    this.vMiddleLine2 = vMiddleLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopBuySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment. Without a parent the inflater cannot
    // build layout params for the root, so the root's own layout_width and layout_height
    // attributes are not applied until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopBuySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for generating layout params and always passes false for attachment, so
    // inflate returns the new root itself rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_shop_buy_select, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing any required ID fails during inflation
    // rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static LayoutShopBuySelectBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on a break, it still holds the ID whose view was not
    // found.
    int id;
    // Labelled block: every failed lookup breaks out of it to the shared error path below, and
    // only the final return inside it leaves the method normally.
    missingId: {
      id = R.id.asv_buy_number;
      // findChildViewById searches below rootView. Its result is assigned to the declared type, so
      // a view with this ID but of another class fails with ClassCastException rather than
      // returning null.
      AddSubView asvBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (asvBuyNumber == null) {
        break missingId;
      }

      id = R.id.content;
      SleConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_fluid_layout;
      FluidLayout flFluidLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFluidLayout == null) {
        break missingId;
      }

      id = R.id.fl_scroll;
      ScrollView flScroll = ViewBindings.findChildViewById(rootView, id);
      if (flScroll == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_paw;
      ImageView ivPaw = ViewBindings.findChildViewById(rootView, id);
      if (ivPaw == null) {
        break missingId;
      }

      id = R.id.oqs_commit_btn;
      OqsCommonButtonRoundView oqsCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (oqsCommitBtn == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_buy_number;
      TextView tvBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_cat_paw_number;
      TextView tvCatPawNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCatPawNumber == null) {
        break missingId;
      }

      id = R.id.tv_cat_paw_number_value;
      TextView tvCatPawNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCatPawNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_limit_people;
      TextView tvLimitPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPeople == null) {
        break missingId;
      }

      id = R.id.tv_postage_paw_desc;
      TextView tvPostagePawDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostagePawDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_view;
      MachineBuyPriceView tvPriceView = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceView == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      id = R.id.v_middle_line_2;
      View vMiddleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast assumes the layout's root
      // element is a ConstraintLayout; a different root would throw ClassCastException here.
      return new LayoutShopBuySelectBinding((ConstraintLayout) rootView, asvBuyNumber, content,
          flFluidLayout, flScroll, ivClose, ivCover, ivPaw, oqsCommitBtn, tvArrivalTime,
          tvBuyNumber, tvCatPawNumber, tvCatPawNumberValue, tvLimitPeople, tvPostagePawDesc,
          tvPriceView, tvSelect, tvStock, vMiddleLine, vMiddleLine2);
    }
    // Converts the numeric ID into its full resource name, e.g. package:id/iv_close, so the
    // message says which view the layout lacks. This local shares the label's name without
    // conflict because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the same type as a null dereference;
    // nothing is constructed on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
