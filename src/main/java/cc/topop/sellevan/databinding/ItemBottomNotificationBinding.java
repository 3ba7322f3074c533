/*
 * Binds the item_bottom_notification layout: a ConstraintLayout root holding a close ImageView and
 * two TextViews, one for text and one for the commit action. Callers inflate through either
 * inflate method or pass an existing root to bind, which resolves the three children in order and
 * throws for the first missing one, naming its resource id. clBottomLayout is the root itself, so
 * it and getRoot return the same view.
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

public final class ItemBottomNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root to fill it instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final TextView tvTipBottomText;

  @NonNull
  public final TextView tvTipCommit;

  private ItemBottomNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomLayout, @NonNull ImageView ivTipClose,
      @NonNull TextView tvTipBottomText, @NonNull TextView tvTipCommit) {
    this.rootView = rootView;
    this.clBottomLayout = clBottomLayout;
    this.ivTipClose = ivTipClose;
    this.tvTipBottomText = tvTipBottomText;
    this.tvTipCommit = tvTipCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true needs parent to be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_bottom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // instead of the missing-view message.
      ConstraintLayout clBottomLayout = (ConstraintLayout) rootView;

      // id tracks the child being checked; e.g. if iv_tip_close is found but tv_tip_bottom_text is
      // not, the message names tv_tip_bottom_text and tv_tip_commit is never checked.
      id = R.id.iv_tip_close;
      ImageView ivTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.tv_tip_bottom_text;
      TextView tvTipBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipBottomText == null) {
        break missingId;
      }

      id = R.id.tv_tip_commit;
      TextView tvTipCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCommit == null) {
        break missingId;
      }

      return new ItemBottomNotificationBinding((ConstraintLayout) rootView, clBottomLayout,
          ivTipClose, tvTipBottomText, tvTipCommit);
    }
    // Reached only through a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
