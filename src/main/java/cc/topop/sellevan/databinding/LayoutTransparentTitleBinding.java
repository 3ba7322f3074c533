/*
 * Inflates or wraps the layout_transparent_title view tree and holds five required children, plus
 * the root a second time as conRootView. Both inflate overloads end in bind, which casts the root
 * first and then looks up the children in a fixed order. It throws a NullPointerException naming
 * the first id it cannot find.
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

public final class LayoutTransparentTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * conRootView is the same object as the private rootView, not a child found by id, so both
   * fields refer to the layout root.
   */
  @NonNull
  public final ConstraintLayout conRootView;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomGe;

  @NonNull
  public final TextView zhanWei;

  private LayoutTransparentTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRootView, @NonNull ImageView ivLeftArrow,
      @NonNull TextView tvDetail, @NonNull TextView tvTitle, @NonNull View viewBottomGe,
      @NonNull TextView zhanWei) {
    this.rootView = rootView;
    this.conRootView = conRootView;
    this.ivLeftArrow = ivLeftArrow;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.viewBottomGe = viewBottomGe;
    this.zhanWei = zhanWei;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransparentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransparentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout parameters still apply; parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_transparent_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransparentTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the lookups that follow, this cast runs first, so a root that is not a
      // ConstraintLayout throws ClassCastException before any child is searched. id needs no value
      // yet because no break can be reached before it is assigned.
      ConstraintLayout conRootView = (ConstraintLayout) rootView;

      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      // zhanWei is searched last, so if the four earlier views are found but it is absent, the
      // message names R.id.zhanWei.
      id = R.id.zhanWei;
      TextView zhanWei = ViewBindings.findChildViewById(rootView, id);
      if (zhanWei == null) {
        break missingId;
      }

      return new LayoutTransparentTitleBinding((ConstraintLayout) rootView, conRootView, ivLeftArrow,
          tvDetail, tvTitle, viewBottomGe, zhanWei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
