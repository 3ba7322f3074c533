/*
 * Binds the recharge card detail layout. inflate builds the tree from
 * R.layout.layout_recharge_card_detail and passes it to bind, which resolves seven child views by
 * id in order and wraps them with the root. The root itself serves as detailCardContent, so that
 * field and getRoot refer to one object. Lookup stops at the first absent id and throws a
 * NullPointerException carrying that id's resource name. Otherwise the public final fields give
 * direct access to the list, the refresh container, the button and the texts.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LayoutRechargeCardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView cardDetailHeader;

  @NonNull
  public final RecyclerView cardDetailRecy;

  @NonNull
  public final GachaSwipeRefreshLayout cardDetailRefresh;

  @NonNull
  public final SleTextButton confirmButton;

  /**
   * Same instance as rootView: bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout detailCardContent;

  @NonNull
  public final ImageView detailsCardBg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private LayoutRechargeCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView cardDetailHeader, @NonNull RecyclerView cardDetailRecy,
      @NonNull GachaSwipeRefreshLayout cardDetailRefresh, @NonNull SleTextButton confirmButton,
      @NonNull ConstraintLayout detailCardContent, @NonNull ImageView detailsCardBg,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.cardDetailHeader = cardDetailHeader;
    this.cardDetailRecy = cardDetailRecy;
    this.cardDetailRefresh = cardDetailRefresh;
    this.confirmButton = confirmButton;
    this.detailCardContent = detailCardContent;
    this.detailsCardBg = detailsCardBg;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is done separately so the returned root
    // is the inflated layout, not parent.
    View root = inflater.inflate(R.layout.layout_recharge_card_detail, parent, false);
    // A true attachToParent with a null parent fails in addView, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeCardDetailBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; on a break it identifies the first missing child for the error
    // message.
    int id;
    missingId: {
      // Lookups run in field order, and the first break wins: if both cardDetailHeader and tv2
      // were absent, the message would name cardDetailHeader.
      id = R.id.cardDetailHeader;
      RoundImageView cardDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailHeader == null) {
        break missingId;
      }

      id = R.id.cardDetailRecy;
      RecyclerView cardDetailRecy = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailRecy == null) {
        break missingId;
      }

      id = R.id.cardDetailRefresh;
      GachaSwipeRefreshLayout cardDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailRefresh == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      SleTextButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // This step has no lookup and no null check because the root view is this content layout; a
      // root that is not a ConstraintLayout fails here with ClassCastException before the
      // remaining lookups.
      ConstraintLayout detailCardContent = (ConstraintLayout) rootView;

      id = R.id.detailsCardBg;
      ImageView detailsCardBg = ViewBindings.findChildViewById(rootView, id);
      if (detailsCardBg == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast a second time and is
      // the same object as detailCardContent.
      return new LayoutRechargeCardDetailBinding((ConstraintLayout) rootView, cardDetailHeader,
          cardDetailRecy, cardDetailRefresh, confirmButton, detailCardContent, detailsCardBg, tv1,
          tv2);
    }
    // Converts the last id assigned before the break into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
