/*
 * Wraps a view tree inflated from the item_machine_raffle_layout layout so callers reach its
 * RecyclerView through a typed field instead of a lookup by ID. Both inflate overloads build the
 * tree and pass its root to bind, which does the lookup and builds the instance. Fields are final,
 * so an instance keeps the views found at bind time.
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

public final class ItemMachineRaffleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleRaffle;

  private ItemMachineRaffleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleRaffle) {
    this.rootView = rootView;
    this.recycleRaffle = recycleRaffle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineRaffleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineRaffleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, when given, only shapes the layout parameters,
    // and the attach below is done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_machine_raffle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineRaffleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its ID in id and breaks out of this block to the throw below.
    // Reaching the return means the required view was found.
    missingId: {
      RecyclerView recycleRaffle = ViewBindings.findChildViewById(rootView, R.id.recycle_raffle);
      if (recycleRaffle == null) {
        id = R.id.recycle_raffle;
        break missingId;
      }

      return new ItemMachineRaffleLayoutBinding((ConstraintLayout) rootView, recycleRaffle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
