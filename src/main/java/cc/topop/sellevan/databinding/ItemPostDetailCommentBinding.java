/*
 * Binds the views of the item_post_detail_comment layout to typed fields. Inflating goes through
 * bind, which first casts the root to ConstraintLayout and then finds each remaining child by id
 * in declaration order. It builds the instance only when every child is present; otherwise it
 * throws a NullPointerException naming the first missing id. The container field is the root
 * itself rather than a looked-up child, so container and getRoot() return the same object.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemPostDetailCommentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and also stored as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout flReply;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvOffical;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vVipBg;

  @NonNull
  public final View viewTopLine;

  /**
   * Private, so only bind creates instances, after all lookups have passed.
   */
  private ItemPostDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout flReply,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivVip, @NonNull TextView tvCaption,
      @NonNull TextView tvLevel, @NonNull TextView tvOffical, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull View vVipBg, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.container = container;
    this.flReply = flReply;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.tvCaption = tvCaption;
    this.tvLevel = tvLevel;
    this.tvOffical = tvOffical;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.vVipBg = vVipBg;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent. Attaching
    // is done separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailCommentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path reports the first child not found.
    int id;
    missingId: {
      // The cast comes before any id is assigned. A root of another type throws ClassCastException
      // here, and every break below follows an id assignment.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_reply;
      // findChildViewById searches the views under rootView, not rootView itself; the root is
      // covered by the cast above.
      LinearLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_offical;
      TextView tvOffical = ViewBindings.findChildViewById(rootView, id);
      if (tvOffical == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_vip_bg;
      View vVipBg = ViewBindings.findChildViewById(rootView, id);
      if (vVipBg == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container.
      return new ItemPostDetailCommentBinding((ConstraintLayout) rootView, container, flReply,
          ivAvatar, ivVip, tvCaption, tvLevel, tvOffical, tvTime, tvUserName, vVipBg, viewTopLine);
    }
    // For example, if tv_time is missing, the six lookups before it succeed, id is left at
    // R.id.tv_time, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
