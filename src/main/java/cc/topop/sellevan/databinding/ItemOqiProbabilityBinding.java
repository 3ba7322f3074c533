/*
 * Holds typed references to the views of the item_oqi_probability layout: a CardView with a
 * RoundImageView, a nested ConstraintLayout with three TextViews, a RewardTextView, and several
 * views typed only as View. The inflate overloads build the tree and pass it to bind. bind
 * resolves thirteen children in a fixed order and throws on the first one it cannot find. All
 * fields are final and assigned once in the private constructor, so each instance stays tied to
 * the tree it was bound from. getRoot returns the top ConstraintLayout.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RewardTextView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemOqiProbabilityBinding implements ViewBinding {
  /**
   * Not found through a lookup: bind casts the view it receives, and getRoot returns that same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomLine, line1, line2, line3, topline and zhanWei are bound as plain View, so only View
   * methods are available through them.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final CardView proContent;

  @NonNull
  public final RoundImageView proImg;

  /**
   * Found by id among the root's descendants like the other children, so it is a separate object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout proRewardLayout;

  @NonNull
  public final TextView proRewardName;

  @NonNull
  public final TextView proRewardNum;

  @NonNull
  public final TextView proRewardPro;

  @NonNull
  public final View topline;

  @NonNull
  public final RewardTextView tvProReward;

  @NonNull
  public final View zhanWei;

  private ItemOqiProbabilityBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull CardView proContent,
      @NonNull RoundImageView proImg, @NonNull ConstraintLayout proRewardLayout,
      @NonNull TextView proRewardName, @NonNull TextView proRewardNum,
      @NonNull TextView proRewardPro, @NonNull View topline, @NonNull RewardTextView tvProReward,
      @NonNull View zhanWei) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.proContent = proContent;
    this.proImg = proImg;
    this.proRewardLayout = proRewardLayout;
    this.proRewardName = proRewardName;
    this.proRewardNum = proRewardNum;
    this.proRewardPro = proRewardPro;
    this.topline = topline;
    this.tvProReward = tvProReward;
    this.zhanWei = zhanWei;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOqiProbabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container and is not attached; the
    // caller must attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOqiProbabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind sees the new root. Attaching, when requested,
    // happens as a separate step.
    View root = inflater.inflate(R.layout.item_oqi_probability, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOqiProbabilityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these steps decides which id gets reported. For example, if bottom_line is
      // present but line1 is absent, id is R.id.line1 when the break happens, so the message names
      // line1 and not any later view.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // The assignment casts the found view to CardView. A view with this id but of another type
      // throws a ClassCastException instead of the missing-view exception.
      id = R.id.proContent;
      CardView proContent = ViewBindings.findChildViewById(rootView, id);
      if (proContent == null) {
        break missingId;
      }

      id = R.id.proImg;
      RoundImageView proImg = ViewBindings.findChildViewById(rootView, id);
      if (proImg == null) {
        break missingId;
      }

      id = R.id.proRewardLayout;
      ConstraintLayout proRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (proRewardLayout == null) {
        break missingId;
      }

      id = R.id.proRewardName;
      TextView proRewardName = ViewBindings.findChildViewById(rootView, id);
      if (proRewardName == null) {
        break missingId;
      }

      id = R.id.proRewardNum;
      TextView proRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (proRewardNum == null) {
        break missingId;
      }

      id = R.id.proRewardPro;
      TextView proRewardPro = ViewBindings.findChildViewById(rootView, id);
      if (proRewardPro == null) {
        break missingId;
      }

      id = R.id.topline;
      View topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.tv_pro_reward;
      // RewardTextView is an app widget type; the lookup only checks that the id exists, and the
      // cast on assignment enforces the type.
      RewardTextView tvProReward = ViewBindings.findChildViewById(rootView, id);
      if (tvProReward == null) {
        break missingId;
      }

      id = R.id.zhanWei;
      View zhanWei = ViewBindings.findChildViewById(rootView, id);
      if (zhanWei == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null, which backs the @NonNull on every
      // field.
      return new ItemOqiProbabilityBinding((ConstraintLayout) rootView, bottomLine, line1, line2,
          line3, proContent, proImg, proRewardLayout, proRewardName, proRewardNum, proRewardPro,
          topline, tvProReward, zhanWei);
    }
    // The numeric id is turned into its resource name so the exception says which layout child is
    // missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
