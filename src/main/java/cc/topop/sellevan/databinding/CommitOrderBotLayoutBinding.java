/*
 * Exposes four required children of a ConstraintLayout root: a CommonBtn and three TextViews. The
 * inflate overloads build R.layout.commit_order_bot_layout and pass the root to bind. bind checks
 * the ids in field order and constructs the binding only after all four resolve, so none of the
 * public fields is ever null.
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
import cc.topop.sellevan.ui.widget.CommonBtn;

public final class CommitOrderBotLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonBtn ivBuyBrImgBtn;

  @NonNull
  public final TextView tvNeedFreight;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvYuan;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private CommitOrderBotLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBtn ivBuyBrImgBtn, @NonNull TextView tvNeedFreight,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.ivBuyBrImgBtn = ivBuyBrImgBtn;
    this.tvNeedFreight = tvNeedFreight;
    this.tvTotalPrice = tvTotalPrice;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitOrderBotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation; the root is attached only when
   * attachToParent is true.
   */
  @NonNull
  public static CommitOrderBotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commit_order_bot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order and stop at the first null. If only tv_yuan is absent, the
   * first three pass, id ends as R.id.tv_yuan, and the exception names that view while the
   * references already found are dropped.
   */
  @NonNull
  public static CommitOrderBotLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_buy_br_img_btn;
      CommonBtn ivBuyBrImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyBrImgBtn == null) {
        break missingId;
      }

      id = R.id.tv_need_freight;
      TextView tvNeedFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedFreight == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout.
      return new CommitOrderBotLayoutBinding((ConstraintLayout) rootView, ivBuyBrImgBtn,
          tvNeedFreight, tvTotalPrice, tvYuan);
    }
    // The int id is converted back to its resource name so the message identifies which lookup
    // broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
