/*
 * Binds the special_view layout: a ConstraintLayout root holding left and right RoundImageViews,
 * two TextViews, and four plain Views, one dark and one light at the bottom of each side. inflate
 * creates the tree and forwards it to bind. bind casts the root, finds the eight children by id in
 * a fixed order and throws naming the first one missing. The container field is the root itself,
 * so rootView and container refer to one object.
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

public final class SpecialViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public container field holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root in bind, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundImageView ivLeft;

  @NonNull
  public final RoundImageView ivRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View vLeftBottomDark;

  @NonNull
  public final View vLeftBottomLight;

  @NonNull
  public final View vRightBottomDark;

  @NonNull
  public final View vRightBottomLight;

  /**
   * Private and called only from bind after all eight lookups succeed, so every field is non-null.
   */
  private SpecialViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundImageView ivLeft,
      @NonNull RoundImageView ivRight, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull View vLeftBottomDark, @NonNull View vLeftBottomLight,
      @NonNull View vRightBottomDark, @NonNull View vRightBottomLight) {
    this.rootView = rootView;
    this.container = container;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.vLeftBottomDark = vLeftBottomDark;
    this.vLeftBottomLight = vLeftBottomLight;
    this.vRightBottomDark = vRightBottomDark;
    this.vRightBottomLight = vRightBottomLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; parent is otherwise used only for
    // the root's layout params.
    View root = inflater.inflate(R.layout.special_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break carries control past the return to the throw, with id left at the lookup that found
    // nothing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Order matters for the error. If iv_left is found and iv_right is not, the exception names
      // iv_right and the text and bottom views are never searched.
      id = R.id.iv_left;
      RoundImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      RoundImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The four bottom views are typed as plain View, so a view of any class under these ids is
      // accepted.
      id = R.id.v_left_bottom_dark;
      View vLeftBottomDark = ViewBindings.findChildViewById(rootView, id);
      if (vLeftBottomDark == null) {
        break missingId;
      }

      id = R.id.v_left_bottom_light;
      View vLeftBottomLight = ViewBindings.findChildViewById(rootView, id);
      if (vLeftBottomLight == null) {
        break missingId;
      }

      id = R.id.v_right_bottom_dark;
      View vRightBottomDark = ViewBindings.findChildViewById(rootView, id);
      if (vRightBottomDark == null) {
        break missingId;
      }

      id = R.id.v_right_bottom_light;
      View vRightBottomLight = ViewBindings.findChildViewById(rootView, id);
      if (vRightBottomLight == null) {
        break missingId;
      }

      // rootView is cast again here; it passes, because the same cast already succeeded at the top
      // of the block.
      return new SpecialViewBinding((ConstraintLayout) rootView, container, ivLeft, ivRight, tvLeft,
          tvRight, vLeftBottomDark, vLeftBottomLight, vRightBottomDark, vRightBottomLight);
    }
    // Reached only by a break, so id is always one of the eight child ids and never left unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
