/*
 * Binds one row layout, rooted in a ConstraintLayout, to final references for a plain View, a
 * SleTextButton, an ImageView and four TextViews. Callers inflate it through the overloads or pass
 * an existing row view to bind. bind finds all seven children by id, in declaration order, and
 * throws on the first one missing, so a returned binding has no null field.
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

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LeftItemAchiCenterRecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View achieveLine;

  /**
   * Typed to SleTextButton from the com.freddy.silhouette library, so the view under btnAchieve
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SleTextButton btnAchieve;

  @NonNull
  public final ImageView ivAchieve;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvAchieveName;

  @NonNull
  public final TextView tvAchieveTip1;

  @NonNull
  public final TextView tvAchieveTip2;

  private LeftItemAchiCenterRecyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View achieveLine, @NonNull SleTextButton btnAchieve, @NonNull ImageView ivAchieve,
      @NonNull TextView timeTv, @NonNull TextView tvAchieveName, @NonNull TextView tvAchieveTip1,
      @NonNull TextView tvAchieveTip2) {
    this.rootView = rootView;
    this.achieveLine = achieveLine;
    this.btnAchieve = btnAchieve;
    this.ivAchieve = ivAchieve;
    this.timeTv = timeTv;
    this.tvAchieveName = tvAchieveName;
    this.tvAchieveTip1 = tvAchieveTip1;
    this.tvAchieveTip2 = tvAchieveTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftItemAchiCenterRecyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the row gets no layout params from a container. When the row will sit
    // in a container, the three-argument overload with that container and false lets the inflater
    // supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftItemAchiCenterRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens below, so a true flag requires a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.left_item_achi_center_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftItemAchiCenterRecyBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // id tracks the lookup in progress; when a check breaks out of this block, it still holds the
    // failed id for the message built after it.
    missingId: {
      id = R.id.achieveLine;
      View achieveLine = ViewBindings.findChildViewById(rootView, id);
      if (achieveLine == null) {
        break missingId;
      }

      id = R.id.btnAchieve;
      SleTextButton btnAchieve = ViewBindings.findChildViewById(rootView, id);
      if (btnAchieve == null) {
        break missingId;
      }

      id = R.id.ivAchieve;
      ImageView ivAchieve = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieve == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tvAchieveName;
      TextView tvAchieveName = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveName == null) {
        break missingId;
      }

      id = R.id.tvAchieveTip1;
      TextView tvAchieveTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveTip1 == null) {
        break missingId;
      }

      id = R.id.tvAchieveTip2;
      TextView tvAchieveTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveTip2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views; the root is cast, so a root
      // of another type throws ClassCastException.
      return new LeftItemAchiCenterRecyBinding((ConstraintLayout) rootView, achieveLine, btnAchieve,
          ivAchieve, timeTv, tvAchieveName, tvAchieveTip1, tvAchieveTip2);
    }
    // The thrown message carries the resource name of the first missing child, for example its
    // package:type/entry form, rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
