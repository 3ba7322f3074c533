/*
 * Holds typed references to the views of the item_layout_machine_pay_dialog_bottom layout: a
 * GachaButtonView and two TextViews under a ConstraintLayout root. Callers either inflate the
 * layout through one of the inflate overloads, which both end in bind, or hand an already inflated
 * view to bind directly. bind looks up each required child by id in a fixed order and builds the
 * binding only when all three are found; otherwise it throws, naming the first absent id.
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
import cc.topop.sellevan.ui.widget.GachaButtonView;

public final class ItemLayoutMachinePayDialogBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaButtonView oqsButtonView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCost;

  private ItemLayoutMachinePayDialogBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaButtonView oqsButtonView, @NonNull TextView tvCommit, @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.oqsButtonView = oqsButtonView;
    this.tvCommit = tvCommit;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMachinePayDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMachinePayDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the call returns the inflated root rather
    // than the parent, while the parent still supplies layout parameters; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_layout_machine_pay_dialog_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMachinePayDialogBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oqs_button_view;
      GachaButtonView oqsButtonView = ViewBindings.findChildViewById(rootView, id);
      if (oqsButtonView == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      return new ItemLayoutMachinePayDialogBottomBinding((ConstraintLayout) rootView, oqsButtonView,
          tvCommit, tvCost);
    }
    // id still holds the id whose lookup failed, because each lookup assigns it first;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
