/*
 * Holds typed references to the item_post_item_content_view layout's root, an ImageView, a
 * RecyclerView and a caption TextView. Callers either inflate the layout or pass an existing view
 * to bind. bind checks iv_cert, recy_data and tv_caption in that order and either returns the full
 * binding or throws a NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

/**
 * This class sets no adapter or layout manager on recyData; that is left to whoever uses the
 * binding.
 */
public final class ItemPostItemContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final TextView tvCaption;

  private ItemPostItemContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCert, @NonNull RecyclerView recyData, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.ivCert = ivCert;
    this.recyData = recyData;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostItemContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostItemContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but never attached by the inflater, so the
    // returned view is always the layout's root.
    View root = inflater.inflate(R.layout.item_post_item_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostItemContentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cert;
      // A null result ends the block at once with id left at R.id.iv_cert, and the two later
      // lookups are skipped.
      ImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      return new ItemPostItemContentViewBinding((ConstraintLayout) rootView, ivCert, recyData,
          tvCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so bind's @NonNull result always
    // holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
