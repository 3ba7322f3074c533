/*
 * Wraps the item_ex_obj layout in an object that holds its views as typed final fields, so callers
 * do not have to look them up by id again. Both inflate overloads build the layout and pass its
 * root to bind. bind finds each required child by id in a fixed order and returns the holder only
 * if every lookup succeeds. On the first missing id it throws an exception naming that id, and the
 * lookups after it never run.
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
import cc.topop.sellevan.ui.widget.ExPointMoneyView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemExObjBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as container, because bind casts the one root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ExPointMoneyView fishLayout;

  @NonNull
  public final RoundImageView ivBg;

  @NonNull
  public final ImageView ivLimitTime;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivToolImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvVipLimitContent;

  @NonNull
  public final View viewVipLimit;

  private ItemExObjBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ExPointMoneyView fishLayout,
      @NonNull RoundImageView ivBg, @NonNull ImageView ivLimitTime, @NonNull ImageView ivNew,
      @NonNull ImageView ivToolImg, @NonNull TextView tvContent, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvVipLimitContent, @NonNull View viewVipLimit) {
    this.rootView = rootView;
    this.container = container;
    this.fishLayout = fishLayout;
    this.ivBg = ivBg;
    this.ivLimitTime = ivLimitTime;
    this.ivNew = ivNew;
    this.ivToolImg = ivToolImg;
    this.tvContent = tvContent;
    this.tvOriginPrice = tvOriginPrice;
    this.tvVipLimitContent = tvVipLimitContent;
    this.viewVipLimit = viewVipLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExObjBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExObjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; the parent is used only for layout
    // params, and attaching happens in the explicit addView below. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ex_obj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExObjBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that
    // failed, so the code after the block can report it. Only a full pass reaches the return.
    missingId: {
      // Cast first, so a root of any other type fails with a ClassCastException before any child
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fish_layout;
      // The search runs under the given root only. A view with this id that is not an
      // ExPointMoneyView fails the cast rather than returning null.
      ExPointMoneyView fishLayout = ViewBindings.findChildViewById(rootView, id);
      if (fishLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_limit_time;
      ImageView ivLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitTime == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_tool_img;
      ImageView ivToolImg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_limit_content;
      TextView tvVipLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLimitContent == null) {
        break missingId;
      }

      id = R.id.view_vip_limit;
      View viewVipLimit = ViewBindings.findChildViewById(rootView, id);
      if (viewVipLimit == null) {
        break missingId;
      }

      // The root is passed twice: once as the view getRoot returns and once as the container
      // field.
      return new ItemExObjBinding((ConstraintLayout) rootView, container, fishLayout, ivBg,
          ivLimitTime, ivNew, ivToolImg, tvContent, tvOriginPrice, tvVipLimitContent,
          viewVipLimit);
    }
    // Example: if iv_new is absent, id still equals R.id.iv_new, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
