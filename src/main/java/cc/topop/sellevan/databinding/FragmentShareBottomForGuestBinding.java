/*
 * Gives typed access to the views of R.layout.fragment_share_bottom_for_guest. This layout exposes
 * ivShareMsg as an ImageView, where FragmentShareBottomBinding has tvShareMsg as a TextView and
 * also a tvShareMoment label. The inflate methods feed the inflated root to bind, which checks
 * eight required children in a fixed order. The first ID that is absent aborts the search with an
 * exception naming that resource. A holder is returned only when all views were found.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class FragmentShareBottomForGuestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the root FrameLayout itself rather than at a child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final ImageView ivShareMoment;

  @NonNull
  public final ImageView ivShareMsg;

  @NonNull
  public final ImageView ivSharewx;

  @NonNull
  public final ConstraintLayout shareContent;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvShareToTitle;

  private FragmentShareBottomForGuestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull ImageView ivClose, @NonNull ImageView ivCopyLink,
      @NonNull ImageView ivShareMoment, @NonNull ImageView ivShareMsg, @NonNull ImageView ivSharewx,
      @NonNull ConstraintLayout shareContent, @NonNull TextView tvCopyLink,
      @NonNull TextView tvShareToTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.ivCopyLink = ivCopyLink;
    this.ivShareMoment = ivShareMoment;
    this.ivShareMsg = ivShareMsg;
    this.ivSharewx = ivSharewx;
    this.shareContent = shareContent;
    this.tvCopyLink = tvCopyLink;
    this.tvShareToTitle = tvShareToTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBottomForGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBottomForGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false returns the layout root while still sizing it for
    // the parent. The manual addView below then performs any requested attach.
    View root = inflater.inflate(R.layout.fragment_share_bottom_for_guest, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBottomForGuestBinding bind(@NonNull View rootView) {
    // Holds the ID under search, so after a break it names exactly the view that was not found.
    int id;
    missingId: {
      // The root must be a FrameLayout, or a ClassCastException occurs here before any child
      // lookup.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_copy_link;
      ImageView ivCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyLink == null) {
        break missingId;
      }

      id = R.id.iv_share_moment;
      ImageView ivShareMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMoment == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If only iv_share_msg is missing, the three views before it
      // are found, then the block exits, and iv_sharewx and later IDs are never searched.
      id = R.id.iv_share_msg;
      ImageView ivShareMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMsg == null) {
        break missingId;
      }

      id = R.id.iv_sharewx;
      ImageView ivSharewx = ViewBindings.findChildViewById(rootView, id);
      if (ivSharewx == null) {
        break missingId;
      }

      id = R.id.shareContent;
      ConstraintLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_share_to_title;
      TextView tvShareToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToTitle == null) {
        break missingId;
      }

      return new FragmentShareBottomForGuestBinding((FrameLayout) rootView, content, ivClose,
          ivCopyLink, ivShareMoment, ivShareMsg, ivSharewx, shareContent, tvCopyLink,
          tvShareToTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException whose message carries the full resource name
    // from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
