/*
 * Binds the item_points_store layout: a container, a RecyclerView of products and two text views
 * under a ConstraintLayout root. The inflate overloads create the row and pass it to bind. bind
 * resolves the four children in fixed order and throws a NullPointerException naming the first one
 * absent, so a returned binding has every field set.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemPointsStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A distinct child found by id among rootView's children, unlike the root. It has its own view,
   * not a second reference to the root.
   */
  @NonNull
  public final ConstraintLayout conItemContainer;

  /**
   * Holds only the list view. Its adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView recyProducts;

  @NonNull
  public final TextView tvPointsStoreSeeMore;

  @NonNull
  public final TextView tvVipOnly;

  private ItemPointsStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItemContainer, @NonNull RecyclerView recyProducts,
      @NonNull TextView tvPointsStoreSeeMore, @NonNull TextView tvVipOnly) {
    this.rootView = rootView;
    this.conItemContainer = conItemContainer;
    this.recyProducts = recyProducts;
    this.tvPointsStoreSeeMore = tvPointsStoreSeeMore;
    this.tvVipOnly = tvVipOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind searches the row. A manual
    // addView follows only on request, with a non-null parent.
    View root = inflater.inflate(R.layout.item_points_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.con_item_container;
      ConstraintLayout conItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (conItemContainer == null) {
        break missingId;
      }

      // Checked after the container. If both are missing, the message names con_item_container.
      id = R.id.recy_products;
      RecyclerView recyProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyProducts == null) {
        break missingId;
      }

      id = R.id.tv_points_store_see_more;
      TextView tvPointsStoreSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsStoreSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_vip_only;
      TextView tvVipOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOnly == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException for
      // any other root type.
      return new ItemPointsStoreBinding((ConstraintLayout) rootView, conItemContainer, recyProducts,
          tvPointsStoreSeeMore, tvVipOnly);
    }
    // id still holds the last attempted lookup. For example, a missing tv_vip_only after three
    // successful lookups yields a message naming tv_vip_only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
