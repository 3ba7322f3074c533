/*
 * Wraps the item_show_go_share_dialog_tip layout, whose root ConstraintLayout is also exposed as
 * clTip. The binding therefore needs no child lookups and cannot fail for a missing ID.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class ItemShowGoShareDialogTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTip;

  private ItemShowGoShareDialogTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip) {
    this.rootView = rootView;
    this.clTip = clTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowGoShareDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowGoShareDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it; attaching stays a
    // separate addView step.
    View root = inflater.inflate(R.layout.item_show_go_share_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowGoShareDialogTipBinding bind(@NonNull View rootView) {
    // The only check is on the root itself. A non-null root of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clTip and rootView end up as the same object.
    ConstraintLayout clTip = (ConstraintLayout) rootView;

    return new ItemShowGoShareDialogTipBinding((ConstraintLayout) rootView, clTip);
  }
}
