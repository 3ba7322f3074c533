/*
 * Binds the item_cabinet_reommend_foot layout, whose ConstraintLayout root holds one TextView for
 * more. bind casts the root once and uses the result both as the binding's root and as
 * clContainer, then looks up tv_more. If it is absent, bind throws a NullPointerException naming
 * its resource id.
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

public final class ItemCabinetReommendFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes one cast view for both.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvMore;

  private ItemCabinetReommendFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetReommendFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCabinetReommendFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true needs parent to be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_cabinet_reommend_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetReommendFootBinding bind(@NonNull View rootView) {
    // Cast outside the labeled block and before the lookup, so a root that is not a
    // ConstraintLayout throws ClassCastException before tv_more is checked.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // clContainer goes in twice, as the root and as the container field.
      return new ItemCabinetReommendFootBinding(clContainer, clContainer, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
