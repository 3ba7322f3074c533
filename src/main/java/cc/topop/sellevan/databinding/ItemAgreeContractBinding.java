/*
 * Binds the item_agree_contract layout: a ConstraintLayout root containing a SelectCheckView, a
 * FrameLayout, a TextView and a WebView. The inflate overloads turn the layout into views and call
 * bind. bind looks up the four descendants by ID and stores them in final fields, and getRoot
 * returns the root for the caller to place.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.SelectCheckView;

public final class ItemAgreeContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectCheckView checkAgree;

  @NonNull
  public final FrameLayout flContract;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final WebView wvContract;

  private ItemAgreeContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectCheckView checkAgree, @NonNull FrameLayout flContract,
      @NonNull TextView tvContract, @NonNull WebView wvContract) {
    this.rootView = rootView;
    this.checkAgree = checkAgree;
    this.flContract = flContract;
    this.tvContract = tvContract;
    this.wvContract = wvContract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreeContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgreeContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-derived LayoutParams and leaves
    // attaching to the check below. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_agree_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgreeContractBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order check_agree, fl_contract, tv_contract, wv_contract, and each sets
    // id first. When the block is left early, id is the first missing view; for example, a layout
    // lacking only wv_contract gets past three lookups and reports wv_contract.
    missingId: {
      id = R.id.check_agree;
      SelectCheckView checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.fl_contract;
      FrameLayout flContract = ViewBindings.findChildViewById(rootView, id);
      if (flContract == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.wv_contract;
      WebView wvContract = ViewBindings.findChildViewById(rootView, id);
      if (wvContract == null) {
        break missingId;
      }

      // The binding is built only after all four views resolved. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemAgreeContractBinding((ConstraintLayout) rootView, checkAgree, flContract,
          tvContract, wvContract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
