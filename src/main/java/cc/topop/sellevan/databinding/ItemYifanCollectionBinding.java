/*
 * Gives typed access to the views of the item_yifan_collection layout: a card, a cover image,
 * three round buttons, a mask button, price and title texts and a bottom view. bind walks the IDs
 * in a fixed order, stops at the first one not found under the root and throws an exception naming
 * it. Otherwise it builds the binding through the private constructor. Both inflate overloads
 * funnel into bind, so every instance has all twelve public view fields set and non-null.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemYifanCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root view by cast
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final OqsCommonButtonRoundView tvCancelCollect;

  @NonNull
  public final TextView tvCookiePrice;

  @NonNull
  public final OqsCommonButtonRoundView tvFindRelate;

  @NonNull
  public final SleTextButton tvMask;

  @NonNull
  public final OqsCommonButtonRoundView tvPlayEgg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomGe;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is a non-null view
   * from the tree rooted at rootView.
   */
  private ItemYifanCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView ivCover, @NonNull OqsCommonButtonRoundView tvCancelCollect,
      @NonNull TextView tvCookiePrice, @NonNull OqsCommonButtonRoundView tvFindRelate,
      @NonNull SleTextButton tvMask, @NonNull OqsCommonButtonRoundView tvPlayEgg,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel, @NonNull TextView tvTitle,
      @NonNull View viewBottomGe) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clContainer = clContainer;
    this.ivCover = ivCover;
    this.tvCancelCollect = tvCancelCollect;
    this.tvCookiePrice = tvCookiePrice;
    this.tvFindRelate = tvFindRelate;
    this.tvMask = tvMask;
    this.tvPlayEgg = tvPlayEgg;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTitle = tvTitle;
    this.viewBottomGe = viewBottomGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: delegates with null and no attach, so the root's own
   * layout attributes are not turned into LayoutParams until it is added to a container.
   */
  @NonNull
  public static ItemYifanCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYifanCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_yifan_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYifanCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching. If a lookup returns null, the break leaves
    // id holding the ID that failed, and the message after the block reports it. Only the first
    // missing view in this order is named.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root view is used as clContainer. The cast throws ClassCastException if the inflated
      // root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_cancel_collect;
      OqsCommonButtonRoundView tvCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCollect == null) {
        break missingId;
      }

      id = R.id.tv_cookie_price;
      TextView tvCookiePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCookiePrice == null) {
        break missingId;
      }

      id = R.id.tv_find_relate;
      OqsCommonButtonRoundView tvFindRelate = ViewBindings.findChildViewById(rootView, id);
      if (tvFindRelate == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      SleTextButton tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_play_egg;
      OqsCommonButtonRoundView tvPlayEgg = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayEgg == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      return new ItemYifanCollectionBinding((ConstraintLayout) rootView, cardView, clContainer,
          ivCover, tvCancelCollect, tvCookiePrice, tvFindRelate, tvMask, tvPlayEgg, tvPrice,
          tvPriceLabel, tvTitle, viewBottomGe);
    }
    // getResourceName turns the numeric ID into its full name, for example package:id/tv_price
    // when the price text is absent, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
