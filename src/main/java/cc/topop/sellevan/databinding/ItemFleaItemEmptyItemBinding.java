/*
 * Wraps the item_flea_item_empty_item layout, exposing its ConstraintLayout root twice (through
 * getRoot and as container) plus one RoundImageView found by id; inflate creates the view and
 * hands it to bind, which throws if that child is absent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemFleaItemEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundImageView ivCover;

  private ItemFleaItemEmptyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundImageView ivCover) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFleaItemEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFleaItemEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flea_item_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFleaItemEmptyItemBinding bind(@NonNull View rootView) {
    // Root is cast first, so a wrong root type throws ClassCastException before the child is
    // sought.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // With a single lookup there is no labeled block; the failure path is written inline.
    int id = R.id.iv_cover;
    RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
    if (ivCover == null) {
      // Example: a missing iv_cover gives a message ending in its name in package:id/iv_cover
      // form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemFleaItemEmptyItemBinding((ConstraintLayout) rootView, container, ivCover);
  }
}
