/*
 * Wraps the bottom commit bar layout: a round button view plus four text views for totals and a
 * price label. Callers inflate it or bind an existing tree. bind resolves the five children in a
 * fixed order and throws a NullPointerException naming the first one missing, so a returned
 * binding never holds a null view. The root view must be a ConstraintLayout, since bind casts it.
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
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

public final class LayoutBottomCommitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView commitBtnView;

  @NonNull
  public final TextView tvTotalCookie;

  @NonNull
  public final TextView tvTotalEnergy;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutBottomCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView commitBtnView, @NonNull TextView tvTotalCookie,
      @NonNull TextView tvTotalEnergy, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceLabel) {
    this.rootView = rootView;
    this.commitBtnView = commitBtnView;
    this.tvTotalCookie = tvTotalCookie;
    this.tvTotalEnergy = tvTotalEnergy;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceLabel = tvTotalPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_bottom_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomCommitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order commit_btn_view, tv_total_cookie, tv_total_energy, tv_total_price,
    // tv_total_price_label. If both tv_total_energy and tv_total_price are absent, only
    // tv_total_energy is reported, because the break happens at the first null.
    missingId: {
      id = R.id.commit_btn_view;
      OqsCommonButtonRoundView commitBtnView = ViewBindings.findChildViewById(rootView, id);
      if (commitBtnView == null) {
        break missingId;
      }

      id = R.id.tv_total_cookie;
      TextView tvTotalCookie = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCookie == null) {
        break missingId;
      }

      id = R.id.tv_total_energy;
      TextView tvTotalEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEnergy == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_label;
      TextView tvTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceLabel == null) {
        break missingId;
      }

      return new LayoutBottomCommitBinding((ConstraintLayout) rootView, commitBtnView,
          tvTotalCookie, tvTotalEnergy, tvTotalPrice, tvTotalPriceLabel);
    }
    // Reached only through a break, when id holds the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
