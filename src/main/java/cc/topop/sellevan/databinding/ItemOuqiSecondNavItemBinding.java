/*
 * Binds the item_ouqi_second_nav_item layout, whose root is itself the only view: a TextView
 * exposed both as getRoot() and as tvName.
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

public final class ItemOuqiSecondNavItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemOuqiSecondNavItemBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOuqiSecondNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOuqiSecondNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ouqi_second_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOuqiSecondNavItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here. The casts below would accept null, so without this check a
    // binding whose fields are null could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup, so the root itself must be a TextView; a root of any other type
    // throws ClassCastException here.
    TextView tvName = (TextView) rootView;

    return new ItemOuqiSecondNavItemBinding((TextView) rootView, tvName);
  }
}
