/*
 * Binds item_conflatelist to its root ConstraintLayout plus countTv, imgContent, maskTv and
 * nameTv. Every path ends in bind. bind finds the four children in that order, stops at the first
 * one that is missing and throws with its resource name. Otherwise it wraps the root and the four
 * views in a holder whose fields are final.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemConflatelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final RoundImageView imgContent;

  @NonNull
  public final SleTextButton maskTv;

  @NonNull
  public final TextView nameTv;

  /**
   * countTv and nameTv are both TextViews, so swapping them would compile but bind the wrong
   * views. The argument order has to match the call in bind.
   */
  private ItemConflatelistBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countTv,
      @NonNull RoundImageView imgContent, @NonNull SleTextButton maskTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.imgContent = imgContent;
    this.maskTv = maskTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConflatelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConflatelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // parent supplies layout params, and the addView below performs the only attach. attachParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_conflatelist, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConflatelistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Example: with imgContent missing, id holds R.id.imgContent when the block exits. maskTv and
    // nameTv are never searched, and the exception names imgContent.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.imgContent;
      RoundImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.maskTv;
      SleTextButton maskTv = ViewBindings.findChildViewById(rootView, id);
      if (maskTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Casting after the four lookups means a root of the wrong type is reported only when every
      // child is present.
      return new ItemConflatelistBinding((ConstraintLayout) rootView, countTv, imgContent, maskTv,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
