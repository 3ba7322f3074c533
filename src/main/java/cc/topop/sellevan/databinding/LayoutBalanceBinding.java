/*
 * Wraps the balance layout and exposes two image views, a text view, and the root ConstraintLayout
 * itself under a second name. inflate creates the view tree and hands it to bind. bind checks each
 * required child by id and either returns a fully populated binding or throws a
 * NullPointerException naming the first absent id.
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

public final class LayoutBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinLeftImg;

  @NonNull
  public final ImageView coinRightImg;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView mineCoinNum;

  private LayoutBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coinLeftImg,
      @NonNull ImageView coinRightImg, @NonNull ConstraintLayout content,
      @NonNull TextView mineCoinNum) {
    this.rootView = rootView;
    this.coinLeftImg = coinLeftImg;
    this.coinRightImg = coinRightImg;
    this.content = content;
    this.mineCoinNum = mineCoinNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here and applied by the addView below, so the returned root is
    // the inflated view whether or not it is attached.
    View root = inflater.inflate(R.layout.layout_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.coinLeftImg;
      ImageView coinLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (coinLeftImg == null) {
        break missingId;
      }

      id = R.id.coinRightImg;
      ImageView coinRightImg = ViewBindings.findChildViewById(rootView, id);
      if (coinRightImg == null) {
        break missingId;
      }

      // content needs no lookup because the layout's root itself fills it, so it can never be the
      // missing view and id is not updated.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.mineCoinNum;
      TextView mineCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (mineCoinNum == null) {
        break missingId;
      }

      return new LayoutBalanceBinding((ConstraintLayout) rootView, coinLeftImg, coinRightImg,
          content, mineCoinNum);
    }
    // Converts the numeric id to its full resource name, for example one ending in id/mineCoinNum,
    // so the exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
