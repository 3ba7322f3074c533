/*
 * Wraps the item_flea_market_empty_title_my_toys layout, which exposes no child views, so the
 * binding holds only its ConstraintLayout root.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class ItemBradeLiaEmptyTitleMyToysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBradeLiaEmptyTitleMyToysBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBradeLiaEmptyTitleMyToysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBradeLiaEmptyTitleMyToysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params match it; addView then attaches when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flea_market_empty_title_my_toys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBradeLiaEmptyTitleMyToysBinding bind(@NonNull View rootView) {
    // Explicit check because with no child lookups nothing else here dereferences rootView, and
    // casting null would succeed and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBradeLiaEmptyTitleMyToysBinding((ConstraintLayout) rootView);
  }
}
