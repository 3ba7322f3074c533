/*
 * Wraps the item_wallet_actions layout, whose root is a single TextView, so bind needs no child
 * lookups.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class ItemWalletActionsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTxt;

  private ItemWalletActionsBinding(@NonNull TextView rootView, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // Returns the same object as tvTxt.
    return rootView;
  }

  @NonNull
  public static ItemWalletActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the parent only supplies layout params here; attaching happens next,
    // and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_wallet_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletActionsBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the text view itself.
    TextView tvTxt = (TextView) rootView;

    // The cast throws ClassCastException when the root is not a TextView.
    return new ItemWalletActionsBinding((TextView) rootView, tvTxt);
  }
}
