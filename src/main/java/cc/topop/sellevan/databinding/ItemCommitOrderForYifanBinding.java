/*
 * Binds the item_commit_order_for_yifan layout to final fields: a ConstraintLayout root holding a
 * GachaCatPawView, two image views and three text views. The inflate overloads produce the root
 * and call bind. bind looks up the six children by id in a fixed order and either builds the
 * binding or throws for the first one missing.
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
import cc.topop.sellevan.ui.widget.GachaCatPawView;

public final class ItemCommitOrderForYifanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id ccpv_paw_number in this layout must be a GachaCatPawView or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GachaCatPawView ccpvPawNumber;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivPostcard;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPostcardDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemCommitOrderForYifanBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaCatPawView ccpvPawNumber, @NonNull ImageView ivContent,
      @NonNull ImageView ivPostcard, @NonNull TextView tvCount, @NonNull TextView tvPostcardDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ccpvPawNumber = ccpvPawNumber;
    this.ivContent = ivContent;
    this.ivPostcard = ivPostcard;
    this.tvCount = tvCount;
    this.tvPostcardDesc = tvPostcardDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitOrderForYifanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitOrderForYifanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params. Attaching, if requested, is done by addView after
    // inflation, so bind gets the layout root.
    View root = inflater.inflate(R.layout.item_commit_order_for_yifan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitOrderForYifanBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past the block with id set to that child's id. A
    // layout missing both iv_postcard and tv_count reports iv_postcard, since it is searched
    // first.
    missingId: {
      id = R.id.ccpv_paw_number;
      GachaCatPawView ccpvPawNumber = ViewBindings.findChildViewById(rootView, id);
      if (ccpvPawNumber == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_postcard;
      ImageView ivPostcard = ViewBindings.findChildViewById(rootView, id);
      if (ivPostcard == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_postcard_desc;
      TextView tvPostcardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ItemCommitOrderForYifanBinding((ConstraintLayout) rootView, ccpvPawNumber, ivContent,
          ivPostcard, tvCount, tvPostcardDesc, tvTitle);
    }
    // Converts the id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
