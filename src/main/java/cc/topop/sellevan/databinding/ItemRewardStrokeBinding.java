/*
 * Wraps the item_reward_stroke layout, whose root is itself a StrokeTextView, so the binding holds
 * just that one view. Both inflate overloads create the view and hand it to bind, which casts it
 * and builds the instance.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.StrokeTextView;

public final class ItemRewardStrokeBinding implements ViewBinding {
  @NonNull
  private final StrokeTextView rootView;

  @NonNull
  public final StrokeTextView tvConfirmTxt;

  private ItemRewardStrokeBinding(@NonNull StrokeTextView rootView,
      @NonNull StrokeTextView tvConfirmTxt) {
    this.rootView = rootView;
    this.tvConfirmTxt = tvConfirmTxt;
  }

  @Override
  @NonNull
  public StrokeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params for the root, but attaching is done
    // separately below. Passing attachToParent true with a null parent therefore throws at
    // addView.
    View root = inflater.inflate(R.layout.item_reward_stroke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardStrokeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than StrokeTextView throws ClassCastException here.
    StrokeTextView tvConfirmTxt = (StrokeTextView) rootView;

    return new ItemRewardStrokeBinding((StrokeTextView) rootView, tvConfirmTxt);
  }
}
