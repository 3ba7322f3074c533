/*
 * Binds the egg_cabinet_dlg_fragment layout's ConstraintLayout root and thirteen typed children:
 * three guidelines, a RoundImageView, two image views, six text views and one plain view. inflate
 * builds the view tree and passes it to bind, while bind alone can wrap a tree that was inflated
 * elsewhere. bind looks the children up in a fixed order and stops at the first id it cannot find,
 * so removing or renaming any of these ids in the layout makes every construction throw. All
 * fields are final and set once, so a binding always refers to the tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class EggCabinetDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are layout helpers rather than visible content, yet they are looked up like any
   * other child and must be present.
   */
  @NonNull
  public final Guideline guideContentLeft;

  @NonNull
  public final Guideline guideContentRight;

  @NonNull
  public final Guideline guideContentTop;

  /**
   * Typed as the app's RoundImageView, so the iv_content element must be that class or a subclass;
   * a plain ImageView there fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSellNewLabel;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvGoFillingMoney;

  @NonNull
  public final TextView tvGoModifyPrice;

  @NonNull
  public final TextView tvGoPlay;

  @NonNull
  public final TextView tvGoSell;

  /**
   * Held as a plain View, so any view type under v_new_guide satisfies the lookup.
   */
  @NonNull
  public final View vNewGuide;

  private EggCabinetDlgFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideContentLeft, @NonNull Guideline guideContentRight,
      @NonNull Guideline guideContentTop, @NonNull RoundImageView ivContent,
      @NonNull ImageView ivLock, @NonNull ImageView ivSellNewLabel, @NonNull TextView tvCaption,
      @NonNull TextView tvGoBuy, @NonNull TextView tvGoFillingMoney,
      @NonNull TextView tvGoModifyPrice, @NonNull TextView tvGoPlay, @NonNull TextView tvGoSell,
      @NonNull View vNewGuide) {
    this.rootView = rootView;
    this.guideContentLeft = guideContentLeft;
    this.guideContentRight = guideContentRight;
    this.guideContentTop = guideContentTop;
    this.ivContent = ivContent;
    this.ivLock = ivLock;
    this.ivSellNewLabel = ivSellNewLabel;
    this.tvCaption = tvCaption;
    this.tvGoBuy = tvGoBuy;
    this.tvGoFillingMoney = tvGoFillingMoney;
    this.tvGoModifyPrice = tvGoModifyPrice;
    this.tvGoPlay = tvGoPlay;
    this.tvGoSell = tvGoSell;
    this.vNewGuide = vNewGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EggCabinetDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EggCabinetDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the add is done separately; attachToParent
    // true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.egg_cabinet_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EggCabinetDlgFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first missing view,
    // and the code after the block reports that one. For example, if tv_go_play is absent, the
    // earlier nine lookups succeed and the message names tv_go_play; later ids are never checked.
    missingId: {
      id = R.id.guide_content_left;
      Guideline guideContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideContentLeft == null) {
        break missingId;
      }

      id = R.id.guide_content_right;
      Guideline guideContentRight = ViewBindings.findChildViewById(rootView, id);
      if (guideContentRight == null) {
        break missingId;
      }

      id = R.id.guide_content_top;
      Guideline guideContentTop = ViewBindings.findChildViewById(rootView, id);
      if (guideContentTop == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_sell_new_label;
      ImageView ivSellNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivSellNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_go_filling_money;
      TextView tvGoFillingMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFillingMoney == null) {
        break missingId;
      }

      id = R.id.tv_go_modify_price;
      TextView tvGoModifyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoModifyPrice == null) {
        break missingId;
      }

      id = R.id.tv_go_play;
      TextView tvGoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPlay == null) {
        break missingId;
      }

      id = R.id.tv_go_sell;
      TextView tvGoSell = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSell == null) {
        break missingId;
      }

      id = R.id.v_new_guide;
      View vNewGuide = ViewBindings.findChildViewById(rootView, id);
      if (vNewGuide == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Each is non-null here because any
      // null lookup leaves the block before this point.
      return new EggCabinetDlgFragmentBinding((ConstraintLayout) rootView, guideContentLeft,
          guideContentRight, guideContentTop, ivContent, ivLock, ivSellNewLabel, tvCaption,
          tvGoBuy, tvGoFillingMoney, tvGoModifyPrice, tvGoPlay, tvGoSell, vNewGuide);
    }
    // getResourceName converts the failing int id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
