/*
 * Binds the item_offical_attention layout, whose ConstraintLayout root holds a single required
 * ImageView exposed as ivOfficalImage. inflate creates the tree and defers to bind, which fails
 * fast with a NullPointerException naming the resource if that child is absent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemOfficalAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOfficalImage;

  private ItemOfficalAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOfficalImage) {
    this.rootView = rootView;
    this.ivOfficalImage = ivOfficalImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficalAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficalAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as the layout root, which bind
    // needs; attaching is done separately below.
    final View root = inflater.inflate(R.layout.item_offical_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficalAttentionBinding bind(@NonNull View rootView) {
    final int R_id_ivOfficalImage = R.id.iv_offical_image;
    // Returns null rather than throwing when the ID is absent, hence the check below.
    final ImageView ivOfficalImage = ViewBindings.findChildViewById(rootView, R_id_ivOfficalImage);
    if (ivOfficalImage == null) throw missingId(rootView, R_id_ivOfficalImage);

    // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout, for
    // example a root inflated from another layout.
    return new ItemOfficalAttentionBinding((ConstraintLayout) rootView, ivOfficalImage);
  }

  private static NullPointerException missingId(@NonNull View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
