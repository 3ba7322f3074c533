/*
 * Binds the item_swap_machine_top_list_head layout. inflate builds its tree, and bind pairs the
 * root with the single text view it finds by ID, or throws naming that ID. The root is also kept
 * as conSwapTopSwitchContainer.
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

public final class ItemSwapMachineTopListHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is assigned from the cast root, so it is never null and never the
   * reason bind throws.
   */
  @NonNull
  public final ConstraintLayout conSwapTopSwitchContainer;

  @NonNull
  public final TextView tvTitleTip;

  private ItemSwapMachineTopListHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSwapTopSwitchContainer, @NonNull TextView tvTitleTip) {
    this.rootView = rootView;
    this.conSwapTopSwitchContainer = conSwapTopSwitchContainer;
    this.tvTitleTip = tvTitleTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapMachineTopListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapMachineTopListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, and bind expects that root.
    View root = inflater.inflate(R.layout.item_swap_machine_top_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapMachineTopListHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A ClassCastException arises here if the layout root is not a ConstraintLayout.
      ConstraintLayout conSwapTopSwitchContainer = (ConstraintLayout) rootView;

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      // tv_title_tip is the only lookup, so it is the only ID the error message can name.
      if (tvTitleTip == null) {
        break missingId;
      }

      return new ItemSwapMachineTopListHeadBinding((ConstraintLayout) rootView,
          conSwapTopSwitchContainer, tvTitleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
