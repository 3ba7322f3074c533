/*
 * Binds the header of the mine screen: two included sub-layouts, three asset rows each built from
 * an arrow image, a number, a label and a background button, plus an assets container, its title
 * and a home-page image. bind checks every id in a fixed order and stops at the first absent view;
 * only when all are found does the private constructor store them, so no binding ever exists with
 * some fields missing. The two includes are wrapped in their own bindings during that walk. The
 * inflate overloads build the view tree and pass it to bind, and getRoot returns the root
 * ConstraintLayout.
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

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class LayoutFragMineHeadBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, made by LayoutOqsEmperorBinding.bind over the
   * included subtree.
   */
  @NonNull
  public final LayoutOqsEmperorBinding includeOqsCard;

  /**
   * Built the same way as includeOqsCard, but with LayoutMineUserInfoBinding over the
   * include_user_info subtree.
   */
  @NonNull
  public final LayoutMineUserInfoBinding includeUserInfo;

  @NonNull
  public final ImageView ivCoinArrow;

  @NonNull
  public final ImageView ivCookieArrow;

  @NonNull
  public final ImageView ivEnergyArrow;

  @NonNull
  public final SleConstraintLayout mineAssets;

  @NonNull
  public final ImageView mineHomePage;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvCoinNum;

  /**
   * Declared as SleTextButton, like tvCookiebg and tvEnergybg; bind assigns the looked-up view to
   * that type, so the layout must use a compatible widget for each of these ids.
   */
  @NonNull
  public final SleTextButton tvCoinbg;

  @NonNull
  public final TextView tvCointext;

  @NonNull
  public final TextView tvCookieNum;

  @NonNull
  public final SleTextButton tvCookiebg;

  @NonNull
  public final TextView tvCookietext;

  @NonNull
  public final TextView tvEnergyNum;

  @NonNull
  public final SleTextButton tvEnergybg;

  @NonNull
  public final TextView tvEnergytext;

  /**
   * Private; it takes the nested bindings, not the included views, so callers reach included
   * children through those objects.
   */
  private LayoutFragMineHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutOqsEmperorBinding includeOqsCard,
      @NonNull LayoutMineUserInfoBinding includeUserInfo, @NonNull ImageView ivCoinArrow,
      @NonNull ImageView ivCookieArrow, @NonNull ImageView ivEnergyArrow,
      @NonNull SleConstraintLayout mineAssets, @NonNull ImageView mineHomePage,
      @NonNull TextView tvAssets, @NonNull TextView tvCoinNum, @NonNull SleTextButton tvCoinbg,
      @NonNull TextView tvCointext, @NonNull TextView tvCookieNum,
      @NonNull SleTextButton tvCookiebg, @NonNull TextView tvCookietext,
      @NonNull TextView tvEnergyNum, @NonNull SleTextButton tvEnergybg,
      @NonNull TextView tvEnergytext) {
    this.rootView = rootView;
    this.includeOqsCard = includeOqsCard;
    this.includeUserInfo = includeUserInfo;
    this.ivCoinArrow = ivCoinArrow;
    this.ivCookieArrow = ivCookieArrow;
    this.ivEnergyArrow = ivEnergyArrow;
    this.mineAssets = mineAssets;
    this.mineHomePage = mineHomePage;
    this.tvAssets = tvAssets;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinbg = tvCoinbg;
    this.tvCointext = tvCointext;
    this.tvCookieNum = tvCookieNum;
    this.tvCookiebg = tvCookiebg;
    this.tvCookietext = tvCookietext;
    this.tvEnergyNum = tvEnergyNum;
    this.tvEnergybg = tvEnergybg;
    this.tvEnergytext = tvEnergytext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragMineHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the header is returned detached and with no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragMineHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the attach step below is the only one; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_frag_mine_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragMineHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_oqs_card;
      // Looked up as a plain View because only the nested binding, not the include's root, is
      // stored.
      View includeOqsCard = ViewBindings.findChildViewById(rootView, id);
      if (includeOqsCard == null) {
        break missingId;
      }
      // The nested bind runs at once, so that binding is made before any later id is checked; if a
      // lookup further down fails, it is dropped along with everything else.
      LayoutOqsEmperorBinding binding_includeOqsCard = LayoutOqsEmperorBinding.bind(includeOqsCard);

      id = R.id.include_user_info;
      View includeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeUserInfo == null) {
        break missingId;
      }
      LayoutMineUserInfoBinding binding_includeUserInfo = LayoutMineUserInfoBinding.bind(includeUserInfo);

      // Each remaining lookup follows the same find-then-break pattern; the order decides which id
      // is named when several are missing, e.g. with both the coin and cookie arrows absent only
      // iv_coin_arrow is reported.
      id = R.id.iv_coin_arrow;
      ImageView ivCoinArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinArrow == null) {
        break missingId;
      }

      id = R.id.iv_cookie_arrow;
      ImageView ivCookieArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCookieArrow == null) {
        break missingId;
      }

      id = R.id.iv_energy_arrow;
      ImageView ivEnergyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyArrow == null) {
        break missingId;
      }

      id = R.id.mine_assets;
      SleConstraintLayout mineAssets = ViewBindings.findChildViewById(rootView, id);
      if (mineAssets == null) {
        break missingId;
      }

      id = R.id.mineHomePage;
      ImageView mineHomePage = ViewBindings.findChildViewById(rootView, id);
      if (mineHomePage == null) {
        break missingId;
      }

      id = R.id.tv_assets;
      TextView tvAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAssets == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_coinbg;
      SleTextButton tvCoinbg = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinbg == null) {
        break missingId;
      }

      id = R.id.tv_cointext;
      TextView tvCointext = ViewBindings.findChildViewById(rootView, id);
      if (tvCointext == null) {
        break missingId;
      }

      id = R.id.tv_cookie_num;
      TextView tvCookieNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCookieNum == null) {
        break missingId;
      }

      id = R.id.tv_cookiebg;
      SleTextButton tvCookiebg = ViewBindings.findChildViewById(rootView, id);
      if (tvCookiebg == null) {
        break missingId;
      }

      id = R.id.tv_cookietext;
      TextView tvCookietext = ViewBindings.findChildViewById(rootView, id);
      if (tvCookietext == null) {
        break missingId;
      }

      id = R.id.tv_energy_num;
      TextView tvEnergyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyNum == null) {
        break missingId;
      }

      id = R.id.tv_energybg;
      SleTextButton tvEnergybg = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergybg == null) {
        break missingId;
      }

      id = R.id.tv_energytext;
      TextView tvEnergytext = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergytext == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; the argument order must
      // match the constructor's parameter list, since several neighbours share a type and a swap
      // would still compile.
      return new LayoutFragMineHeadBinding((ConstraintLayout) rootView, binding_includeOqsCard,
          binding_includeUserInfo, ivCoinArrow, ivCookieArrow, ivEnergyArrow, mineAssets,
          mineHomePage, tvAssets, tvCoinNum, tvCoinbg, tvCointext, tvCookieNum, tvCookiebg,
          tvCookietext, tvEnergyNum, tvEnergybg, tvEnergytext);
    }
    // Only a break reaches here, so id names the first lookup that failed and getResourceName
    // gives its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
