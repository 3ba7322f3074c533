/*
 * Binds the three views of the layout_machine_mini_pay layout to typed fields. inflate builds the
 * tree from that layout and passes its root to bind. bind looks up two image views and one text
 * view in order and builds the binding only when all three exist; otherwise it throws
 * NullPointerException naming the first absent id.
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

public final class LayoutMachineMiniPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWechatMini;

  @NonNull
  public final ImageView ivWechatMiniPayArrow;

  @NonNull
  public final TextView tvPayWechatMini;

  private LayoutMachineMiniPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWechatMini, @NonNull ImageView ivWechatMiniPayArrow,
      @NonNull TextView tvPayWechatMini) {
    this.rootView = rootView;
    this.ivWechatMini = ivWechatMini;
    this.ivWechatMiniPayArrow = ivWechatMiniPayArrow;
    this.tvPayWechatMini = tvPayWechatMini;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMachineMiniPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMachineMiniPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done separately, so bind gets the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_machine_mini_pay, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMachineMiniPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id first. A break therefore leaves id naming the missing view, and no
    // later lookup runs: if iv_wechat_mini_pay_arrow is absent, tv_pay_wechat_mini is never
    // searched for.
    missingId: {
      id = R.id.iv_wechat_mini;
      ImageView ivWechatMini = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatMini == null) {
        break missingId;
      }

      id = R.id.iv_wechat_mini_pay_arrow;
      ImageView ivWechatMiniPayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatMiniPayArrow == null) {
        break missingId;
      }

      id = R.id.tv_pay_wechat_mini;
      TextView tvPayWechatMini = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWechatMini == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutMachineMiniPayBinding((ConstraintLayout) rootView, ivWechatMini,
          ivWechatMiniPayArrow, tvPayWechatMini);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
