/*
 * Binds the item_gahcapon_record_recy layout: a ConstraintLayout root holding a
 * GachaUserAvatarView and four TextViews. Callers inflate through either overload or hand an
 * existing view to bind. Every path runs the same five id lookups, in the order avatar, level,
 * product, time, user name. A holder is returned only when all five succeed, so its public fields
 * can be used without null checks.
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
import cc.topop.sellevan.ui.widget.GachaUserAvatarView;

public final class ItemGahcaponRecordRecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaUserAvatarView gachaUserAvatarView;

  @NonNull
  public final TextView recordLevel;

  @NonNull
  public final TextView recordProduct;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView recordUserName;

  /**
   * Private, so instances come only from bind once every child has been located.
   */
  private ItemGahcaponRecordRecyBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaUserAvatarView gachaUserAvatarView, @NonNull TextView recordLevel,
      @NonNull TextView recordProduct, @NonNull TextView recordTime,
      @NonNull TextView recordUserName) {
    this.rootView = rootView;
    this.gachaUserAvatarView = gachaUserAvatarView;
    this.recordLevel = recordLevel;
    this.recordProduct = recordProduct;
    this.recordTime = recordTime;
    this.recordUserName = recordUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGahcaponRecordRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGahcaponRecordRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_gahcapon_record_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGahcaponRecordRecyBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception after the block can name it.
    int id;
    // A null lookup breaks out here and later lookups are skipped. For example, with both
    // record_product and record_time absent, id is R.id.record_product when the block is left, so
    // only that view is reported.
    missingId: {
      id = R.id.gacha_user_avatar_view;
      GachaUserAvatarView gachaUserAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (gachaUserAvatarView == null) {
        break missingId;
      }

      id = R.id.record_level;
      TextView recordLevel = ViewBindings.findChildViewById(rootView, id);
      if (recordLevel == null) {
        break missingId;
      }

      id = R.id.record_product;
      TextView recordProduct = ViewBindings.findChildViewById(rootView, id);
      if (recordProduct == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.record_user_name;
      TextView recordUserName = ViewBindings.findChildViewById(rootView, id);
      if (recordUserName == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemGahcaponRecordRecyBinding((ConstraintLayout) rootView, gachaUserAvatarView,
          recordLevel, recordProduct, recordTime, recordUserName);
    }
    // Converts the failed numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
