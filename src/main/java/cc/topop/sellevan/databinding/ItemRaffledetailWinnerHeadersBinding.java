/*
 * Binds the row layout R.layout.item_raffledetail_winner_headers to its root ConstraintLayout, an
 * ImageView and a TextView. inflate builds the tree, and bind finds winner_header_img and then
 * winner_header_name. The binding is created only when both exist; otherwise bind throws with the
 * resource name of the first missing id.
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

public final class ItemRaffledetailWinnerHeadersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView winnerHeaderImg;

  @NonNull
  public final TextView winnerHeaderName;

  private ItemRaffledetailWinnerHeadersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView winnerHeaderImg, @NonNull TextView winnerHeaderName) {
    this.rootView = rootView;
    this.winnerHeaderImg = winnerHeaderImg;
    this.winnerHeaderName = winnerHeaderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffledetailWinnerHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffledetailWinnerHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the inflater apply the layout's own params for
    // parent. The return value still stays the row root that bind checks.
    View root = inflater.inflate(R.layout.item_raffledetail_winner_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffledetailWinnerHeadersBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that could not be found.
    int id;
    // If both views are missing, the error reports winner_header_img, since it is checked first
    // and the block exits on the first null.
    missingId: {
      id = R.id.winner_header_img;
      ImageView winnerHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (winnerHeaderImg == null) {
        break missingId;
      }

      id = R.id.winner_header_name;
      TextView winnerHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (winnerHeaderName == null) {
        break missingId;
      }

      return new ItemRaffledetailWinnerHeadersBinding((ConstraintLayout) rootView, winnerHeaderImg,
          winnerHeaderName);
    }
    // Converts the numeric id to its full resource name, so the message reads as a layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
