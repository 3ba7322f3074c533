/*
 * Binds the layout_swap_buy_title layout: two ImageViews and an OqsCabinetView under a
 * ConstraintLayout root. Callers inflate it, optionally adding it to a parent, or bind an existing
 * view. Either way, bind checks that all three IDs resolve before building the binding.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCabinetView;

public final class LayoutSwapBuyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final OqsCabinetView ivSwapBuyCabinet;

  /**
   * Private; only bind calls it, after each argument has been checked for null.
   */
  private LayoutSwapBuyTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQuestion, @NonNull OqsCabinetView ivSwapBuyCabinet) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQuestion = ivQuestion;
    this.ivSwapBuyCabinet = ivSwapBuyCabinet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwapBuyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwapBuyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can generate layout params; attachment, if requested,
    // happens on the next lines through addView.
    View root = inflater.inflate(R.layout.layout_swap_buy_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwapBuyTitleBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order iv_back, iv_question, iv_swap_buy_cabinet; the first missing one ends the
    // block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_swap_buy_cabinet;
      OqsCabinetView ivSwapBuyCabinet = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapBuyCabinet == null) {
        break missingId;
      }

      return new LayoutSwapBuyTitleBinding((ConstraintLayout) rootView, ivBack, ivQuestion,
          ivSwapBuyCabinet);
    }
    // Looks up the name of the ID that failed, then reports it in a NullPointerException instead
    // of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
