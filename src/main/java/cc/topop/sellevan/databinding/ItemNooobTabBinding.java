/*
 * Binds the item_nooob_tab layout, which holds one image and one name text under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds iv_tab_value, then tv_tab_name, and returns the holder only when both exist.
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

public final class ItemNooobTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabValue;

  @NonNull
  public final TextView tvTabName;

  private ItemNooobTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTabValue,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivTabValue = ivTabValue;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNooobTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNooobTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true. A null
    // parent in that case fails at addView.
    View root = inflater.inflate(R.layout.item_nooob_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNooobTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_tab_value;
      ImageView ivTabValue = ViewBindings.findChildViewById(rootView, id);
      if (ivTabValue == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-ConstraintLayout root throws ClassCastException
      // even though both children were found.
      return new ItemNooobTabBinding((ConstraintLayout) rootView, ivTabValue, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
