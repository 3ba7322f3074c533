/*
 * Binds the four views of the layout_mine_top layout, three image views and one text view, to
 * final fields. Both inflate overloads build the tree from that layout and pass its root to bind.
 * bind looks up each id in order and returns the binding once all four are found. It throws
 * NullPointerException naming the first id it could not find.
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

public final class LayoutMineTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMineNotify;

  @NonNull
  public final ImageView ivMineSetting;

  @NonNull
  public final ImageView mineBack;

  @NonNull
  public final TextView tvMineNotifyCount;

  private LayoutMineTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMineNotify,
      @NonNull ImageView ivMineSetting, @NonNull ImageView mineBack,
      @NonNull TextView tvMineNotifyCount) {
    this.rootView = rootView;
    this.ivMineNotify = ivMineNotify;
    this.ivMineSetting = ivMineSetting;
    this.mineBack = mineBack;
    this.tvMineNotifyCount = tvMineNotifyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout parameters from parent,
    // and the inflater returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.layout_mine_top, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is stored before its lookup, so after a break id names the absent view. For example,
    // if mineBack is missing, id equals R.id.mineBack and tv_mine_notify_count is never searched
    // for.
    missingId: {
      id = R.id.iv_mine_notify;
      ImageView ivMineNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivMineNotify == null) {
        break missingId;
      }

      id = R.id.iv_mine_setting;
      ImageView ivMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSetting == null) {
        break missingId;
      }

      id = R.id.mineBack;
      ImageView mineBack = ViewBindings.findChildViewById(rootView, id);
      if (mineBack == null) {
        break missingId;
      }

      id = R.id.tv_mine_notify_count;
      TextView tvMineNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNotifyCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutMineTopBinding((ConstraintLayout) rootView, ivMineNotify, ivMineSetting,
          mineBack, tvMineNotifyCount);
    }
    // Runs only after a break, and the failing id's resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
