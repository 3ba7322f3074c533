/*
 * Wraps a LinearLayout-rooted balance panel and exposes twelve of its children as final fields:
 * three CardView sections with their icons, text views and image buttons. Both inflate methods end
 * in bind, which finds every child by id in a fixed order and only then calls the private
 * constructor. An instance therefore exists only when all twelve children were found, and a
 * missing one makes bind throw instead of returning a partly filled object. getRoot returns the
 * same LinearLayout that bind received.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutOqiDetailBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final CardView coinLayout;

  @NonNull
  public final ImageView cookieIcon;

  @NonNull
  public final CardView cookieLayout;

  @NonNull
  public final ImageView energyIcon;

  @NonNull
  public final CardView energyLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCookie;

  @NonNull
  public final ImageView tvCookiePlus;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final ImageView tvEnergyPlus;

  @NonNull
  public final ImageView tvRecharge;

  /**
   * Private, so bind is the only way to build an instance; bind has already checked every argument
   * for null.
   */
  private LayoutOqiDetailBalanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView coinImg,
      @NonNull CardView coinLayout, @NonNull ImageView cookieIcon,
      @NonNull CardView cookieLayout, @NonNull ImageView energyIcon,
      @NonNull CardView energyLayout, @NonNull TextView tvBalance, @NonNull TextView tvCookie,
      @NonNull ImageView tvCookiePlus, @NonNull TextView tvEnergy, @NonNull ImageView tvEnergyPlus,
      @NonNull ImageView tvRecharge) {
    this.rootView = rootView;
    this.coinImg = coinImg;
    this.coinLayout = coinLayout;
    this.cookieIcon = cookieIcon;
    this.cookieLayout = cookieLayout;
    this.energyIcon = energyIcon;
    this.energyLayout = energyLayout;
    this.tvBalance = tvBalance;
    this.tvCookie = tvCookie;
    this.tvCookiePlus = tvCookiePlus;
    this.tvEnergy = tvEnergy;
    this.tvEnergyPlus = tvEnergyPlus;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqiDetailBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqiDetailBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is forced off
    // here, so inflate returns the layout's own root rather than the parent, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.layout_oqi_detail_balance, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call runs on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqiDetailBalanceBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the child that failed.
    // The success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.coinImg;
      // The generic lookup takes its type from the variable. A view that has this id but is not an
      // ImageView throws ClassCastException here instead of giving null.
      ImageView coinImg = ViewBindings.findChildViewById(rootView, id);
      if (coinImg == null) {
        break missingId;
      }

      id = R.id.coinLayout;
      CardView coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.cookieIcon;
      ImageView cookieIcon = ViewBindings.findChildViewById(rootView, id);
      if (cookieIcon == null) {
        break missingId;
      }

      id = R.id.cookieLayout;
      CardView cookieLayout = ViewBindings.findChildViewById(rootView, id);
      if (cookieLayout == null) {
        break missingId;
      }

      // The ids use both camelCase and snake_case, and each one must match the layout's id
      // exactly.
      id = R.id.energy_icon;
      ImageView energyIcon = ViewBindings.findChildViewById(rootView, id);
      if (energyIcon == null) {
        break missingId;
      }

      id = R.id.energyLayout;
      CardView energyLayout = ViewBindings.findChildViewById(rootView, id);
      if (energyLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cookie;
      TextView tvCookie = ViewBindings.findChildViewById(rootView, id);
      if (tvCookie == null) {
        break missingId;
      }

      id = R.id.tv_cookie_plus;
      ImageView tvCookiePlus = ViewBindings.findChildViewById(rootView, id);
      if (tvCookiePlus == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_energy_plus;
      ImageView tvEnergyPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyPlus == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      ImageView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutOqiDetailBalanceBinding((LinearLayout) rootView, coinImg, coinLayout,
          cookieIcon, cookieLayout, energyIcon, energyLayout, tvBalance, tvCookie, tvCookiePlus,
          tvEnergy, tvEnergyPlus, tvRecharge);
    }
    // Turns the saved id into its full resource name for the message. For example, if cookieIcon
    // and tvEnergy are both absent, only cookieIcon is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
