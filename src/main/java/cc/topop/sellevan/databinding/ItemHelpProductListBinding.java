/*
 * Binds the item_help_product_list layout: a LinearLayout, an ImageView, a ProgressBar and a
 * TextView under a ConstraintLayout root. inflate builds the tree, attaches it to parent only on
 * request, and passes it to bind. bind finds the four children in the order egg_guest_layout,
 * iv_tip, pb_progressBar, tv_help_value. It returns a complete holder or throws naming the first
 * missing id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemHelpProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout eggGuestLayout;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvHelpValue;

  /**
   * Private, so a holder exists only after bind has found every child.
   */
  private ItemHelpProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout eggGuestLayout, @NonNull ImageView ivTip,
      @NonNull ProgressBar pbProgressBar, @NonNull TextView tvHelpValue) {
    this.rootView = rootView;
    this.eggGuestLayout = eggGuestLayout;
    this.ivTip = ivTip;
    this.pbProgressBar = pbProgressBar;
    this.tvHelpValue = tvHelpValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value while parent supplies its layout params.
    View root = inflater.inflate(R.layout.item_help_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpProductListBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so it always names the view currently being searched.
    int id;
    // A failed lookup breaks out of this block to the shared throw. Example: a layout whose
    // ProgressBar uses another id passes the first two lookups, then exits with id set to
    // R.id.pb_progressBar.
    missingId: {
      id = R.id.egg_guest_layout;
      LinearLayout eggGuestLayout = ViewBindings.findChildViewById(rootView, id);
      if (eggGuestLayout == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_help_value;
      TextView tvHelpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemHelpProductListBinding((ConstraintLayout) rootView, eggGuestLayout, ivTip,
          pbProgressBar, tvHelpValue);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
