/*
 * Holds typed references to the thirteen named views of the layout_yifan_buy_result_item_1 tree
 * under a ConstraintLayout root. Either inflate method creates the tree and passes it to bind, and
 * bind can also be used directly on a tree inflated elsewhere. bind resolves the thirteen ids one
 * after another. It returns a fully populated, immutable binding only if all of them resolve;
 * otherwise it throws an exception naming the first missing id. Callers read and update the item's
 * views only through these public fields.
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
import cc.topop.sellevan.ui.widget.RewardTextView;
import cc.topop.sellevan.ui.widget.RoundCircleWithBorderImageView;
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LayoutYifanBuyResultItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks this up under the identically spelled id R.id.buyReslutNum, so the field and the id
   * must keep the same spelling.
   */
  @NonNull
  public final SleTextButton buyReslutNum;

  @NonNull
  public final RoundImageView buyResultImg;

  @NonNull
  public final TextView buyResultName;

  @NonNull
  public final SleTextButton canBianMai;

  @NonNull
  public final ImageView gachaLableImg;

  @NonNull
  public final TextView itemLuckNum;

  /**
   * itemLuckNum, itemLuckNum1 and itemLuckNum2 are three distinct views with their own ids, and
   * bind requires every one of them.
   */
  @NonNull
  public final TextView itemLuckNum1;

  @NonNull
  public final TextView itemLuckNum2;

  @NonNull
  public final SleTextButton levelTitle;

  @NonNull
  public final RoundCircleWithBorderImageView newBuyResultImg;

  @NonNull
  public final SleTextButton noBianMai;

  @NonNull
  public final RewardTextView resultRewardText;

  @NonNull
  public final SleTextButton tvYuding;

  /**
   * Private, so a binding can only come from bind, which passes in views that were all found.
   */
  private LayoutYifanBuyResultItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton buyReslutNum, @NonNull RoundImageView buyResultImg,
      @NonNull TextView buyResultName, @NonNull SleTextButton canBianMai,
      @NonNull ImageView gachaLableImg, @NonNull TextView itemLuckNum,
      @NonNull TextView itemLuckNum1, @NonNull TextView itemLuckNum2,
      @NonNull SleTextButton levelTitle, @NonNull RoundCircleWithBorderImageView newBuyResultImg,
      @NonNull SleTextButton noBianMai, @NonNull RewardTextView resultRewardText,
      @NonNull SleTextButton tvYuding) {
    this.rootView = rootView;
    this.buyReslutNum = buyReslutNum;
    this.buyResultImg = buyResultImg;
    this.buyResultName = buyResultName;
    this.canBianMai = canBianMai;
    this.gachaLableImg = gachaLableImg;
    this.itemLuckNum = itemLuckNum;
    this.itemLuckNum1 = itemLuckNum1;
    this.itemLuckNum2 = itemLuckNum2;
    this.levelTitle = levelTitle;
    this.newBuyResultImg = newBuyResultImg;
    this.noBianMai = noBianMai;
    this.resultRewardText = resultRewardText;
    this.tvYuding = tvYuding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static LayoutYifanBuyResultItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller is responsible for placing the
    // returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanBuyResultItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so the root's layout attributes are resolved
    // against it, while attachment is always false here. The explicit addView below performs the
    // attachment only when asked.
    View root = inflater.inflate(R.layout.layout_yifan_buy_result_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYifanBuyResultItem1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each failed check breaks out of this labelled block. Only when all thirteen checks pass does
    // control reach the return at the end of the block.
    missingId: {
      id = R.id.buyReslutNum;
      SleTextButton buyReslutNum = ViewBindings.findChildViewById(rootView, id);
      if (buyReslutNum == null) {
        break missingId;
      }

      id = R.id.buyResultImg;
      RoundImageView buyResultImg = ViewBindings.findChildViewById(rootView, id);
      if (buyResultImg == null) {
        break missingId;
      }

      id = R.id.buyResultName;
      TextView buyResultName = ViewBindings.findChildViewById(rootView, id);
      if (buyResultName == null) {
        break missingId;
      }

      id = R.id.canBianMai;
      SleTextButton canBianMai = ViewBindings.findChildViewById(rootView, id);
      if (canBianMai == null) {
        break missingId;
      }

      id = R.id.gachaLableImg;
      ImageView gachaLableImg = ViewBindings.findChildViewById(rootView, id);
      if (gachaLableImg == null) {
        break missingId;
      }

      id = R.id.itemLuckNum;
      TextView itemLuckNum = ViewBindings.findChildViewById(rootView, id);
      if (itemLuckNum == null) {
        break missingId;
      }

      id = R.id.itemLuckNum1;
      TextView itemLuckNum1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLuckNum1 == null) {
        break missingId;
      }

      id = R.id.itemLuckNum2;
      TextView itemLuckNum2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLuckNum2 == null) {
        break missingId;
      }

      id = R.id.levelTitle;
      SleTextButton levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.newBuyResultImg;
      // This view's class is a different custom widget from buyResultImg, and each assignment
      // casts to its own declared type.
      RoundCircleWithBorderImageView newBuyResultImg = ViewBindings.findChildViewById(rootView, id);
      if (newBuyResultImg == null) {
        break missingId;
      }

      id = R.id.noBianMai;
      SleTextButton noBianMai = ViewBindings.findChildViewById(rootView, id);
      if (noBianMai == null) {
        break missingId;
      }

      id = R.id.resultRewardText;
      RewardTextView resultRewardText = ViewBindings.findChildViewById(rootView, id);
      if (resultRewardText == null) {
        break missingId;
      }

      id = R.id.tvYuding;
      SleTextButton tvYuding = ViewBindings.findChildViewById(rootView, id);
      if (tvYuding == null) {
        break missingId;
      }

      // The cast requires the root of the supplied tree to be a ConstraintLayout. Any other root
      // class raises ClassCastException here, after all lookups have already succeeded.
      return new LayoutYifanBuyResultItem1Binding((ConstraintLayout) rootView, buyReslutNum,
          buyResultImg, buyResultName, canBianMai, gachaLableImg, itemLuckNum, itemLuckNum1,
          itemLuckNum2, levelTitle, newBuyResultImg, noBianMai, resultRewardText, tvYuding);
    }
    // id still holds the lookup that failed. For example, if noBianMai were absent, the message
    // would name that id, although the ten earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
