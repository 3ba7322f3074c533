/*
 * Binds layout_item_energy_top_banner: a ConstraintLayout root with a GachaCatPawView, a
 * SleTextButton, a TextView and a RoundImageView. inflate produces the root, and bind locates
 * catView, daShangText, energyShopStatus and topBannerIv in that order. It builds the binding only
 * after every lookup succeeds. The id energyShopStatus also appears in
 * LayoutItemEnergyShoplistBinding, but each class searches only under the root it is given, so the
 * two do not interfere.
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
import cc.topop.sellevan.ui.widget.GachaCatPawView;
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LayoutItemEnergyTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaCatPawView catView;

  @NonNull
  public final SleTextButton daShangText;

  @NonNull
  public final TextView energyShopStatus;

  @NonNull
  public final RoundImageView topBannerIv;

  private LayoutItemEnergyTopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaCatPawView catView, @NonNull SleTextButton daShangText,
      @NonNull TextView energyShopStatus, @NonNull RoundImageView topBannerIv) {
    this.rootView = rootView;
    this.catView = catView;
    this.daShangText = daShangText;
    this.energyShopStatus = energyShopStatus;
    this.topBannerIv = topBannerIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEnergyTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEnergyTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_energy_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEnergyTopBannerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.catView;
      GachaCatPawView catView = ViewBindings.findChildViewById(rootView, id);
      if (catView == null) {
        break missingId;
      }

      id = R.id.daShangText;
      SleTextButton daShangText = ViewBindings.findChildViewById(rootView, id);
      if (daShangText == null) {
        break missingId;
      }

      // Looked up as a TextView, so the view under this id must be a TextView or a subclass. A
      // different widget fails at this assignment rather than reaching the break.
      id = R.id.energyShopStatus;
      TextView energyShopStatus = ViewBindings.findChildViewById(rootView, id);
      if (energyShopStatus == null) {
        break missingId;
      }

      id = R.id.topBannerIv;
      RoundImageView topBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (topBannerIv == null) {
        break missingId;
      }

      return new LayoutItemEnergyTopBannerBinding((ConstraintLayout) rootView, catView, daShangText,
          energyShopStatus, topBannerIv);
    }
    // Reached only through a break, so id holds the first absent id. For example, with catView
    // present but daShangText absent, the message names daShangText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
