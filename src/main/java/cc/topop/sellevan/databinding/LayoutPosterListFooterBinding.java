/*
 * Binds the poster list footer layout to typed fields. inflate builds the view tree from
 * R.layout.layout_poster_list_footer and hands it to bind, which looks up six child views by id in
 * a fixed order and stores them with the ConstraintLayout root. After one inflate or bind call,
 * callers reach those views through the public final fields. A missing child stops binding with a
 * NullPointerException naming that id.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class LayoutPosterListFooterBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView headView;

  @NonNull
  public final RoundImageView ivResult;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout shareImgLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Private so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private LayoutPosterListFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView headView, @NonNull RoundImageView ivResult, @NonNull View line1,
      @NonNull ConstraintLayout shareImgLayout, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivResult = ivResult;
    this.line1 = line1;
    this.shareImgLayout = shareImgLayout;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosterListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build layout params, and the root is
    // added by hand below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_poster_list_footer, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosterListFooterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first child that was not found.
    int id;
    // Each break leaves this labeled block early and falls through to the throw below; reaching
    // the return means all six lookups succeeded.
    missingId: {
      id = R.id.head_view;
      RoundImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_result;
      RoundImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.share_img_layout;
      ConstraintLayout shareImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareImgLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutPosterListFooterBinding((ConstraintLayout) rootView, headView, ivResult,
          line1, shareImgLayout, tvDesc, tvName);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
