/*
 * Wraps an inflated common_btn_layout tree, keeping typed references to its ConstraintLayout root
 * and five required children so callers need no repeated findViewById calls. Both inflate
 * overloads lead into bind. bind resolves every child in a fixed order and builds the instance
 * only when all of them are found, so it throws before any binding object exists. The fields are
 * final and set once in the private constructor, so a binding keeps pointing at the tree it was
 * bound to.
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
import cc.topop.sellevan.ui.widget.StrokeTextView;

public final class CommonBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgContent;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final StrokeTextView tvTitle;

  @NonNull
  public final View viewBorder;

  @NonNull
  public final View viewGrayMask;

  private CommonBtnLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgContent,
      @NonNull TextView tvNormal, @NonNull StrokeTextView tvTitle, @NonNull View viewBorder,
      @NonNull View viewGrayMask) {
    this.rootView = rootView;
    this.ivBgContent = ivBgContent;
    this.tvNormal = tvNormal;
    this.tvTitle = tvTitle;
    this.viewBorder = viewBorder;
    this.viewGrayMask = viewGrayMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached, so
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attaching is done separately below; the parent is
    // still used to build the root's layout params. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBtnLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id holds the lookup in progress, so a break leaves it on the ID that failed. For example,
    // with iv_bg_content present but tv_normal absent, the message names tv_normal and the
    // remaining three are never searched.
    missingId: {
      id = R.id.iv_bg_content;
      ImageView ivBgContent = ViewBindings.findChildViewById(rootView, id);
      if (ivBgContent == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      id = R.id.view_gray_mask;
      View viewGrayMask = ViewBindings.findChildViewById(rootView, id);
      if (viewGrayMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CommonBtnLayoutBinding((ConstraintLayout) rootView, ivBgContent, tvNormal, tvTitle,
          viewBorder, viewGrayMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
