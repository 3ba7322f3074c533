/*
 * Binds the fragment_put_forward layout, holding its ConstraintLayout root, a CommonBtn, a
 * GachaSwipeRefreshLayout and four text views. inflate creates the tree with the inflater's
 * attachment turned off, adds it to the parent only when asked, and then calls bind. bind fetches
 * the six children in order, each recorded in id before the lookup. It returns a binding only when
 * all six are found. Otherwise it throws a NullPointerException naming the first missing id, so no
 * partially filled binding is ever returned.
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
import cc.topop.sellevan.ui.widget.CommonBtn;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class FragmentPutForwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonBtn ivPutforwardAccount;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyLabel;

  @NonNull
  public final TextView tvPutForwardTitle;

  @NonNull
  public final TextView tvTipDesc;

  private FragmentPutForwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBtn ivPutforwardAccount, @NonNull GachaSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyLabel,
      @NonNull TextView tvPutForwardTitle, @NonNull TextView tvTipDesc) {
    this.rootView = rootView;
    this.ivPutforwardAccount = ivPutforwardAccount;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMoney = tvMoney;
    this.tvMoneyLabel = tvMoneyLabel;
    this.tvPutForwardTitle = tvPutForwardTitle;
    this.tvTipDesc = tvTipDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPutForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPutForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_put_forward, parent, false);
    // parent must be non-null whenever this flag is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPutForwardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_putforward_account;
      // The result is cast to CommonBtn, so a view of another class under this id throws
      // ClassCastException.
      CommonBtn ivPutforwardAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivPutforwardAccount == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // If tv_money is missing, the two lookups above have already succeeded, and the three below
      // never run.
      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_label;
      TextView tvMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_put_forward_title;
      TextView tvPutForwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPutForwardTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc;
      TextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDesc == null) {
        break missingId;
      }

      // The root is cast directly and must be a ConstraintLayout, or a ClassCastException replaces
      // the missing-view error.
      return new FragmentPutForwardBinding((ConstraintLayout) rootView, ivPutforwardAccount,
          swipeRefreshLayout, tvMoney, tvMoneyLabel, tvPutForwardTitle, tvTipDesc);
    }
    // Resolving the name is deferred until a lookup fails, so a successful bind never touches the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
