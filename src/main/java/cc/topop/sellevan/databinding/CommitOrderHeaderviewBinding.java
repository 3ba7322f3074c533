/*
 * Gives typed, non-null references to six required children of a ConstraintLayout root: a nested
 * ConstraintLayout, two ImageViews and three TextViews. The inflate overloads build
 * R.layout.commit_order_headerview and call bind. bind finds each child by id in field order and
 * constructs the binding only when all six exist, so callers can use every field without null
 * checks.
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

public final class CommitOrderHeaderviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conEditAddress;

  @NonNull
  public final ImageView ivAddressTip;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGetAddressPerson;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final ImageView viewHeadAddress;

  /**
   * Private; instances are built only by bind once all six lookups have succeeded.
   */
  private CommitOrderHeaderviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conEditAddress, @NonNull ImageView ivAddressTip,
      @NonNull TextView tvAddress, @NonNull TextView tvGetAddressPerson,
      @NonNull TextView tvPhoneNum, @NonNull ImageView viewHeadAddress) {
    this.rootView = rootView;
    this.conEditAddress = conEditAddress;
    this.ivAddressTip = ivAddressTip;
    this.tvAddress = tvAddress;
    this.tvGetAddressPerson = tvGetAddressPerson;
    this.tvPhoneNum = tvPhoneNum;
    this.viewHeadAddress = viewHeadAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitOrderHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; the root is added to it only when
   * attachToParent is true.
   */
  @NonNull
  public static CommitOrderHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commit_order_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id whose lookup returns null ends the labeled block with id still holding it. If
   * tv_phone_num is absent, four lookups pass, the fifth breaks, view_head_address is never
   * searched, and the exception names tv_phone_num.
   */
  @NonNull
  public static CommitOrderHeaderviewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // conEditAddress is a separate ConstraintLayout found by id below the root, not the root
      // itself, so it can be absent and is checked like the other children.
      id = R.id.con_edit_address;
      ConstraintLayout conEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (conEditAddress == null) {
        break missingId;
      }

      id = R.id.iv_address_tip;
      ImageView ivAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_address_person;
      TextView tvGetAddressPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddressPerson == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.view_head_address;
      ImageView viewHeadAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadAddress == null) {
        break missingId;
      }

      // Runs only when all six views were found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new CommitOrderHeaderviewBinding((ConstraintLayout) rootView, conEditAddress,
          ivAddressTip, tvAddress, tvGetAddressPerson, tvPhoneNum, viewHeadAddress);
    }
    // The id left by the failed lookup is turned back into its package:id/name string so the
    // message identifies which view could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
