/*
 * Binds the flea_detail_header_action layout: bind finds con_share, iv_cabinet and sell_guize
 * under a ConstraintLayout root and returns them as typed fields. Both inflate overloads end in
 * bind. A missing view throws a NullPointerException naming its ID, and a view of the wrong class
 * under one of those IDs fails with a cast error.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCabinetView;

public final class FleaDetailHeaderActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView conShare;

  @NonNull
  public final OqsCabinetView ivCabinet;

  @NonNull
  public final ImageView sellGuize;

  private FleaDetailHeaderActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView conShare, @NonNull OqsCabinetView ivCabinet,
      @NonNull ImageView sellGuize) {
    this.rootView = rootView;
    this.conShare = conShare;
    this.ivCabinet = ivCabinet;
    this.sellGuize = sellGuize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleaDetailHeaderActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleaDetailHeaderActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attaching, when asked for, happens on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.flea_detail_header_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleaDetailHeaderActionBinding bind(@NonNull View rootView) {
    // Updated before each of the three lookups so the failure branch names the right view.
    int id;
    missingId: {
      id = R.id.con_share;
      ImageView conShare = ViewBindings.findChildViewById(rootView, id);
      if (conShare == null) {
        break missingId;
      }

      id = R.id.iv_cabinet;
      // The result is assigned to an OqsCabinetView, so a view of another class under this ID
      // throws ClassCastException rather than breaking.
      OqsCabinetView ivCabinet = ViewBindings.findChildViewById(rootView, id);
      if (ivCabinet == null) {
        break missingId;
      }

      id = R.id.sell_guize;
      ImageView sellGuize = ViewBindings.findChildViewById(rootView, id);
      if (sellGuize == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new FleaDetailHeaderActionBinding((ConstraintLayout) rootView, conShare, ivCabinet,
          sellGuize);
    }
    // For example, if sell_guize alone is missing, id equals R.id.sell_guize and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
