/*
 * Gives typed access to the item_card_recycle layout: its ConstraintLayout root and seven
 * children, among them a SleTextButton, an image and five text views. The inflate overloads create
 * the view tree and pass it to bind. bind also works on an existing view; it looks each child up
 * once and keeps it in a final field. If any child is absent, bind throws and names the first id
 * it could not find, so the ids in the fields and in the layout must stay in step.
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

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemCardRecycleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout only after all seven lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton cardMoney;

  @NonNull
  public final TextView rechargeCardDetail;

  @NonNull
  public final ImageView rechargeCardImg;

  @NonNull
  public final TextView rechargeCardTip;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ItemCardRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton cardMoney, @NonNull TextView rechargeCardDetail,
      @NonNull ImageView rechargeCardImg, @NonNull TextView rechargeCardTip, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.cardMoney = cardMoney;
    this.rechargeCardDetail = rechargeCardDetail;
    this.rechargeCardImg = rechargeCardImg;
    this.rechargeCardTip = rechargeCardTip;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent. Attaching it, for example as a list item, is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is false here. If
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_card_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardRecycleBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored just before its lookup, so a break leaves id set to the view that was not
    // found. Example: if cardMoney through tv1 are present but tv2 is not, the first five lookups
    // pass, the sixth breaks with id equal to R.id.tv2, and the exception names tv2.
    missingId: {
      id = R.id.cardMoney;
      SleTextButton cardMoney = ViewBindings.findChildViewById(rootView, id);
      if (cardMoney == null) {
        break missingId;
      }

      id = R.id.rechargeCardDetail;
      TextView rechargeCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardDetail == null) {
        break missingId;
      }

      id = R.id.rechargeCardImg;
      ImageView rechargeCardImg = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardImg == null) {
        break missingId;
      }

      id = R.id.rechargeCardTip;
      TextView rechargeCardTip = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardTip == null) {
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

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The root cast happens only here, after every child has been found. A root that is not a
      // ConstraintLayout therefore causes a ClassCastException, not the missing-view exception.
      return new ItemCardRecycleBinding((ConstraintLayout) rootView, cardMoney, rechargeCardDetail,
          rechargeCardImg, rechargeCardTip, tv1, tv2, tv3);
    }
    // Reached only through a break. The message carries the full resource name rather than the raw
    // integer, which makes the absent view easy to identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
