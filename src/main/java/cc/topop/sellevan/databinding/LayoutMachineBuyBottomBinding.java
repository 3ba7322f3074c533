/*
 * Binds the layout_machine_buy_bottom layout, an OqsCommonButtonRoundView and two price text views
 * under a ConstraintLayout root, to typed fields. inflate creates the view tree, and bind resolves
 * the three children in a fixed order. The binding is built only when all three are found; a
 * missing one stops binding with a NullPointerException naming its resource. The fields are final,
 * so a binding keeps pointing at the views it was built from.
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
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

public final class LayoutMachineBuyBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView oqsCommitView;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceMachineBuyBottom;

  private LayoutMachineBuyBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView oqsCommitView, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvPriceMachineBuyBottom) {
    this.rootView = rootView;
    this.oqsCommitView = oqsCommitView;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceMachineBuyBottom = tvPriceMachineBuyBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMachineBuyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root comes back detached with
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMachineBuyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout params while still
    // giving bind the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_machine_buy_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMachineBuyBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before the lookup, so after any break the error below can name
    // exactly the view that was missing. For example, a layout lacking only tv_price_label breaks
    // on the second check with id set to that ID.
    missingId: {
      id = R.id.oqs_commit_view;
      OqsCommonButtonRoundView oqsCommitView = ViewBindings.findChildViewById(rootView, id);
      if (oqsCommitView == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_price_machine_buy_bottom;
      TextView tvPriceMachineBuyBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMachineBuyBottom == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new LayoutMachineBuyBottomBinding((ConstraintLayout) rootView, oqsCommitView,
          tvPriceLabel, tvPriceMachineBuyBottom);
    }
    // getResourceName expands the stored numeric id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
