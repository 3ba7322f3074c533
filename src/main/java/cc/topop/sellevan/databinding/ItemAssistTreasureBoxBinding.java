/*
 * Binds the item_assist_treasure_box layout, whose ConstraintLayout root is exposed both through
 * getRoot and as clBoxContainer. The inflate overloads produce the view tree and pass its root to
 * bind. bind casts the root, then resolves iv_box, iv_box_bg, tv_assist_value and tv_status in
 * that order. Any missing descendant aborts with a NullPointerException naming it, so a returned
 * binding always has all six references set.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemAssistTreasureBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView; bind assigns it by a cast rather than finding it
   * by ID.
   */
  @NonNull
  public final ConstraintLayout clBoxContainer;

  @NonNull
  public final ImageView ivBox;

  /**
   * This is declared as RoundImageView, so the view under iv_box_bg must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivBoxBg;

  @NonNull
  public final TextView tvAssistValue;

  @NonNull
  public final TextView tvStatus;

  private ItemAssistTreasureBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBoxContainer, @NonNull ImageView ivBox,
      @NonNull RoundImageView ivBoxBg, @NonNull TextView tvAssistValue,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clBoxContainer = clBoxContainer;
    this.ivBox = ivBox;
    this.ivBoxBg = ivBoxBg;
    this.tvAssistValue = tvAssistValue;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistTreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistTreasureBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_assist_treasure_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistTreasureBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before id is set, so a wrong root type surfaces as ClassCastException
      // rather than the missing-view message.
      ConstraintLayout clBoxContainer = (ConstraintLayout) rootView;

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_box_bg;
      RoundImageView ivBoxBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxBg == null) {
        break missingId;
      }

      id = R.id.tv_assist_value;
      TextView tvAssistValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemAssistTreasureBoxBinding((ConstraintLayout) rootView, clBoxContainer, ivBox,
          ivBoxBg, tvAssistValue, tvStatus);
    }
    // id still holds the ID of the failed lookup, for example R.id.tv_status when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
