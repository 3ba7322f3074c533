/*
 * Gives typed, non-null references to seven required children of a ConstraintLayout root: a
 * SleConstraintLayout, a PayItemListView, a SelectCheckView, three TextViews and one plain View.
 * Either inflate overload builds R.layout.commit_order_footer_view2 and passes the root to bind.
 * bind resolves the ids one by one and only then calls the private constructor, so a returned
 * binding always holds all seven views and no partial binding can escape.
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
import cc.topop.sellevan.ui.widget.PayItemListView;
import cc.topop.sellevan.ui.widget.SelectCheckView;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class CommitOrderFooterView2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleConstraintLayout clPostageBg;

  @NonNull
  public final PayItemListView commitOrderPay;

  @NonNull
  public final SelectCheckView sckPostageSelcetCheckView;

  @NonNull
  public final TextView tvRemainStamp;

  @NonNull
  public final TextView tvStampPostageLabel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vTopLine;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private CommitOrderFooterView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SleConstraintLayout clPostageBg, @NonNull PayItemListView commitOrderPay,
      @NonNull SelectCheckView sckPostageSelcetCheckView, @NonNull TextView tvRemainStamp,
      @NonNull TextView tvStampPostageLabel, @NonNull TextView tvTip, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.clPostageBg = clPostageBg;
    this.commitOrderPay = commitOrderPay;
    this.sckPostageSelcetCheckView = sckPostageSelcetCheckView;
    this.tvRemainStamp = tvRemainStamp;
    this.tvStampPostageLabel = tvStampPostageLabel;
    this.tvTip = tvTip;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitOrderFooterView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; addView runs only when attachToParent
   * is true.
   */
  @NonNull
  public static CommitOrderFooterView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commit_order_footer_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order and stop at the first null. If tv_tip is absent, five lookups
   * succeed and the sixth breaks with id set to R.id.tv_tip, so v_top_line is never looked up and
   * the message names tv_tip.
   */
  @NonNull
  public static CommitOrderFooterView2Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_postage_bg;
      SleConstraintLayout clPostageBg = ViewBindings.findChildViewById(rootView, id);
      if (clPostageBg == null) {
        break missingId;
      }

      // This id is camel-case while the others use underscores; each constant has to match the
      // layout exactly or this line fails to compile.
      id = R.id.commitOrderPay;
      PayItemListView commitOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (commitOrderPay == null) {
        break missingId;
      }

      // The constant keeps the layout's double underscore as written; the field name drops the
      // underscores.
      id = R.id.sck__postage_selcet_check_view;
      SelectCheckView sckPostageSelcetCheckView = ViewBindings.findChildViewById(rootView, id);
      if (sckPostageSelcetCheckView == null) {
        break missingId;
      }

      id = R.id.tv_remain_stamp;
      TextView tvRemainStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainStamp == null) {
        break missingId;
      }

      id = R.id.tv_stamp_postage_label;
      TextView tvStampPostageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStampPostageLabel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after
      // every child was found.
      return new CommitOrderFooterView2Binding((ConstraintLayout) rootView, clPostageBg,
          commitOrderPay, sckPostageSelcetCheckView, tvRemainStamp, tvStampPostageLabel, tvTip,
          vTopLine);
    }
    // getResourceName maps the id that broke the block back to its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
