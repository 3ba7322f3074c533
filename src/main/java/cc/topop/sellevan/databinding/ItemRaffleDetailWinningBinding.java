/*
 * Binds the winners row layout R.layout.item_raffle_detail_winning to its root ConstraintLayout, a
 * RecyclerView and a name TextView. inflate creates the tree and calls bind. bind finds both
 * children by id in order and builds the binding, or throws with the resource name of the first
 * child it could not find.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemRaffleDetailWinningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyWinnerHeaders;

  @NonNull
  public final TextView winnerName;

  private ItemRaffleDetailWinningBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyWinnerHeaders, @NonNull TextView winnerName) {
    this.rootView = rootView;
    this.rcyWinnerHeaders = rcyWinnerHeaders;
    this.winnerName = winnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffleDetailWinningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleDetailWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the value returned is the layout root;
    // attaching happens just below when requested.
    View root = inflater.inflate(R.layout.item_raffle_detail_winning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffleDetailWinningBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that could not be found.
    int id;
    // rcy_winner_headers is checked before winnerName, so if both are absent the error names
    // rcy_winner_headers.
    missingId: {
      id = R.id.rcy_winner_headers;
      RecyclerView rcyWinnerHeaders = ViewBindings.findChildViewById(rootView, id);
      if (rcyWinnerHeaders == null) {
        break missingId;
      }

      id = R.id.winnerName;
      TextView winnerName = ViewBindings.findChildViewById(rootView, id);
      if (winnerName == null) {
        break missingId;
      }

      return new ItemRaffleDetailWinningBinding((ConstraintLayout) rootView, rcyWinnerHeaders,
          winnerName);
    }
    // The numeric id is turned into its full resource name for the message, which is then reported
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
