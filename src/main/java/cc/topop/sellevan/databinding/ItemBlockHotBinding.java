/*
 * Binds the item_block_hot layout, whose ConstraintLayout root holds three RoundImageView
 * children, three title TextViews and one further view. Both inflate methods end in bind, which
 * resolves the seven children by id in a fixed order and builds the binding only when all seven
 * are found. The first child that is not found ends the search and becomes a NullPointerException
 * naming that child's resource id, so no id after a miss is ever looked up.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemBlockHotBinding implements ViewBinding {
  /**
   * Not looked up by id; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivTop1;

  @NonNull
  public final RoundImageView ivTop2;

  @NonNull
  public final RoundImageView ivTop3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final View vSecond;

  private ItemBlockHotBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivTop1,
      @NonNull RoundImageView ivTop2, @NonNull RoundImageView ivTop3, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull View vSecond) {
    this.rootView = rootView;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.vSecond = vSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent;
    // attachToParent true then needs parent to be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_block_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockHotBinding bind(@NonNull View rootView) {
    int id;
    // A miss jumps past the return to the throw below; e.g. if iv_top_1 through tv_title_2 are
    // found but tv_title_3 is not, id is R.id.tv_title_3 when the block is left, and v_second is
    // never checked.
    missingId: {
      id = R.id.iv_top_1;
      RoundImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.iv_top_2;
      RoundImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.iv_top_3;
      RoundImageView ivTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.v_second;
      View vSecond = ViewBindings.findChildViewById(rootView, id);
      if (vSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though all
      // seven lookups have already succeeded by this point.
      return new ItemBlockHotBinding((ConstraintLayout) rootView, ivTop1, ivTop2, ivTop3, tvTitle1,
          tvTitle2, tvTitle3, vSecond);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
