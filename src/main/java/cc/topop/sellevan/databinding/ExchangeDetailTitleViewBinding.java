/*
 * Binds exchange_detail_title_view, whose root is a LinearLayout rather than a ConstraintLayout,
 * to three app-specific views: BalanceView, CookieView and EnergyView. inflate creates the tree,
 * optionally attaches it, and then calls bind, which returns the wrapper only once all three ids
 * are found.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.BalanceView;
import cc.topop.sellevan.ui.widget.CookieView;
import cc.topop.sellevan.ui.widget.EnergyView;

public final class ExchangeDetailTitleViewBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout so getRoot hands callers that type without a cast; if the layout's root
   * element changes type, the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final CookieView cookieView;

  @NonNull
  public final EnergyView energyView;

  private ExchangeDetailTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull BalanceView balanceView, @NonNull CookieView cookieView,
      @NonNull EnergyView energyView) {
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.cookieView = cookieView;
    this.energyView = energyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeDetailTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeDetailTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent yields matching layout params without attaching; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.exchange_detail_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeDetailTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, the exception names the view that was not
    // found; for example, a missing cookieView stops the search before energyView is checked.
    missingId: {
      id = R.id.balanceView;
      BalanceView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.cookieView;
      CookieView cookieView = ViewBindings.findChildViewById(rootView, id);
      if (cookieView == null) {
        break missingId;
      }

      id = R.id.energyView;
      EnergyView energyView = ViewBindings.findChildViewById(rootView, id);
      if (energyView == null) {
        break missingId;
      }

      // The root cast and the three typed lookups together require the layout to keep these exact
      // view classes or their subclasses.
      return new ExchangeDetailTitleViewBinding((LinearLayout) rootView, balanceView, cookieView,
          energyView);
    }
    // The failing int id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
