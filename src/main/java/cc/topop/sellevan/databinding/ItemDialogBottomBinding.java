/*
 * Binds the item_dialog__bottom layout to a cancel text and a RecyclerView of options. inflate
 * builds the tree and calls bind, which looks up both children before building the binding. Unlike
 * the other bindings here, no field aliases the root, so callers reach the root only through
 * getRoot.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemDialogBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id cancle below the root. The name is used as it stands in the layout.
   */
  @NonNull
  public final TextView cancle;

  @NonNull
  public final RecyclerView optionsContainer;

  private ItemDialogBottomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancle,
      @NonNull RecyclerView optionsContainer) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name has two underscores, and that spelling must match the layout file. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_dialog__bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id naming the missing view.
    missingId: {
      // No root cast happens before the lookups. A root that is not a ConstraintLayout fails only
      // at the constructor call, after both lookups succeeded.
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.options_container;
      RecyclerView optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout's root is of another type.
      return new ItemDialogBottomBinding((ConstraintLayout) rootView, cancle, optionsContainer);
    }
    // Names the first missing id. If cancle is absent, options_container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
