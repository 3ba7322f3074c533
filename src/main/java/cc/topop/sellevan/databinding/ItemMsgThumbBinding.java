/*
 * Binds the item_msg_thumb layout, a ConstraintLayout root with one image, four text views and two
 * plain views, into final typed fields. inflate builds the tree from the layout resource and
 * passes its root to bind. bind checks the seven ids in a fixed order and either builds the
 * binding or throws, naming the first id it could not find.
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

public final class ItemMsgThumbBinding implements ViewBinding {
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

  /**
   * Held only as a plain View, so any view class found under this id in the layout is accepted.
   */
  @NonNull
  public final View vTopGe;

  @NonNull
  public final View viewBottomGe;

  /**
   * Private; bind calls it only after all seven lookups succeed, so none of the fields is null.
   */
  private ItemMsgThumbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCenterImg,
      @NonNull TextView tvMsg, @NonNull TextView tvSeeDetail, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vTopGe, @NonNull View viewBottomGe) {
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
    // Returns the same root instance that was handed to bind.
    return rootView;
  }

  @NonNull
  public static ItemMsgThumbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; false returns the new root rather than the parent,
    // and attaching follows separately.
    View root = inflater.inflate(R.layout.item_msg_thumb, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null; a missing child ends in an exception instead.
   */
  @NonNull
  public static ItemMsgThumbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break lands on the error path with id still set to the id that was just tried.
    missingId: {
      // id is set before each lookup; if both tv_time and view_bottom_ge were missing, tv_time is
      // tried first and is the only one named in the message.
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

      // Reached only when all seven views were found; the cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new ItemMsgThumbBinding((ConstraintLayout) rootView, ivCenterImg, tvMsg, tvSeeDetail,
          tvTime, tvTitle, vTopGe, viewBottomGe);
    }
    // Builds a readable name such as cc.topop.sellevan:id/tv_msg from the integer id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
