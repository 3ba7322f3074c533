/*
 * Holds the ConstraintLayout root and the single required PhotoView of one layout. bind looks that
 * view up and throws with its resource name when it is missing, so a returned holder always
 * carries a non-null PhotoView.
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

import uk.co.senab.photoview.PhotoView;

public final class ItemImgWatcherDialogViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView imgWatcherDialog;

  private ItemImgWatcherDialogViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView imgWatcherDialog) {
    this.rootView = rootView;
    this.imgWatcherDialog = imgWatcherDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgWatcherDialogViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgWatcherDialogViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below; a true value with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_img_watcher_dialog_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgWatcherDialogViewpagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imgWatcherDialog;
      // findChildViewById searches the root's descendants, so the PhotoView may sit at any depth
      // below the root.
      PhotoView imgWatcherDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgWatcherDialog == null) {
        break missingId;
      }

      return new ItemImgWatcherDialogViewpagerBinding((ConstraintLayout) rootView,
          imgWatcherDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
