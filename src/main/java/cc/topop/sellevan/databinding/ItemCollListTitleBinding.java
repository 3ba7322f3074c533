/*
 * Binds the four text views of the item_coll_list_title layout, whose root is a ConstraintLayout,
 * to final fields so callers need no id lookups. Both inflate overloads end in bind. bind finds
 * every child by id and then either builds the holder through the private constructor or throws an
 * exception that names the first id it could not find.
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

public final class ItemCollListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAvatarTip;

  @NonNull
  public final TextView tvRankCrownTip;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvUserNameTip;

  private ItemCollListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAvatarTip, @NonNull TextView tvRankCrownTip,
      @NonNull TextView tvTimeTip, @NonNull TextView tvUserNameTip) {
    this.rootView = rootView;
    this.tvAvatarTip = tvAvatarTip;
    this.tvRankCrownTip = tvRankCrownTip;
    this.tvTimeTip = tvTimeTip;
    this.tvUserNameTip = tvUserNameTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for its layout params, because the flag passed is false. The
    // add happens on the next line and only when asked for, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_coll_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollListTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so on break id holds the first missing
    // view's id. A layout lacking both tv_time_tip and tv_user_name_tip reports tv_time_tip.
    missingId: {
      id = R.id.tv_avatar_tip;
      TextView tvAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTip == null) {
        break missingId;
      }

      id = R.id.tv_rank_crown_tip;
      TextView tvRankCrownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRankCrownTip == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_user_name_tip;
      TextView tvUserNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCollListTitleBinding((ConstraintLayout) rootView, tvAvatarTip, tvRankCrownTip,
          tvTimeTip, tvUserNameTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
