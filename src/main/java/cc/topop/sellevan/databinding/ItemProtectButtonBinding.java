/*
 * Binds the item_protect_button layout, whose ConstraintLayout root is exposed both by getRoot()
 * and as containerBg, plus one ImageView child. inflate builds the tree and passes its root to
 * bind. bind takes the container straight from the root and only searches for the lock button by
 * id. If that view is missing, it throws a NullPointerException naming it.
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

public final class ItemProtectButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerBg;

  @NonNull
  public final ImageView ivLockButton;

  private ItemProtectButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerBg, @NonNull ImageView ivLockButton) {
    this.rootView = rootView;
    this.containerBg = containerBg;
    this.ivLockButton = ivLockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProtectButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProtectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params; attaching happens below when requested, and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_protect_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProtectButtonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // containerBg is the root view itself, so this cast runs before any lookup and a root of
      // another type throws ClassCastException before id is ever set.
      ConstraintLayout containerBg = (ConstraintLayout) rootView;

      // Only this id can reach the error path, since containerBg needs no search.
      id = R.id.iv_lock_button;
      ImageView ivLockButton = ViewBindings.findChildViewById(rootView, id);
      if (ivLockButton == null) {
        break missingId;
      }

      // rootView and containerBg are the same object, so changes made through either field affect
      // one view.
      return new ItemProtectButtonBinding((ConstraintLayout) rootView, containerBg, ivLockButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
