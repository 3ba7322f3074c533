/*
 * Wraps an inflated item_noob_first_deposit_prize layout in a holder whose final fields give
 * direct access to its views. Both inflate overloads end in bind, which finds each required child
 * by id and builds the holder only when all four are found. The container field is the root
 * itself, so container and getRoot() return the same ConstraintLayout.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemNoobFirstDepositPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llPrizesLayout;

  @NonNull
  public final TextView tvDepositPrize;

  @NonNull
  public final TextView tvGetPrize;

  @NonNull
  public final View vBg;

  private ItemNoobFirstDepositPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llPrizesLayout,
      @NonNull TextView tvDepositPrize, @NonNull TextView tvGetPrize, @NonNull View vBg) {
    this.rootView = rootView;
    this.container = container;
    this.llPrizesLayout = llPrizesLayout;
    this.tvDepositPrize = tvDepositPrize;
    this.tvGetPrize = tvGetPrize;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoobFirstDepositPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and attachToParent is
    // false, so the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoobFirstDepositPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. A given parent still supplies
    // layout params. When attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_noob_first_deposit_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoobFirstDepositPrizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // container is not looked up. It is the root cast directly, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ll_prizes_layout;
      LinearLayout llPrizesLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPrizesLayout == null) {
        break missingId;
      }

      id = R.id.tv_deposit_prize;
      TextView tvDepositPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositPrize == null) {
        break missingId;
      }

      id = R.id.tv_get_prize;
      TextView tvGetPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPrize == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new ItemNoobFirstDepositPrizeBinding((ConstraintLayout) rootView, container,
          llPrizesLayout, tvDepositPrize, tvGetPrize, vBg);
    }
    // This line is reached only through a break. id then holds the first id in check order that
    // was not found. For example, if ll_prizes_layout and tv_deposit_prize resolve, tv_get_prize
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
