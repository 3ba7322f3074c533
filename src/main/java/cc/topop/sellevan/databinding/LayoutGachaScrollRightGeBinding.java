/*
 * Gives typed access to R.layout.layout_gacha_scroll_right_ge: its ConstraintLayout root, three
 * plain View children, and an included layout wrapped in its own LayoutItemCommonGeRightBinding.
 * Each inflate overload routes through bind, and the private constructor makes bind the only way
 * to get an instance. bind fills the fields in a fixed order and throws a NullPointerException
 * naming the first child ID it cannot find. The root itself needs no lookup.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutGachaScrollRightGeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; the root carries this ID, so bind takes it from a cast
   * instead of finding it among the children.
   */
  @NonNull
  public final ConstraintLayout conRightGeContainer;

  /**
   * A nested binding over the included layout's root, so that layout's children are reached as
   * this binding's fields.
   */
  @NonNull
  public final LayoutItemCommonGeRightBinding includeRightGe;

  @NonNull
  public final View viewGeRightBottomB;

  @NonNull
  public final View viewGeRightBottomL;

  @NonNull
  public final View viewGeRightTop;

  private LayoutGachaScrollRightGeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRightGeContainer,
      @NonNull LayoutItemCommonGeRightBinding includeRightGe, @NonNull View viewGeRightBottomB,
      @NonNull View viewGeRightBottomL, @NonNull View viewGeRightTop) {
    this.rootView = rootView;
    this.conRightGeContainer = conRightGeContainer;
    this.includeRightGe = includeRightGe;
    this.viewGeRightBottomB = viewGeRightBottomB;
    this.viewGeRightBottomL = viewGeRightBottomL;
    this.viewGeRightTop = viewGeRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaScrollRightGeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaScrollRightGeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_gacha_scroll_right_ge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaScrollRightGeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-ID exception.
      ConstraintLayout conRightGeContainer = (ConstraintLayout) rootView;

      id = R.id.include_right_ge;
      View includeRightGe = ViewBindings.findChildViewById(rootView, id);
      if (includeRightGe == null) {
        break missingId;
      }
      // The view found under include_right_ge is handed to the included layout's own bind, and the
      // binding it returns is what this class stores.
      LayoutItemCommonGeRightBinding binding_includeRightGe = LayoutItemCommonGeRightBinding.bind(includeRightGe);

      id = R.id.view_ge_right_bottom_b;
      View viewGeRightBottomB = ViewBindings.findChildViewById(rootView, id);
      if (viewGeRightBottomB == null) {
        break missingId;
      }

      id = R.id.view_ge_right_bottom_l;
      View viewGeRightBottomL = ViewBindings.findChildViewById(rootView, id);
      if (viewGeRightBottomL == null) {
        break missingId;
      }

      id = R.id.view_ge_right_top;
      View viewGeRightTop = ViewBindings.findChildViewById(rootView, id);
      if (viewGeRightTop == null) {
        break missingId;
      }

      return new LayoutGachaScrollRightGeBinding((ConstraintLayout) rootView, conRightGeContainer,
          binding_includeRightGe, viewGeRightBottomB, viewGeRightBottomL, viewGeRightTop);
    }
    // id still holds the ID of the lookup that returned null; for example, it is
    // R.id.view_ge_right_top when only the last check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
