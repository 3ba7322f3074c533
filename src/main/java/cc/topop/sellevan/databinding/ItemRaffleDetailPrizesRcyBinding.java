/*
 * Binds the list row layout R.layout.item_raffle_detail_prizes_rcy to its root ConstraintLayout
 * and three child views: a round button, a round image and a name label. inflate builds the view
 * tree and passes it to bind. bind looks the three ids up in order and either constructs the
 * binding or throws, naming the first id that is missing.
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
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemRaffleDetailPrizesRcyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView buyPrizes;

  @NonNull
  public final RoundImageView prizesImg;

  @NonNull
  public final TextView prizesName;

  private ItemRaffleDetailPrizesRcyBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView buyPrizes, @NonNull RoundImageView prizesImg,
      @NonNull TextView prizesName) {
    this.rootView = rootView;
    this.buyPrizes = buyPrizes;
    this.prizesImg = prizesImg;
    this.prizesName = prizesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffleDetailPrizesRcyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleDetailPrizesRcyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // still returning the row root itself. The addView below does the attaching when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_raffle_detail_prizes_rcy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffleDetailPrizesRcyBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that could not be found.
    int id;
    // Lookups run buy_prizes, prizes_img, prizes_name, and the first null jumps past the
    // constructor with id left on that view. A row missing both the image and the name therefore
    // reports prizes_img.
    missingId: {
      id = R.id.buy_prizes;
      OqsCommonButtonRoundView buyPrizes = ViewBindings.findChildViewById(rootView, id);
      if (buyPrizes == null) {
        break missingId;
      }

      id = R.id.prizes_img;
      RoundImageView prizesImg = ViewBindings.findChildViewById(rootView, id);
      if (prizesImg == null) {
        break missingId;
      }

      id = R.id.prizes_name;
      TextView prizesName = ViewBindings.findChildViewById(rootView, id);
      if (prizesName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new ItemRaffleDetailPrizesRcyBinding((ConstraintLayout) rootView, buyPrizes, prizesImg,
          prizesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
