/*
 * Wraps the item_recommend_nav layout: five image and text pairs numbered 1 to 5, plus the
 * vCheckInTip view, all under a ConstraintLayout root. inflate builds the view tree and hands it
 * to bind, which resolves every child by id. If any child is absent, bind throws a
 * NullPointerException naming the first absent id. The resulting object keeps final references, so
 * one lookup pass serves every later access.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemRecommendNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(); bind takes it from the root itself rather than
   * searching the children.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ImageView ivNav1;

  @NonNull
  public final ImageView ivNav2;

  @NonNull
  public final ImageView ivNav3;

  @NonNull
  public final ImageView ivNav4;

  @NonNull
  public final ImageView ivNav5;

  @NonNull
  public final TextView tvNav1;

  @NonNull
  public final TextView tvNav2;

  @NonNull
  public final TextView tvNav3;

  @NonNull
  public final TextView tvNav4;

  @NonNull
  public final TextView tvNav5;

  /**
   * Typed as a plain View, so a view of any class with id v_check_in_tip satisfies bind.
   */
  @NonNull
  public final View vCheckInTip;

  private ItemRecommendNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull ImageView ivNav1, @NonNull ImageView ivNav2,
      @NonNull ImageView ivNav3, @NonNull ImageView ivNav4, @NonNull ImageView ivNav5,
      @NonNull TextView tvNav1, @NonNull TextView tvNav2, @NonNull TextView tvNav3,
      @NonNull TextView tvNav4, @NonNull TextView tvNav5, @NonNull View vCheckInTip) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.ivNav1 = ivNav1;
    this.ivNav2 = ivNav2;
    this.ivNav3 = ivNav3;
    this.ivNav4 = ivNav4;
    this.ivNav5 = ivNav5;
    this.tvNav1 = tvNav1;
    this.tvNav2 = tvNav2;
    this.tvNav3 = tvNav3;
    this.tvNav4 = tvNav4;
    this.tvNav5 = tvNav5;
    this.vCheckInTip = vCheckInTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout parameters,
    // and attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendNavBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id error.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      // The eleven lookups run images first, then texts, then the tip view; the first null jumps
      // past the return to the throw.
      id = R.id.iv_nav_1;
      ImageView ivNav1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNav1 == null) {
        break missingId;
      }

      id = R.id.iv_nav_2;
      ImageView ivNav2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNav2 == null) {
        break missingId;
      }

      id = R.id.iv_nav_3;
      ImageView ivNav3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNav3 == null) {
        break missingId;
      }

      id = R.id.iv_nav_4;
      ImageView ivNav4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNav4 == null) {
        break missingId;
      }

      id = R.id.iv_nav_5;
      ImageView ivNav5 = ViewBindings.findChildViewById(rootView, id);
      if (ivNav5 == null) {
        break missingId;
      }

      id = R.id.tv_nav_1;
      TextView tvNav1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNav1 == null) {
        break missingId;
      }

      id = R.id.tv_nav_2;
      TextView tvNav2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNav2 == null) {
        break missingId;
      }

      id = R.id.tv_nav_3;
      TextView tvNav3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNav3 == null) {
        break missingId;
      }

      id = R.id.tv_nav_4;
      TextView tvNav4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNav4 == null) {
        break missingId;
      }

      id = R.id.tv_nav_5;
      TextView tvNav5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNav5 == null) {
        break missingId;
      }

      id = R.id.v_check_in_tip;
      View vCheckInTip = ViewBindings.findChildViewById(rootView, id);
      if (vCheckInTip == null) {
        break missingId;
      }

      return new ItemRecommendNavBinding((ConstraintLayout) rootView, clGroup, ivNav1, ivNav2,
          ivNav3, ivNav4, ivNav5, tvNav1, tvNav2, tvNav3, tvNav4, tvNav5, vCheckInTip);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
