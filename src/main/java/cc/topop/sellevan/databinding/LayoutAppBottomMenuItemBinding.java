/*
 * Wraps the bottom menu item layout, either freshly inflated or already built, and exposes its two
 * image views, its text view and a binding for the included red-point layout. Both inflate
 * overloads end in bind. bind looks up each required child by id and throws if any is absent, so
 * every instance holds non-null views. The root must be a ConstraintLayout, because bind casts it.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutAppBottomMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomMenuItemIvSelected;

  @NonNull
  public final ImageView bottomMenuItemIvUnselected;

  @NonNull
  public final TextView bottomMenuItemTv;

  /**
   * Holds a nested binding, not a view. bind converts the included layout's root into it, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final NotifyRedPointBinding includeNotifyRedPoint;

  private LayoutAppBottomMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomMenuItemIvSelected, @NonNull ImageView bottomMenuItemIvUnselected,
      @NonNull TextView bottomMenuItemTv, @NonNull NotifyRedPointBinding includeNotifyRedPoint) {
    this.rootView = rootView;
    this.bottomMenuItemIvSelected = bottomMenuItemIvSelected;
    this.bottomMenuItemIvUnselected = bottomMenuItemIvUnselected;
    this.bottomMenuItemTv = bottomMenuItemTv;
    this.includeNotifyRedPoint = includeNotifyRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // done separately by addView. A true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_app_bottom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBottomMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so after a break id still holds the id of the first
    // view that was not found. Example: if the selected image is found but
    // bottomMenuItemIv_unselected is not, the message below names that id, and the later views are
    // never looked up.
    missingId: {
      id = R.id.bottomMenuItemIv_selected;
      ImageView bottomMenuItemIvSelected = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuItemIvSelected == null) {
        break missingId;
      }

      id = R.id.bottomMenuItemIv_unselected;
      ImageView bottomMenuItemIvUnselected = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuItemIvUnselected == null) {
        break missingId;
      }

      id = R.id.bottomMenuItemTv;
      TextView bottomMenuItemTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuItemTv == null) {
        break missingId;
      }

      id = R.id.include_notify_red_point;
      View includeNotifyRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (includeNotifyRedPoint == null) {
        break missingId;
      }
      NotifyRedPointBinding binding_includeNotifyRedPoint = NotifyRedPointBinding.bind(includeNotifyRedPoint);

      return new LayoutAppBottomMenuItemBinding((ConstraintLayout) rootView,
          bottomMenuItemIvSelected, bottomMenuItemIvUnselected, bottomMenuItemTv,
          binding_includeNotifyRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
