/*
 * Binds the item_cate_flow_layout layout, whose root is itself a TextView. The binding therefore
 * has no child fields, and getRoot returns the only view. The inflate overloads create that view,
 * and bind wraps it.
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

public final class ItemCateFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCateFlowLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCateFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCateFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cate_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCateFlowLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard. The cast below
    // throws ClassCastException if the root is some other kind of view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCateFlowLayoutBinding((TextView) rootView);
  }
}
