/*
 * Binds item_welfare_energy_list, whose ConstraintLayout root holds one RecyclerView exposed as
 * energyList. inflate builds the tree and calls bind. bind checks for that single child before the
 * private constructor stores it together with the root.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemWelfareEnergyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView energyList;

  private ItemWelfareEnergyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView energyList) {
    this.rootView = rootView;
    this.energyList = energyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareEnergyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareEnergyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if present, only supplies layout params here; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.item_welfare_energy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareEnergyListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // This is the only lookup, so any failure message names energyList.
      id = R.id.energyList;
      RecyclerView energyList = ViewBindings.findChildViewById(rootView, id);
      if (energyList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemWelfareEnergyListBinding((ConstraintLayout) rootView, energyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
