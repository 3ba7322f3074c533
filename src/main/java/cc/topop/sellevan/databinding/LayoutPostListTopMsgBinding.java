/*
 * Binds the top message row of a post: an avatar ImageView, a backing View, two SleTextButton
 * labels, a PostTextView for the message and three TextViews, all under a ConstraintLayout root.
 * LayoutPostHeadMsgBinding reaches this class through its included layout by calling bind on the
 * include's root, while inflate serves callers that build the row alone. bind finds all eight
 * children before constructing, so a fully built instance never holds null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.PostTextView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LayoutPostListTopMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as plain View, so only View methods are available without a cast. Its id,
   * postDetailAvatarBack, is camel case unlike the others, and the lookup uses it exactly as
   * written.
   */
  @NonNull
  public final View postDetailAvatarBack;

  @NonNull
  public final SleTextButton tvLevel;

  /**
   * bind expects this exact type, or a subtype, under tv_msg; another view class there fails with
   * ClassCastException.
   */
  @NonNull
  public final PostTextView tvMsg;

  @NonNull
  public final TextView tvMsgAlignUserLeft;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final SleTextButton tvOffical;

  @NonNull
  public final TextView tvTimeline;

  private LayoutPostListTopMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull View postDetailAvatarBack,
      @NonNull SleTextButton tvLevel, @NonNull PostTextView tvMsg,
      @NonNull TextView tvMsgAlignUserLeft, @NonNull TextView tvNickName,
      @NonNull SleTextButton tvOffical, @NonNull TextView tvTimeline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.postDetailAvatarBack = postDetailAvatarBack;
    this.tvLevel = tvLevel;
    this.tvMsg = tvMsg;
    this.tvMsgAlignUserLeft = tvMsgAlignUserLeft;
    this.tvNickName = tvNickName;
    this.tvOffical = tvOffical;
    this.tvTimeline = tvTimeline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostListTopMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row detached; LayoutPostHeadMsgBinding instead binds it in place through bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostListTopMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Adding the row to it is done below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_post_list_top_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostListTopMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eight lookups run in alphabetical order of field name. For example, if tv_offical alone is
    // missing, the six before it succeed, the block exits there, and tv_timeline is never
    // searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.postDetailAvatarBack;
      View postDetailAvatarBack = ViewBindings.findChildViewById(rootView, id);
      if (postDetailAvatarBack == null) {
        break missingId;
      }

      id = R.id.tv_level;
      SleTextButton tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      PostTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_align_user_left;
      TextView tvMsgAlignUserLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgAlignUserLeft == null) {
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

      id = R.id.tv_timeline;
      TextView tvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline == null) {
        break missingId;
      }

      return new LayoutPostListTopMsgBinding((ConstraintLayout) rootView, ivAvatar,
          postDetailAvatarBack, tvLevel, tvMsg, tvMsgAlignUserLeft, tvNickName, tvOffical,
          tvTimeline);
    }
    // getResourceName yields the full resource name, so the message carries the textual id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
