/*
 * Binds the item_oqi_detail_related_title layout, whose only required child is the title TextView.
 * inflate builds the tree and bind resolves that one view, throwing with its resource name if it
 * is absent.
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

public final class ItemOqiDetailRelatedTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOqiDetailRelatedTitle;

  private ItemOqiDetailRelatedTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOqiDetailRelatedTitle) {
    this.rootView = rootView;
    this.tvOqiDetailRelatedTitle = tvOqiDetailRelatedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOqiDetailRelatedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOqiDetailRelatedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only on request. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_oqi_detail_related_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOqiDetailRelatedTitleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // If the title is missing, id still holds this value, so the message after the block names
      // tv_oqi_detail_related_title.
      id = R.id.tv_oqi_detail_related_title;
      TextView tvOqiDetailRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOqiDetailRelatedTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws a
      // ClassCastException.
      return new ItemOqiDetailRelatedTitleBinding((ConstraintLayout) rootView,
          tvOqiDetailRelatedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
