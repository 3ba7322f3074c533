/*
 * Binds the item_simple_box layout to typed view references. The inflate methods build the view
 * tree from that layout and hand its root to bind. bind looks up eight child views by ID and wraps
 * them, with the root, in one immutable holder. Callers get either a complete binding or an
 * exception, never a partly filled object. Lookups run in a fixed order and stop at the first view
 * that is absent.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemSimpleBoxBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout, so a layout
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleMe;

  @NonNull
  public final ConstraintLayout ivBg;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final View ivContentMask;

  @NonNull
  public final View ivContentStroke;

  @NonNull
  public final ImageView ivItemTip;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductTitleShowTip;

  /**
   * Private, so instances come only from bind, which passes every argument already checked for
   * null.
   */
  private ItemSimpleBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleMe, @NonNull ConstraintLayout ivBg,
      @NonNull RoundImageView ivContent, @NonNull View ivContentMask,
      @NonNull View ivContentStroke, @NonNull ImageView ivItemTip,
      @NonNull TextView tvProductName, @NonNull TextView tvProductTitleShowTip) {
    this.rootView = rootView;
    this.clTitleMe = clTitleMe;
    this.ivBg = ivBg;
    this.ivContent = ivContent;
    this.ivContentMask = ivContentMask;
    this.ivContentStroke = ivContentStroke;
    this.ivItemTip = ivItemTip;
    this.tvProductName = tvProductName;
    this.tvProductTitleShowTip = tvProductTitleShowTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent build layout params
    // from the root's layout attributes, while adding the view stays under this method's control.
    View root = inflater.inflate(R.layout.item_simple_box, parent, false);
    // parent must be non-null on this path. The view is added before bind runs, so it is already
    // in the hierarchy when its children are looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return. id still holds the ID that
    // failed, so the error names it. For example, if cl_title_me is found but iv_bg is not, id
    // equals R.id.iv_bg when the throw below runs.
    missingId: {
      id = R.id.cl_title_me;
      ConstraintLayout clTitleMe = ViewBindings.findChildViewById(rootView, id);
      if (clTitleMe == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ConstraintLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_content_mask;
      View ivContentMask = ViewBindings.findChildViewById(rootView, id);
      if (ivContentMask == null) {
        break missingId;
      }

      id = R.id.iv_content_stroke;
      View ivContentStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivContentStroke == null) {
        break missingId;
      }

      id = R.id.iv_item_tip;
      ImageView ivItemTip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTip == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_title_show_tip;
      TextView tvProductTitleShowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitleShowTip == null) {
        break missingId;
      }

      return new ItemSimpleBoxBinding((ConstraintLayout) rootView, clTitleMe, ivBg, ivContent,
          ivContentMask, ivContentStroke, ivItemTip, tvProductName, tvProductTitleShowTip);
    }
    // getResourceName turns the integer ID into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
