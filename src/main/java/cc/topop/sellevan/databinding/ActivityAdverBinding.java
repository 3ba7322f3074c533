/*
 * Binds the four child views of the activity_adver layout, three ImageViews and a TextView under a
 * ConstraintLayout root, to typed fields. inflate creates the tree and forwards its root to bind.
 * bind looks up each ID in turn and either builds the binding or throws, naming the first ID it
 * did not find.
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

public final class ActivityAdverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomChannel;

  /**
   * Typed as TextView, the same type bind requests for iv_jump, so callers get TextView methods on
   * it.
   */
  @NonNull
  public final TextView ivJump;

  @NonNull
  public final ImageView ivTopChannel;

  @NonNull
  public final ImageView ivWelcome;

  private ActivityAdverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomChannel, @NonNull TextView ivJump,
      @NonNull ImageView ivTopChannel, @NonNull ImageView ivWelcome) {
    this.rootView = rootView;
    this.ivBottomChannel = ivBottomChannel;
    this.ivJump = ivJump;
    this.ivTopChannel = ivTopChannel;
    this.ivWelcome = ivWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind needs; attaching is done
    // separately and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_adver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdverBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.iv_bottom_channel;
      ImageView ivBottomChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomChannel == null) {
        break missingId;
      }

      // The local's type fixes the lookup's result type, so a non-TextView under iv_jump fails
      // here with a ClassCastException, not with the missing-view message.
      id = R.id.iv_jump;
      TextView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.iv_top_channel;
      ImageView ivTopChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopChannel == null) {
        break missingId;
      }

      id = R.id.iv_welcome;
      ImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      // All four lookups have passed by this point; the root must be a ConstraintLayout for this
      // cast to hold.
      return new ActivityAdverBinding((ConstraintLayout) rootView, ivBottomChannel, ivJump,
          ivTopChannel, ivWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
