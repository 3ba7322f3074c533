/*
 * Gives typed access to the three child views of the dialog_fragment_noob_tip layout, whose root
 * must be a ConstraintLayout. The inflate methods create the tree and call bind. bind finds
 * imgposi, iv_close and topimg by id in that order and throws, naming the first one missing.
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

public final class DialogFragmentNoobTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imgposi;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView topimg;

  private DialogFragmentNoobTipBinding(@NonNull ConstraintLayout rootView, @NonNull View imgposi,
      @NonNull ImageView ivClose, @NonNull ImageView topimg) {
    this.rootView = rootView;
    this.imgposi = imgposi;
    this.ivClose = ivClose;
    this.topimg = topimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNoobTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned unplaced, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNoobTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root only; the add, if any, follows.
    View root = inflater.inflate(R.layout.dialog_fragment_noob_tip, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNoobTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // A null lookup breaks out with id naming the missing view; the return runs only when all
    // three were found.
    missingId: {
      id = R.id.imgposi;
      View imgposi = ViewBindings.findChildViewById(rootView, id);
      if (imgposi == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.topimg;
      ImageView topimg = ViewBindings.findChildViewById(rootView, id);
      if (topimg == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws a ClassCastException.
      return new DialogFragmentNoobTipBinding((ConstraintLayout) rootView, imgposi, ivClose,
          topimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
