/*
 * Binds the layout_mine_bg layout, which holds one image view and two views typed only as View, to
 * final fields. inflate creates the tree and passes its root to bind. bind resolves the three ids
 * in order and either returns a full binding or throws NullPointerException naming the first id it
 * could not find.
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

public final class LayoutMineBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Typed as plain View, so the layout may use any view class for this id without the lookup
   * failing on type.
   */
  @NonNull
  public final View ivavatarBottom;

  @NonNull
  public final View viewPointBg;

  private LayoutMineBgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserAvatar,
      @NonNull View ivavatarBottom, @NonNull View viewPointBg) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.ivavatarBottom = ivavatarBottom;
    this.viewPointBg = viewPointBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineBgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps only the layout parameters the inflater can build without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mine_bg, parent, false);
    // Adding by hand after inflating with attachToRoot false keeps the returned root equal to the
    // layout's root; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineBgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the id of the lookup in progress. For example, if view_point_bg is absent,
    // the break leaves id equal to R.id.view_point_bg for the message below.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivavatarBottom;
      View ivavatarBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivavatarBottom == null) {
        break missingId;
      }

      id = R.id.view_point_bg;
      View viewPointBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPointBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and ClassCastException is
      // thrown otherwise.
      return new LayoutMineBgBinding((ConstraintLayout) rootView, ivUserAvatar, ivavatarBottom,
          viewPointBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
