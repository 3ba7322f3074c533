/*
 * Binds the item_ouqi_common layout: twelve required children, plus the root itself exposed a
 * second time as container. inflate inflates the tree and hands its root to bind. bind casts the
 * root, checks the children in field order, and either builds the binding or throws a
 * NullPointerException naming the first absent id. Every lookup runs before construction, so a
 * binding never exists with only some of its views.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemOuqiCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind assigns the cast root to both, so container and getRoot() return
   * one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LinearLayout llYifanContainer;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFirstDesc;

  @NonNull
  public final TextView tvLastDesc;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvPrice;

  private ItemOuqiCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundImageView ivImage, @NonNull ImageView ivLike,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llTags,
      @NonNull LinearLayout llYifanContainer, @NonNull ProgressBar pbProgressBar,
      @NonNull TextView tvCount, @NonNull TextView tvFinish, @NonNull TextView tvFirstDesc,
      @NonNull TextView tvLastDesc, @NonNull TextView tvLikeNumber, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.container = container;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.llTags = llTags;
    this.llYifanContainer = llYifanContainer;
    this.pbProgressBar = pbProgressBar;
    this.tvCount = tvCount;
    this.tvFinish = tvFinish;
    this.tvFirstDesc = tvFirstDesc;
    this.tvLastDesc = tvLastDesc;
    this.tvLikeNumber = tvLikeNumber;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOuqiCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOuqiCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent. The
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_ouqi_common, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOuqiCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of reaching the missing-id message. No id lookup is needed,
      // because the container is the root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in the same order as the fields. For example, if both ll_tags and tv_price are
      // absent, the break at ll_tags fires first and only ll_tags is reported.
      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.ll_yifan_container;
      LinearLayout llYifanContainer = ViewBindings.findChildViewById(rootView, id);
      if (llYifanContainer == null) {
        break missingId;
      }

      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_first_desc;
      TextView tvFirstDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDesc == null) {
        break missingId;
      }

      id = R.id.tv_last_desc;
      TextView tvLastDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDesc == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast a second time here. This cast cannot fail, since the identical cast above
      // already succeeded.
      return new ItemOuqiCommonBinding((ConstraintLayout) rootView, container, ivImage, ivLike,
          llLike, llTags, llYifanContainer, pbProgressBar, tvCount, tvFinish, tvFirstDesc,
          tvLastDesc, tvLikeNumber, tvPrice);
    }
    // id still holds the lookup that failed, and getResourceName renders it as package:type/entry.
    // A missing tv_like_number therefore yields a message ending in id/tv_like_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
