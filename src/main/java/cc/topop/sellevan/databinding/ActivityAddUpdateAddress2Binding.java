/*
 * Binds the child views of the activity_add_update_address2 layout to typed final fields, so
 * callers can use them without their own lookups. inflate builds the view tree from the layout
 * resource, adds it to a parent only when asked, and hands the root to bind. bind looks up each
 * required child by ID in a fixed order and stops at the first one that is absent, throwing with
 * that ID's name. When every lookup succeeds, bind passes all the views to the private
 * constructor, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.SelectCheckView;

public final class ActivityAddUpdateAddress2Binding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; it is whatever
   * view was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conAddressDetail;

  @NonNull
  public final ConstraintLayout conBagReceiver;

  @NonNull
  public final ConstraintLayout conLocation;

  @NonNull
  public final ConstraintLayout conPhoneNum;

  @NonNull
  public final EditText etBagReceiver;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etPhoneNum;

  /**
   * Typed as SelectCheckView; because the lookup's generic result takes the type of the local in
   * bind, a view of another class under iv_default_address_icon makes bind fail with a
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final SelectCheckView ivDefaultAddressIcon;

  @NonNull
  public final LinearLayout llDefaultAddress;

  @NonNull
  public final OqsCommonButtonRoundView oqsAddressCommitView;

  @NonNull
  public final TextView tvAddressLocation;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvGoodsReceiver;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor stores the references and checks nothing itself.
   */
  private ActivityAddUpdateAddress2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAddressDetail, @NonNull ConstraintLayout conBagReceiver,
      @NonNull ConstraintLayout conLocation, @NonNull ConstraintLayout conPhoneNum,
      @NonNull EditText etBagReceiver, @NonNull EditText etDetailAddress,
      @NonNull EditText etPhoneNum, @NonNull SelectCheckView ivDefaultAddressIcon,
      @NonNull LinearLayout llDefaultAddress, @NonNull OqsCommonButtonRoundView oqsAddressCommitView,
      @NonNull TextView tvAddressLocation, @NonNull TextView tvDetailAddress,
      @NonNull TextView tvGoodsReceiver, @NonNull TextView tvLocation,
      @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.conAddressDetail = conAddressDetail;
    this.conBagReceiver = conBagReceiver;
    this.conLocation = conLocation;
    this.conPhoneNum = conPhoneNum;
    this.etBagReceiver = etBagReceiver;
    this.etDetailAddress = etDetailAddress;
    this.etPhoneNum = etPhoneNum;
    this.ivDefaultAddressIcon = ivDefaultAddressIcon;
    this.llDefaultAddress = llDefaultAddress;
    this.oqsAddressCommitView = oqsAddressCommitView;
    this.tvAddressLocation = tvAddressLocation;
    this.tvDetailAddress = tvDetailAddress;
    this.tvGoodsReceiver = tvGoodsReceiver;
    this.tvLocation = tvLocation;
    this.tvPhoneNum = tvPhoneNum;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityAddUpdateAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static ActivityAddUpdateAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_add_update_address2, parent, false);
    // Attaching is done by hand after inflation, so bind below still receives the layout root and
    // not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout and checks all fifteen child IDs in turn; it
   * returns a binding only when every one is found.
   */
  @NonNull
  public static ActivityAddUpdateAddress2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view, reported below.
    int id;
    missingId: {
      // Each step stores the ID before its lookup, so on a break, id names exactly the view that
      // was not found.
      id = R.id.con_address_detail;
      ConstraintLayout conAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (conAddressDetail == null) {
        break missingId;
      }

      id = R.id.con_bag_receiver;
      ConstraintLayout conBagReceiver = ViewBindings.findChildViewById(rootView, id);
      if (conBagReceiver == null) {
        break missingId;
      }

      id = R.id.con_location;
      ConstraintLayout conLocation = ViewBindings.findChildViewById(rootView, id);
      if (conLocation == null) {
        break missingId;
      }

      id = R.id.con_phone_num;
      ConstraintLayout conPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (conPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_bag_receiver;
      EditText etBagReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etBagReceiver == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_default_address_icon;
      SelectCheckView ivDefaultAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultAddressIcon == null) {
        break missingId;
      }

      id = R.id.ll_default_address;
      LinearLayout llDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultAddress == null) {
        break missingId;
      }

      id = R.id.oqs_address_commit_view;
      OqsCommonButtonRoundView oqsAddressCommitView = ViewBindings.findChildViewById(rootView, id);
      if (oqsAddressCommitView == null) {
        break missingId;
      }

      id = R.id.tv_address_location;
      TextView tvAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLocation == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_goods_receiver;
      TextView tvGoodsReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsReceiver == null) {
        break missingId;
      }

      // Lookups run in field order, so if both tv_location and tv_phone_num were absent, the break
      // happens here and the message names tv_location.
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast needs the layout root itself to be
      // a ConstraintLayout, or a ClassCastException is thrown here instead.
      return new ActivityAddUpdateAddress2Binding((ConstraintLayout) rootView, conAddressDetail,
          conBagReceiver, conLocation, conPhoneNum, etBagReceiver, etDetailAddress, etPhoneNum,
          ivDefaultAddressIcon, llDefaultAddress, oqsAddressCommitView, tvAddressLocation,
          tvDetailAddress, tvGoodsReceiver, tvLocation, tvPhoneNum);
    }
    // Turns the stored numeric ID into its package:id/name resource name, so the error names the
    // view in layout terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
