/*
 * Holds the ConstraintLayout root of the item_gacha_cat_paw layout and its single
 * StrokeTextViewDoubleBoarder label, tv_paw_name. Both inflate overloads create the tree and pass
 * it to bind. bind returns a binding only if the label is found, and otherwise throws a
 * NullPointerException naming that id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.StrokeTextViewDoubleBoarder;

public final class ItemGachaCatPawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StrokeTextViewDoubleBoarder tvPawName;

  /**
   * Private, so instances exist only after bind has found the label.
   */
  private ItemGachaCatPawBinding(@NonNull ConstraintLayout rootView,
      @NonNull StrokeTextViewDoubleBoarder tvPawName) {
    this.rootView = rootView;
    this.tvPawName = tvPawName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGachaCatPawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGachaCatPawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; addView does the attaching, so the inflater
    // returns the new root that bind expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gacha_cat_paw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGachaCatPawBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // This is the only lookup, so any failure reports tv_paw_name.
      id = R.id.tv_paw_name;
      StrokeTextViewDoubleBoarder tvPawName = ViewBindings.findChildViewById(rootView, id);
      if (tvPawName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGachaCatPawBinding((ConstraintLayout) rootView, tvPawName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
