/*
 * Binds the activity_base layout, a ConstraintLayout holding a FrameLayout and a plain View, to
 * typed fields. inflate builds the tree, attaches it only if asked, and passes the root to bind.
 * bind looks up both IDs in order and throws, naming the first one not found.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under fl__root_content, with a double underscore, while the field name drops it;
   * bind must use that exact ID.
   */
  @NonNull
  public final FrameLayout flRootContent;

  /**
   * Held as a plain View, so bind accepts a view of any class under v_root_bottom_line.
   */
  @NonNull
  public final View vRootBottomLine;

  private ActivityBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRootContent, @NonNull View vRootBottomLine) {
    this.rootView = rootView;
    this.flRootContent = flRootContent;
    this.vRootBottomLine = vRootBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root and not parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.fl__root_content;
      FrameLayout flRootContent = ViewBindings.findChildViewById(rootView, id);
      if (flRootContent == null) {
        break missingId;
      }

      id = R.id.v_root_bottom_line;
      View vRootBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vRootBottomLine == null) {
        break missingId;
      }

      // Both views were found; the cast assumes the layout root is a ConstraintLayout.
      return new ActivityBaseBinding((ConstraintLayout) rootView, flRootContent, vRootBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
