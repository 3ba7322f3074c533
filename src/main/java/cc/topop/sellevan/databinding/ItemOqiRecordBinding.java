/*
 * Binds the item_oqi_record layout to typed fields: an avatar widget, two ImageViews, a
 * LinearLayout, a plain View, a RewardTextView and six TextViews. The inflate overloads build the
 * tree and pass it to bind. bind resolves the twelve children in a fixed order and throws with the
 * first missing view's resource name. The private constructor assigns every final field once, so
 * an instance always refers to one complete tree, whose ConstraintLayout root getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.GachaUserAvatarView;
import cc.topop.sellevan.ui.widget.RewardTextView;

public final class ItemOqiRecordBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after the cast; getRoot returns it and no lookup produces it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An app widget type. bind assigns it only after the id lookup returns non-null and the cast to
   * this type succeeds.
   */
  @NonNull
  public final GachaUserAvatarView gachaUserAvatarView;

  @NonNull
  public final ImageView ivRecordChou;

  @NonNull
  public final ImageView ivVip;

  /**
   * Bound as a plain View, so only View methods are available through it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvRecordDetail;

  @NonNull
  public final RewardTextView tvReward;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final TextView tvUser;

  private ItemOqiRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaUserAvatarView gachaUserAvatarView, @NonNull ImageView ivRecordChou,
      @NonNull ImageView ivVip, @NonNull View line1, @NonNull LinearLayout llTop,
      @NonNull TextView tvGet, @NonNull TextView tvProduct, @NonNull TextView tvRecordDetail,
      @NonNull RewardTextView tvReward, @NonNull TextView tvTime, @NonNull TextView tvTopTip,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.gachaUserAvatarView = gachaUserAvatarView;
    this.ivRecordChou = ivRecordChou;
    this.ivVip = ivVip;
    this.line1 = line1;
    this.llTop = llTop;
    this.tvGet = tvGet;
    this.tvProduct = tvProduct;
    this.tvRecordDetail = tvRecordDetail;
    this.tvReward = tvReward;
    this.tvTime = tvTime;
    this.tvTopTip = tvTopTip;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOqiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes cannot become LayoutParams, and
    // the result is left unattached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOqiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's LayoutParams. Attaching is
    // a separate step below, so bind works on the fresh root either way.
    View root = inflater.inflate(R.layout.item_oqi_record, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOqiRecordBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each search so that, when a search returns null, the code after the
      // block can report exactly this id. For example, a missing gacha_user_avatar_view stops the
      // block at this first step.
      id = R.id.gacha_user_avatar_view;
      GachaUserAvatarView gachaUserAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (gachaUserAvatarView == null) {
        break missingId;
      }

      id = R.id.iv_record_chou;
      ImageView ivRecordChou = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordChou == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_record_detail;
      TextView tvRecordDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDetail == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      // Cast to RewardTextView on assignment; a view with this id but of another type throws a
      // ClassCastException instead of the missing-view exception.
      RewardTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Only reached once all twelve lookups have succeeded, so every field passed here is
      // non-null.
      return new ItemOqiRecordBinding((ConstraintLayout) rootView, gachaUserAvatarView, ivRecordChou,
          ivVip, line1, llTop, tvGet, tvProduct, tvRecordDetail, tvReward, tvTime, tvTopTip,
          tvUser);
    }
    // getResourceName gives the readable name of the failed id, for example one ending in
    // id/tv_user when only that last view is missing. The message appends it after a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
