/*
 * Gives typed access to the fourteen child views of the ConstraintLayout-rooted layout
 * layout_yifan_buy_result_item_2or3. Callers use inflate, which builds the tree and passes its
 * root to bind, or call bind directly on a tree that already exists. bind looks up each child id
 * under the root and either returns a binding with every field non-null or throws, naming the
 * first id it could not find. The fields are final, so each one keeps the view that was found at
 * bind time.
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

public final class LayoutYifanBuyResultItem2or3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, not a view
   * looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton buyReslutNum;

  @NonNull
  public final RoundImageView buyResultImg;

  /**
   * A separate ConstraintLayout that is looked up by its own id under the root, distinct from
   * rootView.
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
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private LayoutYifanBuyResultItem2or3Binding(@NonNull ConstraintLayout rootView,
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
   * With no parent, the root gets no layout params from a parent and is not attached to anything.
   */
  @NonNull
  public static LayoutYifanBuyResultItem2or3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanBuyResultItem2or3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // forced off here and done by the addView below when requested.
    View root = inflater.inflate(R.layout.layout_yifan_buy_result_item_2or3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it only finds views by id under rootView in field order and stops at the
   * first one that is absent.
   */
  @NonNull
  public static LayoutYifanBuyResultItem2or3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      // Example: if buyResultImg is absent, the buyReslutNum lookup succeeds, then id becomes
      // R.id.buyResultImg and its lookup returns null. The break leaves that id set, and the later
      // views are never checked.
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

      // Reached only after all fourteen lookups succeed. The cast runs last, so a root of another
      // type whose children all match throws ClassCastException instead of the missing-view error.
      return new LayoutYifanBuyResultItem2or3Binding((ConstraintLayout) rootView, buyReslutNum,
          buyResultImg, buyResultLayout, buyResultName, canBianMai, gachaLableImg, itemLuckNum,
          itemLuckNum1, itemLuckNum2, levelTitle, newBuyResultImg, noBianMai, resultRewardText,
          tvYuding);
    }
    // id still holds the id whose lookup returned null. getResourceName returns the
    // package:type/entry form, so the message names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail when it is bound, not later when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
