/*
 * Binds the item_pay_layout_recy layout to four typed child view fields plus its ConstraintLayout
 * root. inflate creates the view tree, and bind finds payBottomLine, payIcon, payName and
 * paySelectView in that order before calling the private constructor, or throws naming the first
 * absent id.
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
import cc.topop.sellevan.ui.widget.SelectCheckView;

public final class ItemPayLayoutRecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View payBottomLine;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final TextView payName;

  /**
   * bind casts the view found under R.id.paySelectView to SelectCheckView at the assignment, so a
   * view of a different class under that id throws ClassCastException.
   */
  @NonNull
  public final SelectCheckView paySelectView;

  private ItemPayLayoutRecyBinding(@NonNull ConstraintLayout rootView, @NonNull View payBottomLine,
      @NonNull ImageView payIcon, @NonNull TextView payName,
      @NonNull SelectCheckView paySelectView) {
    this.rootView = rootView;
    this.payBottomLine = payBottomLine;
    this.payIcon = payIcon;
    this.payName = payName;
    this.paySelectView = paySelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayLayoutRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayLayoutRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; adding to it happens below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_layout_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayLayoutRecyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, a layout lacking payName reaches the break with id set to R.id.payName, so
    // paySelectView is never looked up.
    missingId: {
      id = R.id.payBottomLine;
      View payBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (payBottomLine == null) {
        break missingId;
      }

      id = R.id.payIcon;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.payName;
      TextView payName = ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      id = R.id.paySelectView;
      SelectCheckView paySelectView = ViewBindings.findChildViewById(rootView, id);
      if (paySelectView == null) {
        break missingId;
      }

      return new ItemPayLayoutRecyBinding((ConstraintLayout) rootView, payBottomLine, payIcon,
          payName, paySelectView);
    }
    // The exception is a NullPointerException whose message carries the resource name of the
    // stored id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
