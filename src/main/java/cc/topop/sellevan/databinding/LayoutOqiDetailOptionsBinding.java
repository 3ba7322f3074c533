/*
 * Binds a LinearLayout row of four image views and exposes each as a final field. The inflate
 * methods inflate the row and pass it to bind. bind checks the four ids in a fixed order and
 * either builds the binding or throws for the first one missing. Fields are set once in the
 * private constructor and never change.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutOqiDetailOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetailLike;

  @NonNull
  public final ImageView ivDetailMusic;

  @NonNull
  public final ImageView ivPlayExplain;

  @NonNull
  public final ImageView ivShare;

  private LayoutOqiDetailOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetailLike, @NonNull ImageView ivDetailMusic,
      @NonNull ImageView ivPlayExplain, @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.ivDetailLike = ivDetailLike;
    this.ivDetailMusic = ivDetailMusic;
    this.ivPlayExplain = ivPlayExplain;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqiDetailOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqiDetailOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off at inflation so the inflater returns the row itself. Any attaching happens
    // in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_oqi_detail_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqiDetailOptionsBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Each break leaves id on the failed lookup. Code below the block is reached only when a break
    // happened, because success returns inside.
    missingId: {
      id = R.id.iv_detail_like;
      // A view with this id of a class other than ImageView fails here with ClassCastException.
      ImageView ivDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailLike == null) {
        break missingId;
      }

      id = R.id.iv_detail_music;
      ImageView ivDetailMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailMusic == null) {
        break missingId;
      }

      id = R.id.iv_play_explain;
      ImageView ivPlayExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayExplain == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new LayoutOqiDetailOptionsBinding((LinearLayout) rootView, ivDetailLike, ivDetailMusic,
          ivPlayExplain, ivShare);
    }
    // For example, if only iv_share is absent, the first three lookups succeed and the message
    // names iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
