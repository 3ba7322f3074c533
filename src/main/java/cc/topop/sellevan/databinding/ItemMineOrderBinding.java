/*
 * Holds typed references to the root ConstraintLayout of the item_mine_order layout and to twenty
 * of its child views, so callers can fill in one order row without looking views up again. Each
 * inflate overload builds the view tree from the layout resource and passes its root to bind. bind
 * looks up every required id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The constructor is private and every field is final, so a binding
 * holds the same views for its whole life and can only be obtained through inflate or bind.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

public final class ItemMineOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CardView flData;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final View line;

  @NonNull
  public final OqsCommonButtonRoundView oqsBtnOrderLeft;

  @NonNull
  public final OqsCommonButtonRoundView oqsBtnOrderRight;

  /**
   * A list nested inside this item; the binding only keeps the reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final TextView stateName;

  @NonNull
  public final TextView tvBottomMsg;

  @NonNull
  public final TextView tvBottomTransMoney;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvOrderAddress;

  @NonNull
  public final TextView tvOrderAddressLabel;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumLabel;

  @NonNull
  public final TextView tvReceivePerson;

  @NonNull
  public final TextView tvReceivePersonLabel;

  @NonNull
  public final TextView tvReceivePhone;

  @NonNull
  public final TextView tvReceivePhoneLabel;

  @NonNull
  public final View viewTopLine;

  /**
   * Reached only from bind, after all twenty lookups returned non-null, so none of the stored
   * references is null.
   */
  private ItemMineOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull CardView flData, @NonNull ImageView ivBox, @NonNull View line,
      @NonNull OqsCommonButtonRoundView oqsBtnOrderLeft,
      @NonNull OqsCommonButtonRoundView oqsBtnOrderRight, @NonNull RecyclerView recyData,
      @NonNull TextView stateName, @NonNull TextView tvBottomMsg,
      @NonNull TextView tvBottomTransMoney, @NonNull TextView tvDateTime,
      @NonNull TextView tvOrderAddress, @NonNull TextView tvOrderAddressLabel,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderNumLabel,
      @NonNull TextView tvReceivePerson, @NonNull TextView tvReceivePersonLabel,
      @NonNull TextView tvReceivePhone, @NonNull TextView tvReceivePhoneLabel,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.flData = flData;
    this.ivBox = ivBox;
    this.line = line;
    this.oqsBtnOrderLeft = oqsBtnOrderLeft;
    this.oqsBtnOrderRight = oqsBtnOrderRight;
    this.recyData = recyData;
    this.stateName = stateName;
    this.tvBottomMsg = tvBottomMsg;
    this.tvBottomTransMoney = tvBottomTransMoney;
    this.tvDateTime = tvDateTime;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderAddressLabel = tvOrderAddressLabel;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumLabel = tvOrderNumLabel;
    this.tvReceivePerson = tvReceivePerson;
    this.tvReceivePersonLabel = tvReceivePersonLabel;
    this.tvReceivePhone = tvReceivePhone;
    this.tvReceivePhoneLabel = tvReceivePhoneLabel;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object every time, so a caller may use it as the row's item view and still
    // reach the children through this binding's fields.
    return rootView;
  }

  @NonNull
  public static ItemMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_* attributes have no parent to turn them into
    // LayoutParams, so the root is created without layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the right type for the
    // root; with false the call returns the new root itself rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.item_mine_order, parent, false);
    if (attachToParent) {
      // A caller that passes true must also pass a non-null parent, because addView is called on
      // it directly.
      parent.addView(root);
    }
    // Lookup and any missing-view failure happen in bind, so both entry points fail the same way
    // on a layout that lacks a required id.
    return bind(root);
  }

  /**
   * Returns a binding only when every required child is present under rootView, and throws
   * otherwise; it never returns null.
   */
  @NonNull
  public static ItemMineOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the block and jumps to the error path below, with id still holding the id
    // that was just tried.
    missingId: {
      // id is assigned before each lookup so that on failure it names the view that was missing;
      // if tv_order_num and tv_receive_phone were both absent, tv_order_num is tried first and is
      // the only one reported.
      id = R.id.bottom_line;
      // findChildViewById returns a generic type, so a view with this id but of an incompatible
      // class fails with a ClassCastException at the assignment, not with the missing-id error.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.fl_data;
      CardView flData = ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.oqs_btn_order_left;
      OqsCommonButtonRoundView oqsBtnOrderLeft = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnOrderLeft == null) {
        break missingId;
      }

      id = R.id.oqs_btn_order_right;
      OqsCommonButtonRoundView oqsBtnOrderRight = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnOrderRight == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.state_name;
      TextView stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      id = R.id.tv_bottom_msg;
      TextView tvBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMsg == null) {
        break missingId;
      }

      id = R.id.tv_bottom_trans_money;
      TextView tvBottomTransMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTransMoney == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_address;
      TextView tvOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_address_label;
      TextView tvOrderAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num_label;
      TextView tvOrderNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_receive_person;
      TextView tvReceivePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePerson == null) {
        break missingId;
      }

      id = R.id.tv_receive_person_label;
      TextView tvReceivePersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePersonLabel == null) {
        break missingId;
      }

      id = R.id.tv_receive_phone;
      TextView tvReceivePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhone == null) {
        break missingId;
      }

      id = R.id.tv_receive_phone_label;
      TextView tvReceivePhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhoneLabel == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Runs only once all twenty lookups have passed; the cast requires the root itself to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemMineOrderBinding((ConstraintLayout) rootView, bottomLine, flData, ivBox, line,
          oqsBtnOrderLeft, oqsBtnOrderRight, recyData, stateName, tvBottomMsg, tvBottomTransMoney,
          tvDateTime, tvOrderAddress, tvOrderAddressLabel, tvOrderNum, tvOrderNumLabel,
          tvReceivePerson, tvReceivePersonLabel, tvReceivePhone, tvReceivePhoneLabel, viewTopLine);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // cc.topop.sellevan:id/bottom_line, which is easier to trace than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null is what lets the method keep its @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
