/*
 * Binds the four views of layout_no_data (conEmptyView, ivNoData, tvNoData and tvToGoOhter) below
 * a ConstraintLayout root. Both inflate overloads build the tree without the inflater attaching
 * it, then pass the root to bind. bind looks each id up in turn and throws NullPointerException
 * naming the first one not found, so a returned binding always holds all four views.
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

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conEmptyView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvToGoOhter;

  /**
   * Reached only from bind, after all four views have been found.
   */
  private LayoutNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conEmptyView, @NonNull ImageView ivNoData,
      @NonNull TextView tvNoData, @NonNull TextView tvToGoOhter) {
    this.rootView = rootView;
    this.conEmptyView = conEmptyView;
    this.ivNoData = ivNoData;
    this.tvNoData = tvNoData;
    this.tvToGoOhter = tvToGoOhter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than parent, so bind
    // gets the right view. If attachToParent is true with a null parent, addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if iv_no_data is missing, con_empty_view has already been found, the break leaves
    // id equal to R.id.iv_no_data, and the message ends with that resource's name.
    missingId: {
      id = R.id.con_empty_view;
      ConstraintLayout conEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (conEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // R.id.tv_to_go_ohter must match the id in the layout exactly; renaming it there alone stops
      // this line from compiling.
      id = R.id.tv_to_go_ohter;
      TextView tvToGoOhter = ViewBindings.findChildViewById(rootView, id);
      if (tvToGoOhter == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new LayoutNoDataBinding((ConstraintLayout) rootView, conEmptyView, ivNoData, tvNoData,
          tvToGoOhter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
