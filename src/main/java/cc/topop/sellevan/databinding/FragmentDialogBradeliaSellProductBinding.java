/*
 * Exposes the views of R.layout.fragment_dialog_bradelia_sell_product as final fields. Either
 * inflate overload creates the tree and hands it to bind. bind resolves the ids one at a time and
 * constructs the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id not found. The fields are fixed at construction, so a
 * binding always refers to the tree it was built from.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

/**
 * Binds R.layout.fragment_dialog_bradelia_sell_product. All ten TextViews, including the one
 * with id line, are required, and the root must be a LinearLayout.
 */
public final class FragmentDialogBradeliaSellProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2msg;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv3msg;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv4msg;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvSellContract;

  /**
   * Private: only bind calls this, after confirming that every argument is non-null.
   */
  private FragmentDialogBradeliaSellProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView line, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv2msg, @NonNull TextView tv3, @NonNull TextView tv3msg,
      @NonNull TextView tv4, @NonNull TextView tv4msg, @NonNull TextView tv5,
      @NonNull TextView tvSellContract) {
    this.rootView = rootView;
    this.line = line;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv2msg = tv2msg;
    this.tv3 = tv3;
    this.tv3msg = tv3msg;
    this.tv4 = tv4;
    this.tv4msg = tv4msg;
    this.tv5 = tv5;
    this.tvSellContract = tvSellContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBradeliaSellProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBradeliaSellProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the inflater from returning the parent instead of the
    // layout root, which bind needs. A supplied parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_bradelia_sell_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBradeliaSellProductBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in the order of the constructor's parameters, and the first null stops the
    // chain. For example, if tv2msg and tv_sell_contract were both missing, the break after tv2msg
    // leaves id at that value and the later lookups never run, so the message names only tv2msg.
    missingId: {
      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv2msg;
      TextView tv2msg = ViewBindings.findChildViewById(rootView, id);
      if (tv2msg == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv3msg;
      TextView tv3msg = ViewBindings.findChildViewById(rootView, id);
      if (tv3msg == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv4msg;
      TextView tv4msg = ViewBindings.findChildViewById(rootView, id);
      if (tv4msg == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_sell_contract;
      TextView tvSellContract = ViewBindings.findChildViewById(rootView, id);
      if (tvSellContract == null) {
        break missingId;
      }

      return new FragmentDialogBradeliaSellProductBinding((LinearLayout) rootView, line, tv1, tv2,
          tv2msg, tv3, tv3msg, tv4, tv4msg, tv5, tvSellContract);
    }
    // Resolves the numeric id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
