/*
 * Binds the pop_permission_tips layout. inflate builds the view tree and passes its root to bind,
 * which finds content, permissionDesc and title by id and hands them, with the root, to the
 * private constructor. The first lookup that returns null ends the search, and its resource name
 * goes into a NullPointerException, so an instance exists only when all three views are present.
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

import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class PopPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleConstraintLayout content;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final TextView title;

  private PopPermissionTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleConstraintLayout content, @NonNull TextView permissionDesc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.permissionDesc = permissionDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // keeping root, not parent, as the view passed to bind. A true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.pop_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPermissionTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so whenever a break leaves this block it identifies the
    // view that was not found.
    missingId: {
      id = R.id.content;
      SleConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.permissionDesc;
      TextView permissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PopPermissionTipsBinding((ConstraintLayout) rootView, content, permissionDesc,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
