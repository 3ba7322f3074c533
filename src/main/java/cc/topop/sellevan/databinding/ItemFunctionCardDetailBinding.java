/*
 * Binds R.layout.item_function_card_detail to typed fields: a ConstraintLayout holding two plain
 * image views, a rounded image and two text views. inflate builds the tree detached, adds it to
 * parent when attachToParent is set, and hands it to bind. bind searches the root's descendants
 * for all five IDs in field order and returns the binding only if each is found. Otherwise it
 * throws naming the first missing ID.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemFunctionCardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * bind's assignment checks the type, so the layout's view for iv_content must be a
   * RoundImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final ImageView ivExclusive;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvName;

  private ItemFunctionCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull RoundImageView ivContent,
      @NonNull ImageView ivExclusive, @NonNull TextView tvExpireTime,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivContent = ivContent;
    this.ivExclusive = ivExclusive;
    this.tvExpireTime = tvExpireTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, layout_ attributes on the root are not turned into layout params, and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching happens through addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_function_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the exception, with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_exclusive;
      ImageView ivExclusive = ViewBindings.findChildViewById(rootView, id);
      if (ivExclusive == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after iv_bg, iv_content, iv_exclusive, tv_expire_time and tv_name are all found.
      // The root cast here throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemFunctionCardDetailBinding((ConstraintLayout) rootView, ivBg, ivContent,
          ivExclusive, tvExpireTime, tvName);
    }
    // For example, if iv_exclusive is absent while iv_bg and iv_content were found, id is
    // R.id.iv_exclusive, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
