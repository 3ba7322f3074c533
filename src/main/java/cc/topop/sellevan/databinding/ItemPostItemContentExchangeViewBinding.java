/*
 * Binds the item_post_item_content_exchange_view layout to an object that exposes its root, a
 * LinearLayout and a caption TextView. The inflate overloads create the view tree and hand its
 * root to bind. bind requires both children by id, checking ll_exchange_list before tv_caption,
 * and throws naming the first one absent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemPostItemContentExchangeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llExchangeList;

  @NonNull
  public final TextView tvCaption;

  private ItemPostItemContentExchangeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llExchangeList, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.llExchangeList = llExchangeList;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemPostItemContentExchangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostItemContentExchangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_item_content_exchange_view, parent, false);
    if (attachToParent) {
      // Adding the root here, instead of letting the inflater attach it, keeps root the layout's
      // own view, which bind casts to ConstraintLayout and stores as the binding's root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostItemContentExchangeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_exchange_list;
      LinearLayout llExchangeList = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeList == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      return new ItemPostItemContentExchangeViewBinding((ConstraintLayout) rootView, llExchangeList,
          tvCaption);
    }
    // getResourceName turns the failing numeric id into a full name of the form package:type/entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
