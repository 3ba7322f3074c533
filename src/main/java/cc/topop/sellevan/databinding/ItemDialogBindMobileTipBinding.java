/*
 * Binds the item_dialog_bind_mobile_tip layout to typed references. inflate builds the tree and
 * hands the root to bind. bind uses the root itself as clTip and looks up three child ids,
 * OqsCommonButtonRoundView first and then two texts. A missing view ends bind with an exception
 * naming its id. Only a complete set reaches the private constructor.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

public final class ItemDialogBindMobileTipBinding implements ViewBinding {
  /**
   * Same object as clTip. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root ConstraintLayout here.
   */
  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final OqsCommonButtonRoundView oqsButtonView;

  @NonNull
  public final TextView tvReserveTip;

  @NonNull
  public final TextView tvText;

  private ItemDialogBindMobileTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip, @NonNull OqsCommonButtonRoundView oqsButtonView,
      @NonNull TextView tvReserveTip, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.oqsButtonView = oqsButtonView;
    this.tvReserveTip = tvReserveTip;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBindMobileTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBindMobileTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_bind_mobile_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBindMobileTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup exits this block with id still set to the id it was searching for.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout clTip = (ConstraintLayout) rootView;

      id = R.id.oqs_button_view;
      // A view carrying oqs_button_view that is not an OqsCommonButtonRoundView fails this
      // assignment with a cast error instead of a null result.
      OqsCommonButtonRoundView oqsButtonView = ViewBindings.findChildViewById(rootView, id);
      if (oqsButtonView == null) {
        break missingId;
      }

      id = R.id.tv_reserve_tip;
      TextView tvReserveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTip == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Runs only when all three lookups found their views.
      return new ItemDialogBindMobileTipBinding((ConstraintLayout) rootView, clTip, oqsButtonView,
          tvReserveTip, tvText);
    }
    // Names the first id that was not found. For example, with tv_reserve_tip absent, the message
    // names it and tv_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
