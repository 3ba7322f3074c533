/*
 * Binds the exp_headerview layout to typed fields: inflate builds the view tree, bind finds four
 * child views by ID under its root, and the private constructor stores them with that root. Both
 * inflate overloads end in bind, so every path runs the same lookups. If any child is not found,
 * an exception is thrown, so no field is ever left null.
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
import cc.topop.sellevan.ui.widget.ExpProgressView;
import cc.topop.sellevan.ui.widget.RoundCircleWithBorderImageView;

public final class ExpHeaderviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpProgressView expProgressView;

  @NonNull
  public final RoundCircleWithBorderImageView ivAvatar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickName;

  private ExpHeaderviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpProgressView expProgressView, @NonNull RoundCircleWithBorderImageView ivAvatar,
      @NonNull TextView tvLevel, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.expProgressView = expProgressView;
    this.ivAvatar = ivAvatar;
    this.tvLevel = tvLevel;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the parent only supplies layout params; attaching
    // is done below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.exp_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpHeaderviewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.exp_progress_view;
      ExpProgressView expProgressView = ViewBindings.findChildViewById(rootView, id);
      if (expProgressView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCircleWithBorderImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ExpHeaderviewBinding((ConstraintLayout) rootView, expProgressView, ivAvatar,
          tvLevel, tvNickName);
    }
    // Reached only through a break: if tv_level is absent, id still equals R.id.tv_level here, and
    // the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
