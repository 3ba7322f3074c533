/*
 * Exposes four child views of the item_experence2 layout as typed fields. inflate creates the view
 * tree and calls bind. bind checks in order for the state image, the prize container, the text and
 * the bottom view. It returns a holder only when all four exist, and otherwise throws for the
 * first one that is absent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemExperence2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOkState;

  /**
   * A LinearLayout that callers can fill with child views, for example rows built from another
   * binding.
   */
  @NonNull
  public final LinearLayout llPrizeContainer;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final View viewBottomGe;

  private ItemExperence2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOkState,
      @NonNull LinearLayout llPrizeContainer, @NonNull TextView tvVip,
      @NonNull View viewBottomGe) {
    this.rootView = rootView;
    this.ivOkState = ivOkState;
    this.llPrizeContainer = llPrizeContainer;
    this.tvVip = tvVip;
    this.viewBottomGe = viewBottomGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExperence2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExperence2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params. Attaching
    // is done by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_experence2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExperence2Binding bind(@NonNull View rootView) {
    int id;
    // A labelled block stands in for nested ifs. Any null lookup jumps past the return with id
    // naming the failed view.
    missingId: {
      id = R.id.iv_ok_state;
      ImageView ivOkState = ViewBindings.findChildViewById(rootView, id);
      if (ivOkState == null) {
        break missingId;
      }

      // Reached only if iv_ok_state was found. Example: if both this view and tv_vip were missing,
      // only ll_prize_container would be reported.
      id = R.id.ll_prize_container;
      LinearLayout llPrizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPrizeContainer == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, so a root of another type fails after all
      // four lookups succeed.
      return new ItemExperence2Binding((ConstraintLayout) rootView, ivOkState, llPrizeContainer,
          tvVip, viewBottomGe);
    }
    // Converts the id kept from the failed step into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
