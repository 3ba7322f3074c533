/*
 * Binds the item_purchasing_rights_pay_tip_view layout, a ConstraintLayout root with one ImageView
 * and two TextViews. inflate builds the tree and passes its root to bind. bind searches for the
 * three children by id in a fixed order and returns the binding only if all are present. Otherwise
 * it throws a NullPointerException that names the first missing id.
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

public final class ItemPurchasingRightsPayTipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoSeePurchasingDetail;

  @NonNull
  public final TextView tvPurchasing;

  @NonNull
  public final TextView tvPurchasingTip;

  private ItemPurchasingRightsPayTipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoSeePurchasingDetail, @NonNull TextView tvPurchasing,
      @NonNull TextView tvPurchasingTip) {
    this.rootView = rootView;
    this.ivGoSeePurchasingDetail = ivGoSeePurchasingDetail;
    this.tvPurchasing = tvPurchasing;
    this.tvPurchasingTip = tvPurchasingTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasingRightsPayTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchasingRightsPayTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; when attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_purchasing_rights_pay_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchasingRightsPayTipViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The searches run image first, then the two texts, and the first null ends the block. For
    // example, if only tv_purchasing_tip is absent, the first two searches succeed and the message
    // names tv_purchasing_tip.
    missingId: {
      id = R.id.iv_go_see_purchasing_detail;
      ImageView ivGoSeePurchasingDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSeePurchasingDetail == null) {
        break missingId;
      }

      id = R.id.tv_purchasing;
      TextView tvPurchasing = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasing == null) {
        break missingId;
      }

      id = R.id.tv_purchasing_tip;
      TextView tvPurchasingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasingTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a root of
      // another type throws ClassCastException here.
      return new ItemPurchasingRightsPayTipViewBinding((ConstraintLayout) rootView,
          ivGoSeePurchasingDetail, tvPurchasing, tvPurchasingTip);
    }
    // Only a break reaches this line, and id then holds the resource id whose search returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
