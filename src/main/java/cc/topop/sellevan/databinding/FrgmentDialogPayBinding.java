/*
 * Gives typed access to the views of R.layout.frgment_dialog_pay, whose root is a
 * ConstraintLayout. inflate builds the tree and passes the root to bind. bind requires five
 * children, among them a RecyclerView and an OqsCommonButtonView, and searches for them in a fixed
 * order. It constructs the holder only if all are present and otherwise throws with the first
 * missing resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonView;

public final class FrgmentDialogPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPayClose;

  @NonNull
  public final ConstraintLayout payContent;

  @NonNull
  public final RecyclerView payRecyView;

  @NonNull
  public final OqsCommonButtonView tvPay;

  @NonNull
  public final TextView tvPayTypeSelect;

  private FrgmentDialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPayClose,
      @NonNull ConstraintLayout payContent, @NonNull RecyclerView payRecyView,
      @NonNull OqsCommonButtonView tvPay, @NonNull TextView tvPayTypeSelect) {
    this.rootView = rootView;
    this.ivPayClose = ivPayClose;
    this.payContent = payContent;
    this.payRecyView = payRecyView;
    this.tvPay = tvPay;
    this.tvPayTypeSelect = tvPayTypeSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgmentDialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgmentDialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, which is what bind must receive.
    // Attaching happens by hand just after.
    View root = inflater.inflate(R.layout.frgment_dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgmentDialogPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the share bindings, no field aliases the root, so the first lookup is a real child
      // search. A null from any lookup jumps straight to the error path.
      id = R.id.iv_pay_close;
      ImageView ivPayClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPayClose == null) {
        break missingId;
      }

      id = R.id.payContent;
      ConstraintLayout payContent = ViewBindings.findChildViewById(rootView, id);
      if (payContent == null) {
        break missingId;
      }

      id = R.id.payRecyView;
      RecyclerView payRecyView = ViewBindings.findChildViewById(rootView, id);
      if (payRecyView == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      OqsCommonButtonView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_select;
      TextView tvPayTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeSelect == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five lookups succeed, so a root of
      // another type fails here with ClassCastException rather than earlier.
      return new FrgmentDialogPayBinding((ConstraintLayout) rootView, ivPayClose, payContent,
          payRecyView, tvPay, tvPayTypeSelect);
    }
    // id still holds the last attempted ID. For example, if payRecyView is absent, the message
    // names payRecyView, and tv_pay and tv_pay_type_select were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
