/*
 * Binds the row layout R.layout.item_raffledetail_joined_rcy to its root ConstraintLayout and its
 * one ImageView, iv_joined. inflate builds the tree and hands it to bind. bind finds iv_joined and
 * builds the binding, or throws naming that id when the view is absent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemRaffledetailJoinedRcyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJoined;

  private ItemRaffledetailJoinedRcyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivJoined) {
    this.rootView = rootView;
    this.ivJoined = ivJoined;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffledetailJoinedRcyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffledetailJoinedRcyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_raffledetail_joined_rcy, parent, false);
    // Only called when requested; the one-argument inflate passes false, so its null parent never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffledetailJoinedRcyBinding bind(@NonNull View rootView) {
    // Set before the lookup, so the error path after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.iv_joined;
      ImageView ivJoined = ViewBindings.findChildViewById(rootView, id);
      if (ivJoined == null) {
        break missingId;
      }

      return new ItemRaffledetailJoinedRcyBinding((ConstraintLayout) rootView, ivJoined);
    }
    // The message ends with the full resource name of iv_joined, the only id checked here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
