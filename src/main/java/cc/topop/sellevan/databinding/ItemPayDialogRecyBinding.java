/*
 * Gives typed access to the views of the item_pay_dialog_recy layout, so callers read fields
 * instead of looking up ids. Both inflate overloads build the view tree and pass its root to bind,
 * which is the only caller of the private constructor. bind looks for six required child views in
 * a fixed order and throws on the first one it cannot find, so every instance that exists has all
 * its fields set.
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
import cc.topop.sellevan.ui.widget.SimpleSelectCheckView;

public final class ItemPayDialogRecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineGe;

  @NonNull
  public final TextView noobTipsTv;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final TextView payName;

  @NonNull
  public final TextView payNum;

  @NonNull
  public final SimpleSelectCheckView paySelectView;

  private ItemPayDialogRecyBinding(@NonNull ConstraintLayout rootView, @NonNull View lineGe,
      @NonNull TextView noobTipsTv, @NonNull ImageView payIcon, @NonNull TextView payName,
      @NonNull TextView payNum, @NonNull SimpleSelectCheckView paySelectView) {
    this.rootView = rootView;
    this.lineGe = lineGe;
    this.noobTipsTv = noobTipsTv;
    this.payIcon = payIcon;
    this.payName = payName;
    this.payNum = payNum;
    this.paySelectView = paySelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayDialogRecyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and LayoutInflater has no parent from which to
    // build layout parameters for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayDialogRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it while attach
    // stays false; the attach itself is the addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pay_dialog_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayDialogRecyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tried in alphabetical order of their names; if payIcon and payNum were both absent,
    // id would still hold R.id.payIcon when the block exits, and only payIcon would be reported.
    missingId: {
      id = R.id.line_ge;
      View lineGe = ViewBindings.findChildViewById(rootView, id);
      if (lineGe == null) {
        break missingId;
      }

      id = R.id.noobTipsTv;
      TextView noobTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (noobTipsTv == null) {
        break missingId;
      }

      id = R.id.payIcon;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.payName;
      TextView payName = ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      id = R.id.payNum;
      TextView payNum = ViewBindings.findChildViewById(rootView, id);
      if (payNum == null) {
        break missingId;
      }

      id = R.id.paySelectView;
      SimpleSelectCheckView paySelectView = ViewBindings.findChildViewById(rootView, id);
      if (paySelectView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemPayDialogRecyBinding((ConstraintLayout) rootView, lineGe, noobTipsTv, payIcon,
          payName, payNum, paySelectView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
