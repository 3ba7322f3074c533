/*
 * Binds item_coupon_tip, whose root is a single TextView. The binding needs no child lookups:
 * inflate builds the view and bind casts the root.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class ItemCouponTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final TextView tvCouponTip;

  private ItemCouponTipBinding(@NonNull TextView rootView, @NonNull TextView tvCouponTip) {
    this.rootView = rootView;
    this.tvCouponTip = tvCouponTip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponTipBinding bind(@NonNull View rootView) {
    // There is no id lookup that could fail, so a null root is rejected here by name. A root that
    // is not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCouponTip = (TextView) rootView;

    return new ItemCouponTipBinding((TextView) rootView, tvCouponTip);
  }
}
