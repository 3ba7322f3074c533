/*
 * Wraps the item_comment_zan layout, a LinearLayout root holding two image views, four text views
 * and two plain views, and exposes each as a final non-null field. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing root to bind. Both paths end
 * in bind, which finds all eight children or throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemCommentZanBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the LinearLayout type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final TextView tvCommentLabel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTopGe;

  @NonNull
  public final View viewBottomGe;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ItemCommentZanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RoundImageView ivContent, @NonNull TextView tvCommentLabel,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View vTopGe, @NonNull View viewBottomGe) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivContent = ivContent;
    this.tvCommentLabel = tvCommentLabel;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vTopGe = vTopGe;
    this.viewBottomGe = viewBottomGe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentZanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The flag passed is always false, and adding
    // to parent is left to the next step.
    View root = inflater.inflate(R.layout.item_comment_zan, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentZanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from iv_avatar to view_bottom_ge, and id is overwritten before
    // each one. The first null result breaks out with id still naming that child, so for a layout
    // missing only tv_time the exception names tv_time.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_label;
      TextView tvCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLabel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top_ge;
      View vTopGe = ViewBindings.findChildViewById(rootView, id);
      if (vTopGe == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here, after all lookups have succeeded.
      return new ItemCommentZanBinding((LinearLayout) rootView, ivAvatar, ivContent, tvCommentLabel,
          tvContent, tvTime, tvTitle, vTopGe, viewBottomGe);
    }
    // Reached only through a break. The resource name lets the message identify which id was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
