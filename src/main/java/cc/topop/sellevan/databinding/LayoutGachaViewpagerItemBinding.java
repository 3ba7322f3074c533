/*
 * Gives typed access to R.layout.layout_gacha_viewpager_item: a ConstraintLayout root, two child
 * ConstraintLayouts, a RoundImageView, an ImageView and nine TextViews. The inflate overloads
 * inflate the layout and pass its root to bind. The private constructor makes bind the only way an
 * instance is built. bind checks each child ID in declaration order and throws a
 * NullPointerException naming the first one absent, so a returned binding holds only views found
 * in the layout. gachaItemViewpager is the root view itself rather than a found child.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class LayoutGachaViewpagerItemBinding implements ViewBinding {
  /**
   * Backs getRoot, and gachaItemViewpager refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gachaItemDetailBg;

  @NonNull
  public final ConstraintLayout gachaItemDetailImg;

  /**
   * Declared as the app's RoundImageView, so the view with this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final RoundImageView gachaItemImg;

  @NonNull
  public final ImageView gachaItemLableImg;

  /**
   * This is the same object as rootView; the root carries this ID, so bind takes it by cast
   * instead of by lookup.
   */
  @NonNull
  public final ConstraintLayout gachaItemViewpager;

  @NonNull
  public final TextView shopFree;

  @NonNull
  public final TextView shopFreeDesc;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopNameDesc;

  @NonNull
  public final TextView shopSell;

  @NonNull
  public final TextView shopSellDesc;

  @NonNull
  public final TextView shopStatus;

  @NonNull
  public final TextView shopStatusDesc;

  @NonNull
  public final TextView tvPosition;

  private LayoutGachaViewpagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gachaItemDetailBg, @NonNull ConstraintLayout gachaItemDetailImg,
      @NonNull RoundImageView gachaItemImg, @NonNull ImageView gachaItemLableImg,
      @NonNull ConstraintLayout gachaItemViewpager, @NonNull TextView shopFree,
      @NonNull TextView shopFreeDesc, @NonNull TextView shopName, @NonNull TextView shopNameDesc,
      @NonNull TextView shopSell, @NonNull TextView shopSellDesc, @NonNull TextView shopStatus,
      @NonNull TextView shopStatusDesc, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.gachaItemDetailBg = gachaItemDetailBg;
    this.gachaItemDetailImg = gachaItemDetailImg;
    this.gachaItemImg = gachaItemImg;
    this.gachaItemLableImg = gachaItemLableImg;
    this.gachaItemViewpager = gachaItemViewpager;
    this.shopFree = shopFree;
    this.shopFreeDesc = shopFreeDesc;
    this.shopName = shopName;
    this.shopNameDesc = shopNameDesc;
    this.shopSell = shopSell;
    this.shopSellDesc = shopSellDesc;
    this.shopStatus = shopStatus;
    this.shopStatusDesc = shopStatusDesc;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_gacha_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaViewpagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block with id naming that child, and only a full
    // run of all thirteen lookups reaches the return.
    missingId: {
      id = R.id.gachaItemDetailBg;
      ConstraintLayout gachaItemDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (gachaItemDetailBg == null) {
        break missingId;
      }

      id = R.id.gachaItemDetailImg;
      ConstraintLayout gachaItemDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (gachaItemDetailImg == null) {
        break missingId;
      }

      id = R.id.gachaItemImg;
      // The generic lookup is cast to RoundImageView at this assignment, so a plain ImageView with
      // this ID throws ClassCastException instead of the missing-ID exception.
      RoundImageView gachaItemImg = ViewBindings.findChildViewById(rootView, id);
      if (gachaItemImg == null) {
        break missingId;
      }

      id = R.id.gachaItemLableImg;
      ImageView gachaItemLableImg = ViewBindings.findChildViewById(rootView, id);
      if (gachaItemLableImg == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root is taken by cast; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout gachaItemViewpager = (ConstraintLayout) rootView;

      id = R.id.shopFree;
      TextView shopFree = ViewBindings.findChildViewById(rootView, id);
      if (shopFree == null) {
        break missingId;
      }

      id = R.id.shopFreeDesc;
      TextView shopFreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (shopFreeDesc == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shopNameDesc;
      TextView shopNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (shopNameDesc == null) {
        break missingId;
      }

      id = R.id.shopSell;
      TextView shopSell = ViewBindings.findChildViewById(rootView, id);
      if (shopSell == null) {
        break missingId;
      }

      id = R.id.shopSellDesc;
      TextView shopSellDesc = ViewBindings.findChildViewById(rootView, id);
      if (shopSellDesc == null) {
        break missingId;
      }

      id = R.id.shopStatus;
      TextView shopStatus = ViewBindings.findChildViewById(rootView, id);
      if (shopStatus == null) {
        break missingId;
      }

      id = R.id.shopStatusDesc;
      TextView shopStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (shopStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list; swapping two TextViews
      // would still compile, because they share a type.
      return new LayoutGachaViewpagerItemBinding((ConstraintLayout) rootView, gachaItemDetailBg,
          gachaItemDetailImg, gachaItemImg, gachaItemLableImg, gachaItemViewpager, shopFree,
          shopFreeDesc, shopName, shopNameDesc, shopSell, shopSellDesc, shopStatus, shopStatusDesc,
          tvPosition);
    }
    // For example, with every view present except tvPosition, id holds R.id.tvPosition here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
