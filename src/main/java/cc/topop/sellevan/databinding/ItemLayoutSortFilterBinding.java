/*
 * Binds item_layout_sort_filter, a ConstraintLayout holding clPrice, the etPriceMin and etPriceMax
 * EditTexts, a RecyclerView and two TextViews. Construction always goes through bind, reached
 * either directly or from the inflate overloads, and bind requires all six child ids, resolving
 * them in field order and failing on the first absent one. Callers read the public final fields
 * directly; the binding keeps no other state.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemLayoutSortFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final EditText etPriceMax;

  @NonNull
  public final EditText etPriceMin;

  @NonNull
  public final RecyclerView glRecy;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  private ItemLayoutSortFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrice, @NonNull EditText etPriceMax, @NonNull EditText etPriceMin,
      @NonNull RecyclerView glRecy, @NonNull TextView tvMore, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.etPriceMax = etPriceMax;
    this.etPriceMin = etPriceMin;
    this.glRecy = glRecy;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root; addView below then does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSortFilterBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one exit: any null result breaks to the throw, so the constructor is only
    // reached when clPrice, both EditTexts, glRecy, tvMore and tvName were all found.
    missingId: {
      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.et_price_max;
      EditText etPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMax == null) {
        break missingId;
      }

      id = R.id.et_price_min;
      EditText etPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMin == null) {
        break missingId;
      }

      id = R.id.glRecy;
      RecyclerView glRecy = ViewBindings.findChildViewById(rootView, id);
      if (glRecy == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException, but
      // only after all six lookups have succeeded.
      return new ItemLayoutSortFilterBinding((ConstraintLayout) rootView, clPrice, etPriceMax,
          etPriceMin, glRecy, tvMore, tvName);
    }
    // For example, if only tv_more is absent, the first four lookups succeed, id is R.id.tv_more,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
