/*
 * Binds the item_logistics_top_recycleview layout to typed fields: a ConstraintLayout root holding
 * two TextViews, a RoundImageView and a SleConstraintLayout, each found by id. Both inflate
 * overloads build the view tree and pass its root to bind. bind either returns a filled binding or
 * throws, naming the first view it could not find. The constructor is private, so instances come
 * only from inflate or bind, and every field is fixed once built.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class ItemLogisticsTopRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final RoundImageView itemImg;

  @NonNull
  public final SleConstraintLayout itemLayout;

  @NonNull
  public final TextView itemName;

  private ItemLogisticsTopRecycleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCount, @NonNull RoundImageView itemImg,
      @NonNull SleConstraintLayout itemLayout, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemImg = itemImg;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsTopRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsTopRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false and the view is added by hand below, so root is the
    // layout's own root and not the parent. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_logistics_top_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsTopRecycleviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed. For
    // example, if itemCount and itemImg resolve but itemLayout does not, the exception names
    // itemLayout.
    missingId: {
      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.itemImg;
      RoundImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      SleConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException rather than the missing-id error.
      return new ItemLogisticsTopRecycleviewBinding((ConstraintLayout) rootView, itemCount,
          itemImg, itemLayout, itemName);
    }
    // Only reached through a break, so id is the missing view's id, and getResourceName turns it
    // into a readable full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
