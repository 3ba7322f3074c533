/*
 * Binds the pay dialog layout to typed references. The inflate overloads build the view tree from
 * R.layout.layout_pay_dialog and hand its root to bind. bind looks up the card and the
 * RecyclerView and wraps them, with the root, in one object whose fields are final. If a required
 * child is missing, bind throws a NullPointerException naming the absent id, so a holder exists
 * only when every required view was found.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutPayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView payCard;

  @NonNull
  public final RecyclerView payDialogRecy;

  private LayoutPayDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView payCard,
      @NonNull RecyclerView payDialogRecy) {
    this.rootView = rootView;
    this.payCard = payCard;
    this.payDialogRecy = payDialogRecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attaching is
    // done separately below, which is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first miss, so if both children are absent the
    // error names payCard.
    missingId: {
      CardView payCard = ViewBindings.findChildViewById(rootView, R.id.payCard);
      if (payCard == null) {
        id = R.id.payCard;
        break missingId;
      }

      RecyclerView payDialogRecy = ViewBindings.findChildViewById(rootView, R.id.payDialogRecy);
      if (payDialogRecy == null) {
        id = R.id.payDialogRecy;
        break missingId;
      }

      return new LayoutPayDialogBinding((ConstraintLayout) rootView, payCard, payDialogRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
