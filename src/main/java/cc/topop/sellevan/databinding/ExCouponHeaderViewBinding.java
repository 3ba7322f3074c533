/*
 * Wraps the ex_coupon_header_view layout, which exposes no child ids, so the binding holds only
 * the inflated root as a plain View.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class ExCouponHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ExCouponHeaderViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExCouponHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExCouponHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ex_coupon_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExCouponHeaderViewBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull is only an annotation and does not stop a null at
    // runtime; with no children to look up, the root can be any View type and needs no cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ExCouponHeaderViewBinding(rootView);
  }
}
