/*
 * Binds the item_points_store_inner_product_item layout: an ExPointMoneyView, two images and two
 * text views in a ConstraintLayout root. Both inflate overloads end in bind. bind looks up the
 * five children in a fixed order and throws a NullPointerException naming the first missing id, so
 * the constructor only ever receives found views.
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
import cc.topop.sellevan.ui.widget.ExPointMoneyView;

public final class ItemPointsStoreInnerProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name and its id, ex_coin_point_view, differ from the class name ExPointMoneyView.
   * Search by the id when tracing it in the layout.
   */
  @NonNull
  public final ExPointMoneyView exCoinPointView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLimitTime;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvVipLimitContent;

  private ItemPointsStoreInnerProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExPointMoneyView exCoinPointView, @NonNull ImageView ivContent,
      @NonNull ImageView ivLimitTime, @NonNull TextView tvMsg,
      @NonNull TextView tvVipLimitContent) {
    this.rootView = rootView;
    this.exCoinPointView = exCoinPointView;
    this.ivContent = ivContent;
    this.ivLimitTime = ivLimitTime;
    this.tvMsg = tvMsg;
    this.tvVipLimitContent = tvVipLimitContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsStoreInnerProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsStoreInnerProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this row and not the parent. Attaching is then
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_points_store_inner_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsStoreInnerProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.ex_coin_point_view;
      // The typed assignment casts the found view, so another class under this id throws
      // ClassCastException before the null check.
      ExPointMoneyView exCoinPointView = ViewBindings.findChildViewById(rootView, id);
      if (exCoinPointView == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_limit_time;
      ImageView ivLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitTime == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // This is the fifth and last lookup, so its id is reported only when the earlier four views
      // were all found.
      id = R.id.tv_vip_limit_content;
      TextView tvVipLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLimitContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      // Every argument has passed its null check.
      return new ItemPointsStoreInnerProductItemBinding((ConstraintLayout) rootView,
          exCoinPointView, ivContent, ivLimitTime, tvMsg, tvVipLimitContent);
    }
    // getResourceName turns the failing id into its resource name. With tv_msg missing, the
    // earlier three lookups have matched and the message names tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
