/*
 * Binds the top-of-list item layout, whose only looked-up children are two included layouts, each
 * wrapped in its own binding. inflate creates the view tree and passes its root to bind, which
 * finds both include roots, binds them, and throws with the missing ID if either is absent.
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

/**
 * Holds the root plus the two nested include bindings; nothing in it can change after
 * construction.
 */
public final class ItemPostListTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutItemCommonGeLtBinding includeOqiCommonLtGe;

  @NonNull
  public final LayoutItemCommonGeRtBinding includeOqiCommonRtGe;

  private ItemPostListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemCommonGeLtBinding includeOqiCommonLtGe,
      @NonNull LayoutItemCommonGeRtBinding includeOqiCommonRtGe) {
    this.rootView = rootView;
    this.includeOqiCommonLtGe = includeOqiCommonLtGe;
    this.includeOqiCommonRtGe = includeOqiCommonRtGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it is the returned view; when attaching is requested it is
    // a separate addView call, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostListTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The left include is looked up before the right one, and id always names the view being
      // searched, so the error reports the first one absent.
      id = R.id.include_oqi_common_lt_ge;
      View includeOqiCommonLtGe = ViewBindings.findChildViewById(rootView, id);
      if (includeOqiCommonLtGe == null) {
        break missingId;
      }
      // Binding the include here checks its own required views right away, not on first use.
      LayoutItemCommonGeLtBinding binding_includeOqiCommonLtGe = LayoutItemCommonGeLtBinding.bind(includeOqiCommonLtGe);

      id = R.id.include_oqi_common_rt_ge;
      View includeOqiCommonRtGe = ViewBindings.findChildViewById(rootView, id);
      if (includeOqiCommonRtGe == null) {
        break missingId;
      }
      LayoutItemCommonGeRtBinding binding_includeOqiCommonRtGe = LayoutItemCommonGeRtBinding.bind(includeOqiCommonRtGe);

      // The cast expects a ConstraintLayout root; a different root class in the layout fails here
      // with ClassCastException.
      return new ItemPostListTopBinding((ConstraintLayout) rootView, binding_includeOqiCommonLtGe,
          binding_includeOqiCommonRtGe);
    }
    // Reached only through a break, with id still naming the include that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
