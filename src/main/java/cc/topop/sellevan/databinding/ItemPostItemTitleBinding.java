/*
 * Binds the item_post_item_title layout, giving callers typed references to its ConstraintLayout
 * root and nine children: a RoundImageView, two ImageViews, a LinearLayout and five TextViews. The
 * inflate overloads build the view tree and pass its root to bind. bind fetches the nine ids one
 * after another and builds the binding only if every one is found; at the first miss it throws
 * with that id's resource name. Fields are set once in the private constructor and never change.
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

public final class ItemPostItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivAvatar is typed as RoundImageView, so the view under iv_avatar must be that class or a
   * subclass, or the lookup's cast fails.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llPostUserName;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvOffical;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Five of the nine children are TextViews, so the argument order must match bind's call exactly;
   * swapping two would compile and wire the wrong views.
   */
  private ItemPostItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivMore, @NonNull ImageView ivVip,
      @NonNull LinearLayout llPostUserName, @NonNull TextView tvFollow, @NonNull TextView tvLevel,
      @NonNull TextView tvOffical, @NonNull TextView tvPostTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.ivVip = ivVip;
    this.llPostUserName = llPostUserName;
    this.tvFollow = tvFollow;
    this.tvLevel = tvLevel;
    this.tvOffical = tvOffical;
    this.tvPostTime = tvPostTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root, which bind
    // casts and stores; attaching is handled below instead.
    View root = inflater.inflate(R.layout.item_post_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostItemTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each check reassigns id before its lookup, so when the block exits, id names exactly the
      // view that failed.
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_post_user_name;
      LinearLayout llPostUserName = ViewBindings.findChildViewById(rootView, id);
      if (llPostUserName == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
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

      id = R.id.tv_post_time;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemPostItemTitleBinding((ConstraintLayout) rootView, ivAvatar, ivMore, ivVip,
          llPostUserName, tvFollow, tvLevel, tvOffical, tvPostTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only tv_user_name, the last of the nine ids, is missing, all eight earlier lookups
    // succeed, id is R.id.tv_user_name, and the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
