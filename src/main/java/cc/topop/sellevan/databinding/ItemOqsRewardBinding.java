/*
 * Binds the item_oqs_reward layout, whose only required child is the count text view, to a final
 * field next to its ConstraintLayout root. Callers either call inflate, which inflates and then
 * binds, or call bind directly on a view they already have.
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

public final class ItemOqsRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOqsRewardCount;

  private ItemOqsRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOqsRewardCount) {
    this.rootView = rootView;
    this.tvOqsRewardCount = tvOqsRewardCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOqsRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOqsRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_oqs_reward, parent, false);
    // A null parent with attachToParent true throws from addView. The one-argument inflate avoids
    // this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOqsRewardBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the error path can only ever report tv_oqs_reward_count.
    missingId: {
      id = R.id.tv_oqs_reward_count;
      TextView tvOqsRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOqsRewardCount == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOqsRewardBinding((ConstraintLayout) rootView, tvOqsRewardCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
