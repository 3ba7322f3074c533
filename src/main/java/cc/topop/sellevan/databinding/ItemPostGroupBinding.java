/*
 * Binds the item_post_group layout, whose ConstraintLayout root holds two required TextViews.
 * Inflation hands the root to bind, which finds tv_group_post and then tv_group_trade by id. If
 * either is absent, bind throws a NullPointerException naming the first one not found.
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

public final class ItemPostGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGroupPost;

  @NonNull
  public final TextView tvGroupTrade;

  private ItemPostGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGroupPost,
      @NonNull TextView tvGroupTrade) {
    this.rootView = rootView;
    this.tvGroupPost = tvGroupPost;
    this.tvGroupTrade = tvGroupTrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout root rather than the parent. addView
    // attaches it separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both text views are missing the message names tv_group_post.
      id = R.id.tv_group_post;
      TextView tvGroupPost = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPost == null) {
        break missingId;
      }

      id = R.id.tv_group_trade;
      TextView tvGroupTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTrade == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass; a root of another type throws
      // ClassCastException.
      return new ItemPostGroupBinding((ConstraintLayout) rootView, tvGroupPost, tvGroupTrade);
    }
    // The numeric id still set from the failed lookup is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
