/*
 * Wraps the view tree inflated from R.layout.activity_user_detail and holds typed references to
 * the 17 child views that the layout must contain, so callers do not repeat id lookups. An
 * instance comes from inflate, which inflates the layout and passes the new root to bind, or from
 * bind called directly on an existing tree. bind resolves every id and runs the private
 * constructor only after all lookups succeed. Each reference is final and set once, so an instance
 * always reflects the tree it was bound to, and getRoot hands back that tree's ConstraintLayout
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleLinearLayout detailTabLayout;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout toyLayout;

  @NonNull
  public final SleTextButton toyLine;

  @NonNull
  public final RecyclerView toyRecyclerView;

  @NonNull
  public final SleTextButton toyTv;

  @NonNull
  public final ConstraintLayout trendsLayout;

  @NonNull
  public final SleTextButton trendsLine;

  @NonNull
  public final RecyclerView trendsRecyclerView;

  @NonNull
  public final SleTextButton trendsTv;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final SleTextButton tvOffical;

  @NonNull
  public final SleTextButton tvUserLevel;

  @NonNull
  public final ImageView vVipBg;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is a non-null view under the root; it only stores references and does no lookups of its own.
   */
  private ActivityUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleLinearLayout detailTabLayout, @NonNull ImageView imgPost,
      @NonNull ImageView ivUserAvatar, @NonNull View line,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout, @NonNull ConstraintLayout toyLayout,
      @NonNull SleTextButton toyLine, @NonNull RecyclerView toyRecyclerView,
      @NonNull SleTextButton toyTv, @NonNull ConstraintLayout trendsLayout,
      @NonNull SleTextButton trendsLine, @NonNull RecyclerView trendsRecyclerView,
      @NonNull SleTextButton trendsTv, @NonNull TextView tvNickName,
      @NonNull SleTextButton tvOffical, @NonNull SleTextButton tvUserLevel,
      @NonNull ImageView vVipBg) {
    this.rootView = rootView;
    this.detailTabLayout = detailTabLayout;
    this.imgPost = imgPost;
    this.ivUserAvatar = ivUserAvatar;
    this.line = line;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toyLayout = toyLayout;
    this.toyLine = toyLine;
    this.toyRecyclerView = toyRecyclerView;
    this.toyTv = toyTv;
    this.trendsLayout = trendsLayout;
    this.trendsLine = trendsLine;
    this.trendsRecyclerView = trendsRecyclerView;
    this.trendsTv = trendsTv;
    this.tvNickName = tvNickName;
    this.tvOffical = tvOffical;
    this.tvUserLevel = tvUserLevel;
    this.vVipBg = vVipBg;
  }

  /**
   * Returns the root that was given to bind, so adding it to a window or parent adds the whole
   * bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with no parent, LayoutInflater has
   * nothing to build LayoutParams from for the root's layout_ attributes.
   */
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the parent only supplies the root's LayoutParams and
    // the returned view is the inflated root rather than the parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the one-argument overload always passes false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and builds the binding only if all
   * 17 are found; rootView itself must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the failing id, which
    // skips the constructor and falls through to the throw. Only the first missing id in this
    // order is reported: if both img_post and tv_nick_name are absent, the message names img_post.
    missingId: {
      id = R.id.detailTabLayout;
      SleLinearLayout detailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTabLayout == null) {
        break missingId;
      }

      id = R.id.img_post;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toyLayout;
      ConstraintLayout toyLayout = ViewBindings.findChildViewById(rootView, id);
      if (toyLayout == null) {
        break missingId;
      }

      id = R.id.toyLine;
      SleTextButton toyLine = ViewBindings.findChildViewById(rootView, id);
      if (toyLine == null) {
        break missingId;
      }

      id = R.id.toy_recycler_view;
      RecyclerView toyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toyRecyclerView == null) {
        break missingId;
      }

      id = R.id.toyTv;
      SleTextButton toyTv = ViewBindings.findChildViewById(rootView, id);
      if (toyTv == null) {
        break missingId;
      }

      id = R.id.trendsLayout;
      ConstraintLayout trendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendsLayout == null) {
        break missingId;
      }

      id = R.id.trendsLine;
      SleTextButton trendsLine = ViewBindings.findChildViewById(rootView, id);
      if (trendsLine == null) {
        break missingId;
      }

      id = R.id.trends_recycler_view;
      RecyclerView trendsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.trendsTv;
      SleTextButton trendsTv = ViewBindings.findChildViewById(rootView, id);
      if (trendsTv == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_offical;
      SleTextButton tvOffical = ViewBindings.findChildViewById(rootView, id);
      if (tvOffical == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      SleTextButton tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.v_vip_bg;
      ImageView vVipBg = ViewBindings.findChildViewById(rootView, id);
      if (vVipBg == null) {
        break missingId;
      }

      return new ActivityUserDetailBinding((ConstraintLayout) rootView, detailTabLayout, imgPost,
          ivUserAvatar, line, swipeRefreshLayout, toyLayout, toyLine, toyRecyclerView, toyTv,
          trendsLayout, trendsLine, trendsRecyclerView, trendsTv, tvNickName, tvOffical,
          tvUserLevel, vVipBg);
    }
    // Turns the numeric id into its package:type/name resource name for the message; this line is
    // reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
