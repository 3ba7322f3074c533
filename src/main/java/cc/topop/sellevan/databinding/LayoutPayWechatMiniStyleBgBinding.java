/*
 * Holds the views of the layout_pay_wechat_mini_style_bg layout: a nested ConstraintLayout, an
 * arrow image, two labels and a plain View. inflate creates the tree and defers to bind, which
 * resolves the five children in declaration order and builds the holder only after all are found.
 * The fields are final and public, so callers read them directly after construction and cannot
 * reassign them.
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

public final class LayoutPayWechatMiniStyleBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id below the root; it is a separate object from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clWechatPayToMini;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvPayPlatform;

  @NonNull
  public final TextView tvTogoWechatMiniPay;

  /**
   * Typed as plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View viewTopGe;

  private LayoutPayWechatMiniStyleBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWechatPayToMini, @NonNull ImageView ivArrow,
      @NonNull TextView tvPayPlatform, @NonNull TextView tvTogoWechatMiniPay,
      @NonNull View viewTopGe) {
    this.rootView = rootView;
    this.clWechatPayToMini = clWechatPayToMini;
    this.ivArrow = ivArrow;
    this.tvPayPlatform = tvPayPlatform;
    this.tvTogoWechatMiniPay = tvTogoWechatMiniPay;
    this.viewTopGe = viewTopGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayWechatMiniStyleBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayWechatMiniStyleBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_wechat_mini_style_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayWechatMiniStyleBgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is followed by a null check that records the id and leaves the block. For
    // example, if iv_arrow is absent, the later three lookups never run and the exception names
    // iv_arrow.
    missingId: {
      ConstraintLayout clWechatPayToMini = ViewBindings.findChildViewById(rootView,
          R.id.cl_wechat_pay_to_mini);
      if (clWechatPayToMini == null) {
        id = R.id.cl_wechat_pay_to_mini;
        break missingId;
      }

      ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        id = R.id.iv_arrow;
        break missingId;
      }

      TextView tvPayPlatform = ViewBindings.findChildViewById(rootView, R.id.tv_pay_platform);
      if (tvPayPlatform == null) {
        id = R.id.tv_pay_platform;
        break missingId;
      }

      TextView tvTogoWechatMiniPay = ViewBindings.findChildViewById(rootView,
          R.id.tv_togo_wechat_mini_pay);
      if (tvTogoWechatMiniPay == null) {
        id = R.id.tv_togo_wechat_mini_pay;
        break missingId;
      }

      View viewTopGe = ViewBindings.findChildViewById(rootView, R.id.view_top_ge);
      if (viewTopGe == null) {
        id = R.id.view_top_ge;
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, after all children were found.
      return new LayoutPayWechatMiniStyleBgBinding((ConstraintLayout) rootView, clWechatPayToMini,
          ivArrow, tvPayPlatform, tvTogoWechatMiniPay, viewTopGe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
