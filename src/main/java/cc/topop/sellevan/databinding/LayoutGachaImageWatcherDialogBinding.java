/*
 * Binds layout_gacha_image_watcher_dialog, whose ConstraintLayout root holds a single ViewPager2
 * under the id gachaShopDetailVp. inflate builds the tree and passes its root to bind. bind looks
 * up that one child and throws a NullPointerException carrying its resource name if the child is
 * absent.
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
import androidx.viewpager2.widget.ViewPager2;

import cc.topop.sellevan.R;

public final class LayoutGachaImageWatcherDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 gachaShopDetailVp;

  private LayoutGachaImageWatcherDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 gachaShopDetailVp) {
    this.rootView = rootView;
    this.gachaShopDetailVp = gachaShopDetailVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaImageWatcherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaImageWatcherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the dialog layout's own root is returned; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_gacha_image_watcher_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaImageWatcherDialogBinding bind(@NonNull View rootView) {
    // Set before the lookup so the code after the labeled block can name the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.gachaShopDetailVp;
      ViewPager2 gachaShopDetailVp = ViewBindings.findChildViewById(rootView, id);
      if (gachaShopDetailVp == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or ClassCastException is thrown
      // here.
      return new LayoutGachaImageWatcherDialogBinding((ConstraintLayout) rootView, gachaShopDetailVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
