/*
 * Binds the three views of the layout_item_common_ge_b layout to typed fields. inflate builds the
 * tree and passes its root to bind, which looks up lookAll, lookAllBg and lookArrow in that order.
 * It returns a binding once all three are found and throws a NullPointerException naming the first
 * one that is absent.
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

public final class LayoutItemCommonGeBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lookAll;

  @NonNull
  public final SleTextButton lookAllBg;

  @NonNull
  public final ImageView lookArrow;

  private LayoutItemCommonGeBBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lookAll, @NonNull SleTextButton lookAllBg,
      @NonNull ImageView lookArrow) {
    this.rootView = rootView;
    this.lookAll = lookAll;
    this.lookAllBg = lookAllBg;
    this.lookArrow = lookArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it and then added to parent only on request, so the
    // returned root is always the layout's own. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_item_common_ge_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeBBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup ends the block, with id still set to that view. For example, if
    // lookAll is found but lookAllBg is not, id equals R.id.lookAllBg and lookArrow is never
    // searched.
    missingId: {
      id = R.id.lookAll;
      TextView lookAll = ViewBindings.findChildViewById(rootView, id);
      if (lookAll == null) {
        break missingId;
      }

      id = R.id.lookAllBg;
      SleTextButton lookAllBg = ViewBindings.findChildViewById(rootView, id);
      if (lookAllBg == null) {
        break missingId;
      }

      id = R.id.lookArrow;
      ImageView lookArrow = ViewBindings.findChildViewById(rootView, id);
      if (lookArrow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here,
      // after all three children were found.
      return new LayoutItemCommonGeBBinding((ConstraintLayout) rootView, lookAll, lookAllBg,
          lookArrow);
    }
    // This is reached only through a break, so id always refers to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
