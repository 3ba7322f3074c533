/*
 * Binds layout_gacha_guest_mine_cust_head, whose include_guest_head child is itself bound as a
 * LayoutGachaGuestHeadContentBinding, so callers reach the nested views through includeGuestHead.
 * inflate builds the tree and calls bind, which resolves the include first and then tv_user_tip,
 * throwing on the first one that is absent.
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

public final class LayoutGachaGuestMineCustHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A whole nested binding rather than a bare view; its getRoot is the view found at
   * include_guest_head.
   */
  @NonNull
  public final LayoutGachaGuestHeadContentBinding includeGuestHead;

  @NonNull
  public final TextView tvUserTip;

  private LayoutGachaGuestMineCustHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGachaGuestHeadContentBinding includeGuestHead, @NonNull TextView tvUserTip) {
    this.rootView = rootView;
    this.includeGuestHead = includeGuestHead;
    this.tvUserTip = tvUserTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaGuestMineCustHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaGuestMineCustHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_gacha_guest_mine_cust_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaGuestMineCustHeadBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.include_guest_head;
      View includeGuestHead = ViewBindings.findChildViewById(rootView, id);
      if (includeGuestHead == null) {
        break missingId;
      }
      // The nested bind throws on its own if the included view lacks any of its seven children or
      // is not a ConstraintLayout, so those failures surface before tv_user_tip is checked.
      LayoutGachaGuestHeadContentBinding binding_includeGuestHead = LayoutGachaGuestHeadContentBinding.bind(includeGuestHead);

      id = R.id.tv_user_tip;
      TextView tvUserTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTip == null) {
        break missingId;
      }

      // The same ConstraintLayout requirement applies to this layout's own root.
      return new LayoutGachaGuestMineCustHeadBinding((ConstraintLayout) rootView,
          binding_includeGuestHead, tvUserTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
