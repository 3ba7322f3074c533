/*
 * Binds the item_gacha_cat_paw_image layout, whose ConstraintLayout root holds an ImageView and a
 * SimpleStrokeTextView. Both inflate overloads end in bind. bind looks up catPawImg and then
 * pawTv, and either returns a binding holding both views or throws a NullPointerException with the
 * resource name of the first id it could not find.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.SimpleStrokeTextView;

public final class ItemGachaCatPawImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView catPawImg;

  @NonNull
  public final SimpleStrokeTextView pawTv;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private ItemGachaCatPawImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catPawImg, @NonNull SimpleStrokeTextView pawTv) {
    this.rootView = rootView;
    this.catPawImg = catPawImg;
    this.pawTv = pawTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGachaCatPawImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not turned into layout parameters, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGachaCatPawImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView, not through the inflater, so the returned view is
    // the layout root. This requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gacha_cat_paw_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGachaCatPawImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // catPawImg is checked first, so if both views are missing the message names catPawImg and
      // pawTv is never searched.
      id = R.id.catPawImg;
      ImageView catPawImg = ViewBindings.findChildViewById(rootView, id);
      if (catPawImg == null) {
        break missingId;
      }

      id = R.id.pawTv;
      SimpleStrokeTextView pawTv = ViewBindings.findChildViewById(rootView, id);
      if (pawTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemGachaCatPawImageBinding((ConstraintLayout) rootView, catPawImg, pawTv);
    }
    // The message carries the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
