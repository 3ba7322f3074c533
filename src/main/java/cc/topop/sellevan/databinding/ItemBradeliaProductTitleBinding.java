/*
 * Wraps R.layout.item_bradelia_product_title, whose root is the title text view itself, so bind
 * does no child lookup. inflate builds the view detached and optionally adds it to parent before
 * handing it to bind. bind casts that single root into both fields of the binding.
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

/**
 * The layout's root is a lone TextView, so getRoot and tvBradeliaTitle are the same object.
 */
public final class ItemBradeliaProductTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBradeliaTitle;

  private ItemBradeliaProductTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvBradeliaTitle) {
    this.rootView = rootView;
    this.tvBradeliaTitle = tvBradeliaTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBradeliaProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBradeliaProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_bradelia_product_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBradeliaProductTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before either cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here. This binding has no missing-ID
    // path.
    TextView tvBradeliaTitle = (TextView) rootView;

    return new ItemBradeliaProductTitleBinding((TextView) rootView, tvBradeliaTitle);
  }
}
