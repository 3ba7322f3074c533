/*
 * Binds the same fourteen child views, with the same ids and types, as the 2or3 item binding, but
 * inflates layout_yifan_buy_result_item_45orn. inflate creates the ConstraintLayout tree and hands
 * its root to bind. bind resolves each id under that root in a fixed order and either returns a
 * binding whose fields are all non-null or throws, naming the first absent id. Instances can only
 * be built inside bind, and their fields never change after construction.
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

public final class LayoutYifanBuyResultItem45ornBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot. It is never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton buyReslutNum;

  @NonNull
  public final RoundImageView buyResultImg;

  /**
   * An inner ConstraintLayout found by id, not the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout buyResultLayout;

  @NonNull
  public final TextView buyResultName;

  @NonNull
  public final SleTextButton canBianMai;

  @NonNull
  public final ImageView gachaLableImg;

  @NonNull
  public final TextView itemLuckNum;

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
   * Private; bind is the only caller, and it passes views already checked against null in the same
   * order as the parameters.
   */
  private LayoutYifanBuyResultItem45ornBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton buyReslutNum, @NonNull RoundImageView buyResultImg,
      @NonNull ConstraintLayout buyResultLayout, @NonNull TextView buyResultName,
      @NonNull SleTextButton canBianMai, @NonNull ImageView gachaLableImg,
      @NonNull TextView itemLuckNum, @NonNull TextView itemLuckNum1, @NonNull TextView itemLuckNum2,
      @NonNull SleTextButton levelTitle, @NonNull RoundCircleWithBorderImageView newBuyResultImg,
      @NonNull SleTextButton noBianMai, @NonNull RewardTextView resultRewardText,
      @NonNull SleTextButton tvYuding) {
    this.rootView = rootView;
    this.buyReslutNum = buyReslutNum;
    this.buyResultImg = buyResultImg;
    this.buyResultLayout = buyResultLayout;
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
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent-supplied layout params and is left
   * unattached.
   */
  @NonNull
  public static LayoutYifanBuyResultItem45ornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanBuyResultItem45ornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is always deferred to the explicit
    // addView so that the root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.layout_yifan_buy_result_item_45orn, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation; it checks the ids one by one and gives up at the first view that cannot be
   * found.
   */
  @NonNull
  public static LayoutYifanBuyResultItem45ornBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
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

      id = R.id.buyResultLayout;
      ConstraintLayout buyResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyResultLayout == null) {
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

      // Example: if only itemLuckNum1 is missing, the seven lookups before it succeed, id is set
      // to R.id.itemLuckNum1, the null result breaks out, and the error names that id. The five
      // later views are never looked up.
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

      // Reached only when every lookup succeeded. The ConstraintLayout cast comes last, so a
      // wrongly typed root with all ids present throws ClassCastException rather than the
      // missing-view error.
      return new LayoutYifanBuyResultItem45ornBinding((ConstraintLayout) rootView, buyReslutNum,
          buyResultImg, buyResultLayout, buyResultName, canBianMai, gachaLableImg, itemLuckNum,
          itemLuckNum1, itemLuckNum2, levelTitle, newBuyResultImg, noBianMai, resultRewardText,
          tvYuding);
    }
    // Only a break reaches this line, with id holding the id that was not found. getResourceName
    // turns it into the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
