/*
 * Holds references to the views of item_logistic_view: the ConstraintLayout root plus twelve
 * children found by id, namely three SleTextButtons, two ImageViews, two TextViews, a nested
 * ConstraintLayout and four plain Views. The inflate overloads build the tree and pass it to bind,
 * and bind may also be given a view inflated elsewhere. bind resolves the twelve ids one after
 * another and returns an instance only when each is present, so every public field is non-null.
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

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemLogisticViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton bottomBg;

  @NonNull
  public final ImageView ivGreen;

  @NonNull
  public final ImageView ivOrange;

  /**
   * Kept separately from getRoot(): it is resolved by id like the other children rather than taken
   * from the root view.
   */
  @NonNull
  public final ConstraintLayout logisticRootView;

  @NonNull
  public final SleTextButton middleBg;

  @NonNull
  public final SleTextButton topBg;

  /**
   * Declared as a plain View, so only View methods are available without a cast; the same holds
   * for the other three View fields.
   */
  @NonNull
  public final View topline;

  @NonNull
  public final TextView tvAddressMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBottomGe;

  @NonNull
  public final View viewLeftBottomLine;

  @NonNull
  public final View viewLeftTopLine;

  private ItemLogisticViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton bottomBg, @NonNull ImageView ivGreen, @NonNull ImageView ivOrange,
      @NonNull ConstraintLayout logisticRootView, @NonNull SleTextButton middleBg,
      @NonNull SleTextButton topBg, @NonNull View topline, @NonNull TextView tvAddressMsg,
      @NonNull TextView tvTime, @NonNull View viewBottomGe, @NonNull View viewLeftBottomLine,
      @NonNull View viewLeftTopLine) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.ivGreen = ivGreen;
    this.ivOrange = ivOrange;
    this.logisticRootView = logisticRootView;
    this.middleBg = middleBg;
    this.topBg = topBg;
    this.topline = topline;
    this.tvAddressMsg = tvAddressMsg;
    this.tvTime = tvTime;
    this.viewBottomGe = viewBottomGe;
    this.viewLeftBottomLine = viewLeftBottomLine;
    this.viewLeftTopLine = viewLeftTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root; with a non-null parent, the root
    // still receives layout parameters from it.
    View root = inflater.inflate(R.layout.item_logistic_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null; the one-argument
      // overload avoids this because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticViewBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups share this labeled block; a null from any of them breaks out before the
    // constructor, so a partially bound instance is never created.
    missingId: {
      id = R.id.bottomBg;
      SleTextButton bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.iv_green;
      ImageView ivGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.iv_orange;
      ImageView ivOrange = ViewBindings.findChildViewById(rootView, id);
      if (ivOrange == null) {
        break missingId;
      }

      id = R.id.logistic_root_view;
      ConstraintLayout logisticRootView = ViewBindings.findChildViewById(rootView, id);
      if (logisticRootView == null) {
        break missingId;
      }

      id = R.id.middleBg;
      SleTextButton middleBg = ViewBindings.findChildViewById(rootView, id);
      if (middleBg == null) {
        break missingId;
      }

      id = R.id.topBg;
      SleTextButton topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topline;
      View topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.tv_address_msg;
      TextView tvAddressMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      id = R.id.view_left_bottom_line;
      View viewLeftBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftBottomLine == null) {
        break missingId;
      }

      id = R.id.view_left_top_line;
      View viewLeftTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftTopLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order; the
      // root cast requires a ConstraintLayout root and otherwise throws ClassCastException.
      return new ItemLogisticViewBinding((ConstraintLayout) rootView, bottomBg, ivGreen, ivOrange,
          logisticRootView, middleBg, topBg, topline, tvAddressMsg, tvTime, viewBottomGe,
          viewLeftBottomLine, viewLeftTopLine);
    }
    // Example: if iv_orange is absent, bottomBg and iv_green resolve, id is set to R.id.iv_orange,
    // the break lands here and the exception message ends with that id's resource name; later ids
    // such as tv_time are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
