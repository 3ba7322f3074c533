/*
 * Binds the three views of layout_no_data_lrb_ge (conContentContainer, ivNoData and tvNoData)
 * below a ConstraintLayout root. inflate builds the tree, adds it to a parent if asked, and calls
 * bind. bind resolves the ids in that order and throws NullPointerException naming the first
 * missing one. It shares the iv_no_data and tv_no_data ids with the layout_no_data binding, but it
 * has no con_empty_view or tv_to_go_ohter, so the two bindings cannot stand in for each other.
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

public final class LayoutNoDataLrbGeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conContentContainer;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvNoData;

  private LayoutNoDataLrbGeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conContentContainer, @NonNull ImageView ivNoData,
      @NonNull TextView tvNoData) {
    // Only bind calls this constructor, and only after every lookup has succeeded.
    this.rootView = rootView;
    this.conContentContainer = conContentContainer;
    this.ivNoData = ivNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataLrbGeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataLrbGeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, not parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_no_data_lrb_ge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataLrbGeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if tv_no_data is missing, con_content_container and iv_no_data are found first, id
    // is left at R.id.tv_no_data, and the exception message names that resource.
    missingId: {
      id = R.id.con_content_container;
      ConstraintLayout conContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (conContentContainer == null) {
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

      // The root is cast to ConstraintLayout here, after all three views are found.
      return new LayoutNoDataLrbGeBinding((ConstraintLayout) rootView, conContentContainer,
          ivNoData, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
