/*
 * Holds typed references to the four text views of the item_recharge_card_detail layout:
 * detailTime, detailType, detailXiao and detailYu. Both inflate methods pass the inflated root to
 * bind. Bind finds each child once and fails with a NullPointerException naming the first id it
 * cannot find, so a returned binding always has every field set.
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

public final class ItemRechargeCardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailTime;

  @NonNull
  public final TextView detailType;

  @NonNull
  public final TextView detailXiao;

  @NonNull
  public final TextView detailYu;

  private ItemRechargeCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailTime, @NonNull TextView detailType, @NonNull TextView detailXiao,
      @NonNull TextView detailYu) {
    this.rootView = rootView;
    this.detailTime = detailTime;
    this.detailType = detailType;
    this.detailXiao = detailXiao;
    this.detailYu = detailYu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView only when asked lets a parent provide layout
    // parameters without attaching the view. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recharge_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as one lookup returns null. id still holds that
    // lookup's value, so the code after the block can name the absent view.
    missingId: {
      id = R.id.detailTime;
      TextView detailTime = ViewBindings.findChildViewById(rootView, id);
      if (detailTime == null) {
        break missingId;
      }

      id = R.id.detailType;
      TextView detailType = ViewBindings.findChildViewById(rootView, id);
      if (detailType == null) {
        break missingId;
      }

      id = R.id.detailXiao;
      TextView detailXiao = ViewBindings.findChildViewById(rootView, id);
      if (detailXiao == null) {
        break missingId;
      }

      id = R.id.detailYu;
      TextView detailYu = ViewBindings.findChildViewById(rootView, id);
      if (detailYu == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so no field of the result is null.
      return new ItemRechargeCardDetailBinding((ConstraintLayout) rootView, detailTime, detailType,
          detailXiao, detailYu);
    }
    // The resource name, for example package:id/detailYu, makes the message show which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
