/*
 * Binds the sort_ele_textview layout, whose entire tree is a single TextView, so no child lookups
 * are needed. inflate creates that view and bind wraps it, with the root and sortItemTv being the
 * same object.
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

public final class SortEleTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sortItemTv;

  private SortEleTextviewBinding(@NonNull TextView rootView, @NonNull TextView sortItemTv) {
    this.rootView = rootView;
    this.sortItemTv = sortItemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SortEleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortEleTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the TextView itself. Attaching through addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sort_ele_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortEleTextviewBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because this bind has no child lookup that would fail on
    // its own. A null root gets a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the text view, so this cast throws ClassCastException if the layout's root
    // is some other type.
    TextView sortItemTv = (TextView) rootView;

    return new SortEleTextviewBinding((TextView) rootView, sortItemTv);
  }
}
