/*
 * Gives typed access to the views of R.layout.fragment_share_bottom so callers use fields instead
 * of repeated ID lookups. Both inflate methods build the view tree and pass its root to bind. bind
 * looks up nine required child views in a fixed order and builds the holder only after every one
 * is found. The first ID with no matching view ends the search and is reported in an exception.
 * Each instance holds only final references and no other state.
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

public final class FragmentShareBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final ImageView ivShareMoment;

  @NonNull
  public final ImageView ivSharewx;

  @NonNull
  public final ConstraintLayout shareContent;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvShareMoment;

  @NonNull
  public final TextView tvShareMsg;

  @NonNull
  public final TextView tvShareToTitle;

  private FragmentShareBottomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView ivClose, @NonNull ImageView ivCopyLink, @NonNull ImageView ivShareMoment,
      @NonNull ImageView ivSharewx, @NonNull ConstraintLayout shareContent,
      @NonNull TextView tvCopyLink, @NonNull TextView tvShareMoment, @NonNull TextView tvShareMsg,
      @NonNull TextView tvShareToTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.ivCopyLink = ivCopyLink;
    this.ivShareMoment = ivShareMoment;
    this.ivSharewx = ivSharewx;
    this.shareContent = shareContent;
    this.tvCopyLink = tvCopyLink;
    this.tvShareMoment = tvShareMoment;
    this.tvShareMsg = tvShareMsg;
    this.tvShareToTitle = tvShareToTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root rather than the parent.
    // The parent is still passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_share_bottom, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a FrameLayout.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.iv_close;
      // Searches below rootView. A null result breaks out of the labeled block, so if iv_close is
      // found but iv_copy_link is not, control leaves with id equal to R.id.iv_copy_link and no
      // later view is looked up.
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

      id = R.id.tv_share_moment;
      TextView tvShareMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMoment == null) {
        break missingId;
      }

      id = R.id.tv_share_msg;
      TextView tvShareMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMsg == null) {
        break missingId;
      }

      id = R.id.tv_share_to_title;
      TextView tvShareToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToTitle == null) {
        break missingId;
      }

      return new FragmentShareBottomBinding((FrameLayout) rootView, content, ivClose, ivCopyLink,
          ivShareMoment, ivSharewx, shareContent, tvCopyLink, tvShareMoment, tvShareMsg,
          tvShareToTitle);
    }
    // Turns the numeric ID into its package:type/entry name, so in the case above the message ends
    // in id/iv_copy_link rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
