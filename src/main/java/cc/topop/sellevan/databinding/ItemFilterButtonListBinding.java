package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.button.SleTextButton;

/**
 * Binds the item_filter_button_list layout, whose root is itself the button, so no child lookups
 * are made. bind checks for null, casts the root and uses that one object for both getRoot and
 * filterItemButton.
 */
public final class ItemFilterButtonListBinding implements ViewBinding {
  @NonNull
  private final SleTextButton rootView;

  /**
   * The same object as rootView; it is kept so callers can reach the button by name.
   */
  @NonNull
  public final SleTextButton filterItemButton;

  private ItemFilterButtonListBinding(@NonNull SleTextButton rootView,
      @NonNull SleTextButton filterItemButton) {
    this.rootView = rootView;
    this.filterItemButton = filterItemButton;
  }

  @Override
  @NonNull
  public SleTextButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterButtonListBinding bind(@NonNull View rootView) {
    // An explicit null check, because there is no child lookup that would report a missing view. A
    // null root throws here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout root is not a SleTextButton.
    SleTextButton filterItemButton = (SleTextButton) rootView;

    return new ItemFilterButtonListBinding((SleTextButton) rootView, filterItemButton);
  }
}
