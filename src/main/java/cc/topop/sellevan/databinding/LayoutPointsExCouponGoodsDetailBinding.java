/*
 * Binds the layout_points_ex_coupon_goods_detail layout: two text views and a plain View under a
 * ConstraintLayout root. The inflate overloads produce the tree and pass its root to bind. bind
 * validates the three ids in order and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class LayoutPointsExCouponGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExDetailMsg;

  @NonNull
  public final TextView tvExDetailMsgContent;

  /**
   * Bound from view_ge_top, the same id name used in the unlock layout binding. Each class
   * searches only its own root, so the two never clash.
   */
  @NonNull
  public final View viewGeTop;

  private LayoutPointsExCouponGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExDetailMsg, @NonNull TextView tvExDetailMsgContent,
      @NonNull View viewGeTop) {
    this.rootView = rootView;
    this.tvExDetailMsg = tvExDetailMsg;
    this.tvExDetailMsgContent = tvExDetailMsgContent;
    this.viewGeTop = viewGeTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointsExCouponGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent-derived layout params and is not
    // attached; the caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointsExCouponGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_points_ex_coupon_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointsExCouponGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvExDetailMsg = ViewBindings.findChildViewById(rootView, R.id.tv_ex_detail_msg);
      if (tvExDetailMsg == null) {
        id = R.id.tv_ex_detail_msg;
        break missingId;
      }

      TextView tvExDetailMsgContent = ViewBindings.findChildViewById(rootView,
          R.id.tv_ex_detail_msg_content);
      if (tvExDetailMsgContent == null) {
        id = R.id.tv_ex_detail_msg_content;
        break missingId;
      }

      View viewGeTop = ViewBindings.findChildViewById(rootView, R.id.view_ge_top);
      if (viewGeTop == null) {
        id = R.id.view_ge_top;
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root type and runs only after the three
      // children were found.
      return new LayoutPointsExCouponGoodsDetailBinding((ConstraintLayout) rootView, tvExDetailMsg,
          tvExDetailMsgContent, viewGeTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
