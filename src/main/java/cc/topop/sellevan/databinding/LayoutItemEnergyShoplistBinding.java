/*
 * Binds layout_item_energy_shoplist, an item whose ConstraintLayout root holds seven views of
 * mixed types. These are a GachaCatPawView, a RoundImageView and an ExPointMoneyView from the
 * app's widgets, a SleTextButton from the silhouette library, and three TextViews. Either inflate
 * overload creates the tree and passes it to bind. bind fetches each id as the type of the field
 * it fills, checks the ids in a fixed order and only then calls the private constructor. If an id
 * is absent, bind throws an exception naming it; a view of the wrong class under a known id fails
 * with a ClassCastException at its lookup.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.ExPointMoneyView;
import cc.topop.sellevan.ui.widget.GachaCatPawView;
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LayoutItemEnergyShoplistBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot as a ConstraintLayout, which narrows the View type
   * that ViewBinding declares for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaCatPawView catRecyView;

  @NonNull
  public final SleTextButton energyShopKuCun;

  @NonNull
  public final TextView energyShopRecyBuyBtn;

  @NonNull
  public final RoundImageView energyShopRecyIv;

  @NonNull
  public final ExPointMoneyView energyShopRecyMoney;

  @NonNull
  public final TextView energyShopRecyName;

  @NonNull
  public final TextView energyShopStatus;

  private LayoutItemEnergyShoplistBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaCatPawView catRecyView, @NonNull SleTextButton energyShopKuCun,
      @NonNull TextView energyShopRecyBuyBtn, @NonNull RoundImageView energyShopRecyIv,
      @NonNull ExPointMoneyView energyShopRecyMoney, @NonNull TextView energyShopRecyName,
      @NonNull TextView energyShopStatus) {
    this.rootView = rootView;
    this.catRecyView = catRecyView;
    this.energyShopKuCun = energyShopKuCun;
    this.energyShopRecyBuyBtn = energyShopRecyBuyBtn;
    this.energyShopRecyIv = energyShopRecyIv;
    this.energyShopRecyMoney = energyShopRecyMoney;
    this.energyShopRecyName = energyShopRecyName;
    this.energyShopStatus = energyShopStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEnergyShoplistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes take effect only once the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEnergyShoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_energy_shoplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEnergyShoplistBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Example: a layout lacking energyShopRecyMoney passes the first four lookups, then breaks
    // with id set to R.id.energyShopRecyMoney. energyShopRecyName and energyShopStatus are never
    // searched.
    missingId: {
      id = R.id.catRecyView;
      GachaCatPawView catRecyView = ViewBindings.findChildViewById(rootView, id);
      if (catRecyView == null) {
        break missingId;
      }

      id = R.id.energyShopKuCun;
      SleTextButton energyShopKuCun = ViewBindings.findChildViewById(rootView, id);
      if (energyShopKuCun == null) {
        break missingId;
      }

      id = R.id.energyShopRecyBuyBtn;
      TextView energyShopRecyBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (energyShopRecyBuyBtn == null) {
        break missingId;
      }

      id = R.id.energyShopRecyIv;
      RoundImageView energyShopRecyIv = ViewBindings.findChildViewById(rootView, id);
      if (energyShopRecyIv == null) {
        break missingId;
      }

      id = R.id.energyShopRecyMoney;
      ExPointMoneyView energyShopRecyMoney = ViewBindings.findChildViewById(rootView, id);
      if (energyShopRecyMoney == null) {
        break missingId;
      }

      id = R.id.energyShopRecyName;
      TextView energyShopRecyName = ViewBindings.findChildViewById(rootView, id);
      if (energyShopRecyName == null) {
        break missingId;
      }

      id = R.id.energyShopStatus;
      TextView energyShopStatus = ViewBindings.findChildViewById(rootView, id);
      if (energyShopStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order; the
      // three TextViews share a type, so swapping two of them here would still compile but assign
      // the wrong views.
      return new LayoutItemEnergyShoplistBinding((ConstraintLayout) rootView, catRecyView,
          energyShopKuCun, energyShopRecyBuyBtn, energyShopRecyIv, energyShopRecyMoney,
          energyShopRecyName, energyShopStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
