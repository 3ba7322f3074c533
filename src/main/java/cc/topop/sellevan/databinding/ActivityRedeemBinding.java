/*
 * Binds the activity_redeem layout: a ConstraintLayout root plus six required children, including
 * an EditText and two app widgets. inflate builds the tree and hands its root to bind. bind finds
 * each child by id in declaration order and throws on the first one that is missing, so every
 * field of a returned instance is non-null.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.SuspendButton;

public final class ActivityRedeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRedeem;

  @NonNull
  public final SuspendButton flButton;

  @NonNull
  public final OqsCommonButtonRoundView oqsBtnGiftExchange;

  @NonNull
  public final TextView redeemTipTv;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tips1;

  /**
   * The constructor is private, so every instance passes through bind's null checks.
   */
  private ActivityRedeemBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etRedeem,
      @NonNull SuspendButton flButton, @NonNull OqsCommonButtonRoundView oqsBtnGiftExchange,
      @NonNull TextView redeemTipTv, @NonNull RelativeLayout rlContainer, @NonNull TextView tips1) {
    this.rootView = rootView;
    this.etRedeem = etRedeem;
    this.flButton = flButton;
    this.oqsBtnGiftExchange = oqsBtnGiftExchange;
    this.redeemTipTv = redeemTipTv;
    this.rlContainer = rlContainer;
    this.tips1 = tips1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true while parent is null, addView throws NullPointerException. The root
   * is added before bind runs, so it stays attached even if bind then throws.
   */
  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookup runs et_redeem, fl_button, oqs_btn_gift_exchange, redeemTipTv, rl_container, tips1.
    // For example, with both fl_button and tips1 absent, the exception names fl_button.
    missingId: {
      id = R.id.et_redeem;
      EditText etRedeem = ViewBindings.findChildViewById(rootView, id);
      if (etRedeem == null) {
        break missingId;
      }

      id = R.id.fl_button;
      SuspendButton flButton = ViewBindings.findChildViewById(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.oqs_btn_gift_exchange;
      OqsCommonButtonRoundView oqsBtnGiftExchange = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnGiftExchange == null) {
        break missingId;
      }

      id = R.id.redeemTipTv;
      TextView redeemTipTv = ViewBindings.findChildViewById(rootView, id);
      if (redeemTipTv == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type would cause a ClassCastException.
      return new ActivityRedeemBinding((ConstraintLayout) rootView, etRedeem, flButton,
          oqsBtnGiftExchange, redeemTipTv, rlContainer, tips1);
    }
    // Converts the id that the break left behind into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
