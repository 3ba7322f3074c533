/*
 * Wraps an inflated item_coupon_ex layout in an object with typed fields for seven child views.
 * Both inflate methods end in bind, which looks up each child by ID in a fixed order. If any child
 * is missing, bind throws an exception naming the first missing ID instead of returning a partly
 * filled object. The root must be a ConstraintLayout, which is checked only when the object is
 * built.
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

public final class ItemCouponExBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCouponBg;

  /**
   * Declared as plain View, so the right_guide lookup accepts any view type under that ID.
   */
  @NonNull
  public final View rightGuide;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentLabel;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvMaxContent;

  /**
   * Private; instances come only from bind after all seven children are found.
   */
  private ItemCouponExBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCouponBg,
      @NonNull View rightGuide, @NonNull TextView tvContent, @NonNull TextView tvContentLabel,
      @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponType,
      @NonNull TextView tvMaxContent) {
    this.rootView = rootView;
    this.ivCouponBg = ivCouponBg;
    this.rightGuide = rightGuide;
    this.tvContent = tvContent;
    this.tvContentLabel = tvContentLabel;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponType = tvCouponType;
    this.tvMaxContent = tvMaxContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponExBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the root itself; attaching, if asked,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.item_coupon_ex, parent, false);
    // Requires a non-null parent when true, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_content_label is missing, iv_coupon_bg, right_guide and tv_content are found,
   * then id holds R.id.tv_content_label when the break runs.
   */
  @NonNull
  public static ItemCouponExBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check skips the return and reaches the throw with id set to the failing
    // lookup.
    missingId: {
      id = R.id.iv_coupon_bg;
      ImageView ivCouponBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBg == null) {
        break missingId;
      }

      id = R.id.right_guide;
      View rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_label;
      TextView tvContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_max_content;
      TextView tvMaxContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxContent == null) {
        break missingId;
      }

      // Runs only after all seven checks pass; the cast here fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemCouponExBinding((ConstraintLayout) rootView, ivCouponBg, rightGuide, tvContent,
          tvContentLabel, tvCouponDesc, tvCouponType, tvMaxContent);
    }
    // getResourceName gives the full package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
