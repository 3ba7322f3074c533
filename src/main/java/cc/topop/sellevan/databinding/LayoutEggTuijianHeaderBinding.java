/*
 * Gives typed access to a header layout made of a title TextView and an included layout that has
 * its own binding class. Both inflate overloads inflate the layout resource and pass the result to
 * bind. A caller can also pass an already inflated view straight to bind. bind looks up every
 * required child by id and only then calls the private constructor, so a binding object exists
 * only when all of its views were found.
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

public final class LayoutEggTuijianHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNoDataBinding tuijianEmpty;

  @NonNull
  public final TextView tuijianTitle;

  private LayoutEggTuijianHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataBinding tuijianEmpty, @NonNull TextView tuijianTitle) {
    this.rootView = rootView;
    this.tuijianEmpty = tuijianEmpty;
    this.tuijianTitle = tuijianTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEggTuijianHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEggTuijianHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_egg_tuijian_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEggTuijianHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tuijianEmpty;
      View tuijianEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tuijianEmpty == null) {
        break missingId;
      }
      // The included layout is first found as a plain View and then handed to its own binding's
      // bind, which resolves that layout's children; tuijianEmpty therefore holds a binding
      // object, not a view.
      LayoutNoDataBinding binding_tuijianEmpty = LayoutNoDataBinding.bind(tuijianEmpty);

      id = R.id.tuijianTitle;
      TextView tuijianTitle = ViewBindings.findChildViewById(rootView, id);
      if (tuijianTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type raises
      // ClassCastException here, after both lookups have succeeded.
      return new LayoutEggTuijianHeaderBinding((ConstraintLayout) rootView, binding_tuijianEmpty,
          tuijianTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
