/*
 * Holds typed references to the views of the item_yifan_watcher_dialog_viewpager layout: a details
 * card background, two CardViews, a RoundImageView, five numbered text and description pairs, a
 * reward label with its RewardTextView, and a round button. inflate creates the tree and passes it
 * to bind, which requires all seventeen children. bind checks them in declaration order and throws
 * on the first absent one. A binding exists only when every child was found, so the fields are
 * never null.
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
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.RewardTextView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemYifanWatcherDialogViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailsCardBg;

  @NonNull
  public final CardView imgCardBg;

  @NonNull
  public final CardView imgCardCon;

  @NonNull
  public final RoundImageView imgWatcher;

  /**
   * text1 to text5 each pair with the matching textNDesc field. bind looks up each label right
   * before its description, so a missing label is reported even if its description is also absent.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text1Desc;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text2Desc;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text3Desc;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text4Desc;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text5Desc;

  @NonNull
  public final TextView textReward;

  /**
   * Typed as RewardTextView. The lookup's generic return is assigned to that type, so a view with
   * this ID of another class would throw ClassCastException in bind.
   */
  @NonNull
  public final RewardTextView textRewardDesc;

  @NonNull
  public final OqsCommonButtonRoundView toGetConflate;

  /**
   * Parameters follow the field order, and bind passes them in that same order. A change to one
   * list must be matched in the other, or views of the same type would swap without any error.
   */
  private ItemYifanWatcherDialogViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailsCardBg, @NonNull CardView imgCardBg,
      @NonNull CardView imgCardCon, @NonNull RoundImageView imgWatcher, @NonNull TextView text1,
      @NonNull TextView text1Desc, @NonNull TextView text2, @NonNull TextView text2Desc,
      @NonNull TextView text3, @NonNull TextView text3Desc, @NonNull TextView text4,
      @NonNull TextView text4Desc, @NonNull TextView text5, @NonNull TextView text5Desc,
      @NonNull TextView textReward, @NonNull RewardTextView textRewardDesc,
      @NonNull OqsCommonButtonRoundView toGetConflate) {
    this.rootView = rootView;
    this.detailsCardBg = detailsCardBg;
    this.imgCardBg = imgCardBg;
    this.imgCardCon = imgCardCon;
    this.imgWatcher = imgWatcher;
    this.text1 = text1;
    this.text1Desc = text1Desc;
    this.text2 = text2;
    this.text2Desc = text2Desc;
    this.text3 = text3;
    this.text3Desc = text3Desc;
    this.text4 = text4;
    this.text4Desc = text4Desc;
    this.text5 = text5;
    this.text5Desc = text5Desc;
    this.textReward = textReward;
    this.textRewardDesc = textRewardDesc;
    this.toGetConflate = toGetConflate;
  }

  /**
   * Returns the inflated root itself, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload: delegates with a null parent and no attach, so the caller must add getRoot
   * to a container itself.
   */
  @NonNull
  public static ItemYifanWatcherDialogViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYifanWatcherDialogViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. attachToParent true needs a non-null parent for
    // addView, and the binding is built from the root either way.
    View root = inflater.inflate(R.layout.item_yifan_watcher_dialog_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYifanWatcherDialogViewpagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Across seventeen lookups, id always holds the last one tried. Breaking out on null skips the
    // remaining checks, so one exception names only the first gap: a layout missing both text3 and
    // text5 reports only text3.
    missingId: {
      id = R.id.detailsCardBg;
      ConstraintLayout detailsCardBg = ViewBindings.findChildViewById(rootView, id);
      if (detailsCardBg == null) {
        break missingId;
      }

      id = R.id.imgCardBg;
      CardView imgCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCardBg == null) {
        break missingId;
      }

      id = R.id.imgCardCon;
      CardView imgCardCon = ViewBindings.findChildViewById(rootView, id);
      if (imgCardCon == null) {
        break missingId;
      }

      id = R.id.img_watcher;
      RoundImageView imgWatcher = ViewBindings.findChildViewById(rootView, id);
      if (imgWatcher == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text1Desc;
      TextView text1Desc = ViewBindings.findChildViewById(rootView, id);
      if (text1Desc == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text2Desc;
      TextView text2Desc = ViewBindings.findChildViewById(rootView, id);
      if (text2Desc == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text3Desc;
      TextView text3Desc = ViewBindings.findChildViewById(rootView, id);
      if (text3Desc == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text4Desc;
      TextView text4Desc = ViewBindings.findChildViewById(rootView, id);
      if (text4Desc == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text5Desc;
      TextView text5Desc = ViewBindings.findChildViewById(rootView, id);
      if (text5Desc == null) {
        break missingId;
      }

      id = R.id.textReward;
      TextView textReward = ViewBindings.findChildViewById(rootView, id);
      if (textReward == null) {
        break missingId;
      }

      id = R.id.textRewardDesc;
      RewardTextView textRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (textRewardDesc == null) {
        break missingId;
      }

      id = R.id.toGetConflate;
      OqsCommonButtonRoundView toGetConflate = ViewBindings.findChildViewById(rootView, id);
      if (toGetConflate == null) {
        break missingId;
      }

      // The root cast waits until every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemYifanWatcherDialogViewpagerBinding((ConstraintLayout) rootView, detailsCardBg,
          imgCardBg, imgCardCon, imgWatcher, text1, text1Desc, text2, text2Desc, text3, text3Desc,
          text4, text4Desc, text5, text5Desc, textReward, textRewardDesc, toGetConflate);
    }
    // Converts the ID to package:type/entry form, for example package:id/toGetConflate, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
