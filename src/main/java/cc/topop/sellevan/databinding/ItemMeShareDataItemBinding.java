/*
 * Binds the item_me_share_data_item layout to a holder with a container and two text views.
 * inflate builds the tree and delegates to bind. bind takes the root itself as the container, then
 * looks up tv_text and tv_value, throwing on the first one missing.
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

public final class ItemMeShareDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns the cast root to both, so container and
   * getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvValue;

  private ItemMeShareDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvText, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.container = container;
    this.tvText = tvText;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeShareDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeShareDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so parent only supplies layout parameters. The manual addView
    // below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_me_share_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeShareDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root, not a descendant, so no lookup or null check is needed and it
      // cannot be the reported missing view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
      if (tvText == null) {
        id = R.id.tv_text;
        break missingId;
      }
      TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tv_value);
      if (tvValue == null) {
        id = R.id.tv_value;
        break missingId;
      }
      // The same root appears twice in the argument list, once as rootView and once as container.
      return new ItemMeShareDataItemBinding((ConstraintLayout) rootView, container, tvText,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
