/*
 * Binds the item_mine_function_card layout: a right arrow image, a RoundImageView content image
 * and name and description text views. Both inflate forms inflate the layout and hand its root to
 * bind. bind validates the four children in order and either returns a complete binding or throws
 * naming the first missing id. container and getRoot refer to the same root ConstraintLayout.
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

public final class ItemMineFunctionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final TextView tvCardDesc;

  @NonNull
  public final TextView tvCardName;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ItemMineFunctionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivArrowRight,
      @NonNull RoundImageView ivContent, @NonNull TextView tvCardDesc,
      @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.container = container;
    this.ivArrowRight = ivArrowRight;
    this.ivContent = ivContent;
    this.tvCardDesc = tvCardDesc;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineFunctionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFunctionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so parent only shapes the layout params.
    // attachToParent is handled by the explicit addView below.
    View root = inflater.inflate(R.layout.item_mine_function_card, parent, false);
    // Requires a non-null parent in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFunctionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // container is the root itself rather than a looked-up child, so it is always present. A
      // root that is not a ConstraintLayout fails here, before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Order is arrow, content image, description, name. For example, a layout missing
      // tv_card_desc stops with id equal to R.id.tv_card_desc, and tv_card_name is never looked
      // up.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_card_desc;
      TextView tvCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      return new ItemMineFunctionCardBinding((ConstraintLayout) rootView, container, ivArrowRight,
          ivContent, tvCardDesc, tvCardName);
    }
    // Converts the first missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
