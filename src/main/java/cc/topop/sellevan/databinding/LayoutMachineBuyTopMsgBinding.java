/*
 * Binds the views of the layout_machine_buy_top_msg layout to typed fields, so callers do not have
 * to look each one up by id. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up ten views in a fixed order and calls the private constructor only when it finds
 * every one of them. If a view is missing, binding ends with a NullPointerException that names
 * that view's resource. On success every public field is non-null and final.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LayoutMachineBuyTopMsgBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which returns it
   * as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tipMsg;

  @NonNull
  public final TextView tvCollectNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final SleTextButton tvPriceDes;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvTailBalance;

  @NonNull
  public final TextView tvTailBalanceLabel;

  @NonNull
  public final LinearLayout weikuanLayout;

  /**
   * Only bind calls this, and only after all ten lookups succeeded, so no argument is null here.
   */
  private LayoutMachineBuyTopMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollect, @NonNull LinearLayout priceLayout, @NonNull TextView tipMsg,
      @NonNull TextView tvCollectNumber, @NonNull TextView tvPrice,
      @NonNull SleTextButton tvPriceDes, @NonNull TextView tvProductTitle,
      @NonNull TextView tvTailBalance, @NonNull TextView tvTailBalanceLabel,
      @NonNull LinearLayout weikuanLayout) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.priceLayout = priceLayout;
    this.tipMsg = tipMsg;
    this.tvCollectNumber = tvCollectNumber;
    this.tvPrice = tvPrice;
    this.tvPriceDes = tvPriceDes;
    this.tvProductTitle = tvProductTitle;
    this.tvTailBalance = tvTailBalance;
    this.tvTailBalanceLabel = tvTailBalanceLabel;
    this.weikuanLayout = weikuanLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMachineBuyTopMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMachineBuyTopMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters from
    // parent without adding the view. Attaching happens by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_machine_buy_top_msg, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMachineBuyTopMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if tip_msg is absent, id equals R.id.tip_msg and the lookups for the remaining
    // seven views never run.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tip_msg;
      TextView tipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tipMsg == null) {
        break missingId;
      }

      id = R.id.tv_collect_number;
      TextView tvCollectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_des;
      // The result is assigned to a SleTextButton, so a view with this id of another class throws
      // ClassCastException rather than breaking out.
      SleTextButton tvPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDes == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_tail_balance;
      TextView tvTailBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTailBalance == null) {
        break missingId;
      }

      id = R.id.tv_tail_balance_label;
      TextView tvTailBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTailBalanceLabel == null) {
        break missingId;
      }

      id = R.id.weikuanLayout;
      LinearLayout weikuanLayout = ViewBindings.findChildViewById(rootView, id);
      if (weikuanLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // ten views were found.
      return new LayoutMachineBuyTopMsgBinding((ConstraintLayout) rootView, ivCollect, priceLayout,
          tipMsg, tvCollectNumber, tvPrice, tvPriceDes, tvProductTitle, tvTailBalance,
          tvTailBalanceLabel, weikuanLayout);
    }
    // Reached only through a break, and the resource name of the failing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
