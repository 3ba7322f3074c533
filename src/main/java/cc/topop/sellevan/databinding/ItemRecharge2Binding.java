/*
 * Binds the recharge option layout R.layout.item_recharge2 to its root ConstraintLayout and five
 * child views: an EditText, a SleConstraintLayout, a SleTextButton and two TextViews. inflate
 * builds the tree and passes it to bind. bind finds each id in order and builds the binding only
 * if all five exist; otherwise it throws with the first missing id's name. Every field is final
 * and set once by the private constructor.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class ItemRecharge2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText customPriceEd;

  @NonNull
  public final SleConstraintLayout customRechargeLayout;

  @NonNull
  public final SleTextButton rechargeLevelTv;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tipMsg;

  private ItemRecharge2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EditText customPriceEd, @NonNull SleConstraintLayout customRechargeLayout,
      @NonNull SleTextButton rechargeLevelTv, @NonNull TextView temp, @NonNull TextView tipMsg) {
    this.rootView = rootView;
    this.customPriceEd = customPriceEd;
    this.customRechargeLayout = customRechargeLayout;
    this.rechargeLevelTv = rechargeLevelTv;
    this.temp = temp;
    this.tipMsg = tipMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecharge2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecharge2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so the result is the layout root. The
    // addView below attaches it on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_recharge2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecharge2Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that could not be found.
    int id;
    // Lookup order is customPriceEd, customRechargeLayout, rechargeLevelTv, temp, tip_msg. If temp
    // and tip_msg are both absent, the first three succeed and the error names temp.
    missingId: {
      id = R.id.customPriceEd;
      EditText customPriceEd = ViewBindings.findChildViewById(rootView, id);
      if (customPriceEd == null) {
        break missingId;
      }

      id = R.id.customRechargeLayout;
      SleConstraintLayout customRechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (customRechargeLayout == null) {
        break missingId;
      }

      id = R.id.rechargeLevelTv;
      SleTextButton rechargeLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLevelTv == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.tip_msg;
      TextView tipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tipMsg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed.
      return new ItemRecharge2Binding((ConstraintLayout) rootView, customPriceEd,
          customRechargeLayout, rechargeLevelTv, temp, tipMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
