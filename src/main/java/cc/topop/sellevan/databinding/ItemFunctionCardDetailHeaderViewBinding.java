/*
 * Holds typed references to the three child views of the item_function_card_detail_header_view
 * layout: two TextViews and a GachaButtonView under a ConstraintLayout root. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id in a
 * fixed order. It returns a binding whose fields are all non-null, or throws a
 * NullPointerException naming the first id it could not find.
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
import cc.topop.sellevan.ui.widget.GachaButtonView;

public final class ItemFunctionCardDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMyBuy;

  @NonNull
  public final GachaButtonView tvToGoGet;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each view exists.
   */
  private ItemFunctionCardDetailHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvMyBuy, @NonNull GachaButtonView tvToGoGet) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvMyBuy = tvMyBuy;
    this.tvToGoGet = tvToGoGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionCardDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout parameters, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionCardDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built for it; attachment is done
    // separately, so the inflater returns the new root rather than the parent, and bind searches
    // the right view. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_function_card_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionCardDetailHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing id. For
      // example, if tv_count is found but tv_my_buy is not, the exception names tv_my_buy and
      // tv_to_go_get is never searched.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_my_buy;
      TextView tvMyBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBuy == null) {
        break missingId;
      }

      id = R.id.tv_to_go_get;
      GachaButtonView tvToGoGet = ViewBindings.findChildViewById(rootView, id);
      if (tvToGoGet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemFunctionCardDetailHeaderViewBinding((ConstraintLayout) rootView, tvCount,
          tvMyBuy, tvToGoGet);
    }
    // getResourceName yields the id in package:type/entry form, so the message shows the XML id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
