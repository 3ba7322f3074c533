/*
 * Gives typed access to the views of R.layout.header_layout_recy_2menu: four CardViews, each
 * paired with a RoundImageView. inflate builds the tree and passes its root to bind. bind looks up
 * the eight children card first and then its image, pair by pair, and creates the holder only
 * after all are found. A missing view ends the search at once and is reported by resource name.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class HeaderLayoutRecy2menuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bigCard;

  @NonNull
  public final RoundImageView bigCardImg;

  @NonNull
  public final CardView medCard;

  @NonNull
  public final RoundImageView medCardImg;

  @NonNull
  public final CardView miniCard1;

  @NonNull
  public final RoundImageView miniCard1Img;

  @NonNull
  public final CardView miniCard2;

  @NonNull
  public final RoundImageView miniCard2Img;

  private HeaderLayoutRecy2menuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bigCard, @NonNull RoundImageView bigCardImg, @NonNull CardView medCard,
      @NonNull RoundImageView medCardImg, @NonNull CardView miniCard1,
      @NonNull RoundImageView miniCard1Img, @NonNull CardView miniCard2,
      @NonNull RoundImageView miniCard2Img) {
    this.rootView = rootView;
    this.bigCard = bigCard;
    this.bigCardImg = bigCardImg;
    this.medCard = medCard;
    this.medCardImg = medCardImg;
    this.miniCard1 = miniCard1;
    this.miniCard1Img = miniCard1Img;
    this.miniCard2 = miniCard2;
    this.miniCard2Img = miniCard2Img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutRecy2menuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutRecy2menuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attach is false, and the parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.header_layout_recy_2menu, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutRecy2menuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error reported. If bigCard exists but bigCardImg does not, the break
      // leaves id as R.id.bigCardImg, and the medCard, miniCard1 and miniCard2 pairs are never
      // searched.
      id = R.id.bigCard;
      CardView bigCard = ViewBindings.findChildViewById(rootView, id);
      if (bigCard == null) {
        break missingId;
      }

      id = R.id.bigCardImg;
      RoundImageView bigCardImg = ViewBindings.findChildViewById(rootView, id);
      if (bigCardImg == null) {
        break missingId;
      }

      id = R.id.medCard;
      CardView medCard = ViewBindings.findChildViewById(rootView, id);
      if (medCard == null) {
        break missingId;
      }

      id = R.id.medCardImg;
      RoundImageView medCardImg = ViewBindings.findChildViewById(rootView, id);
      if (medCardImg == null) {
        break missingId;
      }

      id = R.id.miniCard1;
      CardView miniCard1 = ViewBindings.findChildViewById(rootView, id);
      if (miniCard1 == null) {
        break missingId;
      }

      id = R.id.miniCard1Img;
      RoundImageView miniCard1Img = ViewBindings.findChildViewById(rootView, id);
      if (miniCard1Img == null) {
        break missingId;
      }

      id = R.id.miniCard2;
      CardView miniCard2 = ViewBindings.findChildViewById(rootView, id);
      if (miniCard2 == null) {
        break missingId;
      }

      id = R.id.miniCard2Img;
      RoundImageView miniCard2Img = ViewBindings.findChildViewById(rootView, id);
      if (miniCard2Img == null) {
        break missingId;
      }

      // Runs only after all eight lookups returned views. The root is cast to ConstraintLayout
      // here, so a root of another type fails at this point with ClassCastException.
      return new HeaderLayoutRecy2menuBinding((ConstraintLayout) rootView, bigCard, bigCardImg,
          medCard, medCardImg, miniCard1, miniCard1Img, miniCard2, miniCard2Img);
    }
    // Converts the int ID into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
