/*
 * Binds the views of the item_black_list layout: a ConstraintLayout root, a
 * RoundCircleWithBorderImageView avatar, two plain views and a name TextView. Callers either
 * inflate the layout with one of the inflate methods, both of which end in bind, or pass an
 * already inflated root straight to bind. bind looks up each child by id and stops at the first
 * one it cannot find, throwing with that id's resource name, so a binding that is returned has
 * every field non-null.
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
import cc.topop.sellevan.ui.widget.RoundCircleWithBorderImageView;

public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundCircleWithBorderImageView ivAvatar;

  @NonNull
  public final View ivVipBackground;

  @NonNull
  public final View lineGe;

  @NonNull
  public final TextView tvName;

  private ItemBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundCircleWithBorderImageView ivAvatar,
      @NonNull View ivVipBackground, @NonNull View lineGe, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivVipBackground = ivVipBackground;
    this.lineGe = lineGe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply the root's layout params
    // while leaving the adding to the next step; attachToParent true needs a non-null parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the missing view; e.g. if
    // iv_avatar and iv_vip_background are found but line_ge is not, the message carries line_ge's
    // resource name.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      RoundCircleWithBorderImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_background;
      View ivVipBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBackground == null) {
        break missingId;
      }

      id = R.id.line_ge;
      View lineGe = ViewBindings.findChildViewById(rootView, id);
      if (lineGe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBlackListBinding((ConstraintLayout) rootView, container, ivAvatar,
          ivVipBackground, lineGe, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
