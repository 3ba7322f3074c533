/*
 * Gives typed access to the views of the activity_sell_toys_publish layout. inflate builds the
 * tree from the layout resource and passes the root to bind. bind searches for fifteen children by
 * id in a fixed order and takes one more reference, mainRoot, straight from the root view. It
 * either returns an instance with every field non-null or throws an exception naming the first id
 * it could not find. rootView and mainRoot end up as the same object, so either one reaches the
 * top of the layout.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ActivitySellToysPublishBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in mainRoot, but this reference is reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etOfferingPriceLabel;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final LinearLayout layoutKeyBoard;

  /**
   * Set from the root view itself by a cast in bind, not by an id lookup, so no missing-view check
   * applies to it.
   */
  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHandllingFee;

  @NonNull
  public final TextView tvOfferingPriceLabel;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSellDesc;

  @NonNull
  public final TextView tvSellDescTitle;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvServiceChargeLabel;

  /**
   * The three line fields are typed as plain View, so callers get only View methods from them
   * unless they cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private, so every instance comes from bind; the first and fifth arguments are always the same
   * root object.
   */
  private ActivitySellToysPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etOfferingPriceLabel, @NonNull RoundImageView ivCover,
      @NonNull LinearLayout layoutKeyBoard, @NonNull ConstraintLayout mainRoot,
      @NonNull ScrollView scrollView, @NonNull TextView tvHandllingFee,
      @NonNull TextView tvOfferingPriceLabel, @NonNull TextView tvProductDesc,
      @NonNull TextView tvProductName, @NonNull TextView tvSellDesc,
      @NonNull TextView tvSellDescTitle, @NonNull TextView tvServiceCharge,
      @NonNull TextView tvServiceChargeLabel, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3) {
    this.rootView = rootView;
    this.etOfferingPriceLabel = etOfferingPriceLabel;
    this.ivCover = ivCover;
    this.layoutKeyBoard = layoutKeyBoard;
    this.mainRoot = mainRoot;
    this.scrollView = scrollView;
    this.tvHandllingFee = tvHandllingFee;
    this.tvOfferingPriceLabel = tvOfferingPriceLabel;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvSellDesc = tvSellDesc;
    this.tvSellDescTitle = tvSellDescTitle;
    this.tvServiceCharge = tvServiceCharge;
    this.tvServiceChargeLabel = tvServiceChargeLabel;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellToysPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no container layout params and stays
    // unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellToysPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only so the inflater can create layout params for the root;
    // attaching by hand afterwards keeps the value passed to bind as the layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_sell_toys_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellToysPublishBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block with id left at the id that failed; the
    // return is reached only when all fifteen lookups succeed.
    missingId: {
      id = R.id.et_offering_price_label;
      EditText etOfferingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (etOfferingPriceLabel == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_key_board;
      LinearLayout layoutKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyBoard == null) {
        break missingId;
      }

      // The lookup helper searches below the root, so the root's own view is taken by cast
      // instead; rootView is non-null, so no null check is needed, but a root that is not a
      // ConstraintLayout throws ClassCastException here before the remaining lookups run.
      ConstraintLayout mainRoot = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_handlling_fee;
      TextView tvHandllingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvHandllingFee == null) {
        break missingId;
      }

      id = R.id.tv_offering_price_label;
      TextView tvOfferingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferingPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sell_desc;
      TextView tvSellDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSellDesc == null) {
        break missingId;
      }

      id = R.id.tv_sell_desc_title;
      TextView tvSellDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_service_charge_label;
      TextView tvServiceChargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargeLabel == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so it and mainRoot refer to the
      // same object.
      return new ActivitySellToysPublishBinding((ConstraintLayout) rootView, etOfferingPriceLabel,
          ivCover, layoutKeyBoard, mainRoot, scrollView, tvHandllingFee, tvOfferingPriceLabel,
          tvProductDesc, tvProductName, tvSellDesc, tvSellDescTitle, tvServiceCharge,
          tvServiceChargeLabel, vLine1, vLine2, vLine3);
    }
    // Example: if v_line_2 is the only missing view, the lookups up to v_line_1 succeed, id holds
    // R.id.v_line_2 at the break, and the message carries its resource name; v_line_3 is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
