/*
 * Binds the activity_root_layout layout, whose root is a LinearLayout, to seven required children.
 * These are two TextViews, two RelativeLayouts, an ImageView, a FrameLayout and a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind checks each id in
 * declaration order and throws NullPointerException with the resource name of the first one
 * missing. Every field is final and set once.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ActivityRootLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actiRightTitle;

  @NonNull
  public final TextView actiTitle;

  @NonNull
  public final RelativeLayout actionLeftLayout;

  @NonNull
  public final RelativeLayout actionRightLayout;

  @NonNull
  public final ImageView backImg;

  /**
   * Found by id beneath the root, so despite its name it is a different object from rootView and
   * from getRoot().
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The constructor is private so that every instance has passed bind's checks.
   */
  private ActivityRootLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actiRightTitle, @NonNull TextView actiTitle,
      @NonNull RelativeLayout actionLeftLayout, @NonNull RelativeLayout actionRightLayout,
      @NonNull ImageView backImg, @NonNull FrameLayout rootLayout,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.actiRightTitle = actiRightTitle;
    this.actiTitle = actiTitle;
    this.actionLeftLayout = actionLeftLayout;
    this.actionRightLayout = actionRightLayout;
    this.backImg = backImg;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, with a narrower type than the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater, and attaching is done by addView.
   * If attachToParent is true, parent must be non-null, and the root stays attached even if bind
   * then throws.
   */
  @NonNull
  public static ActivityRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run from actiRightTitle to titleLayout. For example, if actionLeftLayout and backImg
    // are both absent, actionLeftLayout is the one reported.
    missingId: {
      id = R.id.actiRightTitle;
      TextView actiRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (actiRightTitle == null) {
        break missingId;
      }

      id = R.id.actiTitle;
      TextView actiTitle = ViewBindings.findChildViewById(rootView, id);
      if (actiTitle == null) {
        break missingId;
      }

      id = R.id.actionLeftLayout;
      RelativeLayout actionLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftLayout == null) {
        break missingId;
      }

      id = R.id.actionRightLayout;
      RelativeLayout actionRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionRightLayout == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven lookups succeed. If the root is some
      // other view type, ClassCastException is thrown here.
      return new ActivityRootLayoutBinding((LinearLayout) rootView, actiRightTitle, actiTitle,
          actionLeftLayout, actionRightLayout, backImg, rootLayout, titleLayout);
    }
    // id holds the id of the first missing view. Its resource name, such as "…:id/backImg",
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
