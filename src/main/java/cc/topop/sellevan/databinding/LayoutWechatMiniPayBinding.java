/*
 * Inflates or wraps the layout_wechat_mini_pay view tree and holds four required children: two
 * ImageViews, a TextView and a plain View. Both inflate overloads end in bind, which looks the
 * children up in a fixed order. bind throws a NullPointerException naming the first id not found,
 * and casts the root to ConstraintLayout only after all four are present.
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

public final class LayoutWechatMiniPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWechatMini;

  @NonNull
  public final ImageView ivWechatMiniPayArrow;

  @NonNull
  public final TextView tvPayWechatMini;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vLineUnaliBottom;

  private LayoutWechatMiniPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWechatMini, @NonNull ImageView ivWechatMiniPayArrow,
      @NonNull TextView tvPayWechatMini, @NonNull View vLineUnaliBottom) {
    this.rootView = rootView;
    this.ivWechatMini = ivWechatMini;
    this.ivWechatMiniPayArrow = ivWechatMiniPayArrow;
    this.tvPayWechatMini = tvPayWechatMini;
    this.vLineUnaliBottom = vLineUnaliBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWechatMiniPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation leaves the view unattached so the parent still supplies layout parameters. It is
   * added by hand only when attachToParent is true, so parent must then be non-null. bind runs
   * after the add.
   */
  @NonNull
  public static LayoutWechatMiniPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wechat_mini_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWechatMiniPayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view being searched. If iv_wechat_mini and the arrow image are
    // found but tv_pay_wechat_mini is absent, the message names R.id.tv_pay_wechat_mini and the
    // last view is never searched.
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

      id = R.id.v_line_unali_bottom;
      View vLineUnaliBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineUnaliBottom == null) {
        break missingId;
      }

      return new LayoutWechatMiniPayBinding((ConstraintLayout) rootView, ivWechatMini,
          ivWechatMiniPayArrow, tvPayWechatMini, vLineUnaliBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
