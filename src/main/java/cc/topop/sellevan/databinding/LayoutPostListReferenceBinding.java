/*
 * Binds the reference card shown in a post list item: a ConstraintLayout root with an inner
 * ConstraintLayout, a RoundImageView and two TextViews. Callers get an instance from inflate or
 * bind. Both check that all four children exist by id and throw a NullPointerException with the id
 * name otherwise, so the fields can be used without null checks.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class LayoutPostListReferenceBinding implements ViewBinding {
  /**
   * Returned by getRoot. conReference is looked up among the root's descendants, so the two are
   * different views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conReference;

  /**
   * The lookup result is cast to this type at assignment, so a view of another class under
   * iv_reference_avatar fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final RoundImageView ivReferenceAvatar;

  @NonNull
  public final TextView tvReferencePrice;

  @NonNull
  public final TextView tvReferenceTitle;

  private LayoutPostListReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conReference, @NonNull RoundImageView ivReferenceAvatar,
      @NonNull TextView tvReferencePrice, @NonNull TextView tvReferenceTitle) {
    this.rootView = rootView;
    this.conReference = conReference;
    this.ivReferenceAvatar = ivReferenceAvatar;
    this.tvReferencePrice = tvReferencePrice;
    this.tvReferenceTitle = tvReferenceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostListReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostListReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_post_list_reference, parent, false);
    // If attachToParent is true, parent must be non-null or this call throws NullPointerException
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostListReferenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow con_reference, iv_reference_avatar, tv_reference_price, tv_reference_title;
    // the first that returns null decides the id in the exception.
    missingId: {
      id = R.id.con_reference;
      ConstraintLayout conReference = ViewBindings.findChildViewById(rootView, id);
      if (conReference == null) {
        break missingId;
      }

      id = R.id.iv_reference_avatar;
      RoundImageView ivReferenceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReferenceAvatar == null) {
        break missingId;
      }

      id = R.id.tv_reference_price;
      TextView tvReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReferencePrice == null) {
        break missingId;
      }

      id = R.id.tv_reference_title;
      TextView tvReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceTitle == null) {
        break missingId;
      }

      return new LayoutPostListReferenceBinding((ConstraintLayout) rootView, conReference,
          ivReferenceAvatar, tvReferencePrice, tvReferenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
