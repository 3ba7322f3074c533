/*
 * Gives typed access to the title bar views in layout_common_title: two TextViews, an ImageView
 * and a nested ConstraintLayout. The inflate overloads inflate the layout and call bind. bind
 * resolves each child by id in a fixed order and then builds the object through the private
 * constructor. The first child it cannot find stops the lookup with an exception, so a returned
 * instance has all four fields set.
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

public final class LayoutCommonTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actiRightTitle;

  @NonNull
  public final TextView actiTitle;

  @NonNull
  public final ImageView backImg;

  /**
   * titleLayout is found by id among the root's descendants, so it is a separate view from the
   * root that getRoot returns, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  private LayoutCommonTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actiRightTitle, @NonNull TextView actiTitle, @NonNull ImageView backImg,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.actiRightTitle = actiRightTitle;
    this.actiTitle = actiTitle;
    this.backImg = backImg;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent is used only to build the root's layout
    // params. The explicit addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Views are checked in the order actiRightTitle, actiTitle, backImg, titleLayout. Only the
    // first missing one is reported; for example, with backImg and titleLayout both absent, the
    // message names backImg.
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

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout.
      return new LayoutCommonTitleBinding((ConstraintLayout) rootView, actiRightTitle, actiTitle,
          backImg, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
