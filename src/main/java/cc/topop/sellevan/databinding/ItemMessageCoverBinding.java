/*
 * Holds typed references to the views of the item_message_cover layout so callers can reach the
 * image, the four text views and the two plain views without looking up ids again. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds every required child by id,
 * then either builds the binding through the private constructor or throws an exception naming the
 * first id it could not find. The fields are final and all point into the one hierarchy whose root
 * getRoot returns.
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

public final class ItemMessageCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCenterImg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTopGe;

  @NonNull
  public final View viewBottomGe;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been
   * checked as non-null.
   */
  private ItemMessageCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCenterImg, @NonNull TextView tvMsg, @NonNull TextView tvSeeDetail,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vTopGe,
      @NonNull View viewBottomGe) {
    this.rootView = rootView;
    this.ivCenterImg = ivCenterImg;
    this.tvMsg = tvMsg;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vTopGe = vTopGe;
    this.viewBottomGe = viewBottomGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build the root's layout
    // params. Any attaching is done by hand just below, so that bind still runs on the root.
    View root = inflater.inflate(R.layout.item_message_cover, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so breaking out of this labelled block leaves id
    // holding the first view that was not found. For example, if the image is found but tv_msg is
    // absent, id equals R.id.tv_msg when control reaches the throw.
    missingId: {
      id = R.id.iv_center_img;
      ImageView ivCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterImg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMessageCoverBinding((ConstraintLayout) rootView, ivCenterImg, tvMsg,
          tvSeeDetail, tvTime, tvTitle, vTopGe, viewBottomGe);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
