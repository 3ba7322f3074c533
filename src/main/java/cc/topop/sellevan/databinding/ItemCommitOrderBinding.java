/*
 * Exposes the eight child views of the item_commit_order layout through final fields on a
 * ConstraintLayout root: one image view, one plain View and six text views, with ccpvPawNumber
 * typed as a TextView. inflate loads the layout and passes its root to bind. bind resolves the
 * children one id at a time and builds the binding only when none is missing. Otherwise it throws
 * a NullPointerException naming the absent id.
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

public final class ItemCommitOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ccpvPawNumber;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPostcardDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTitle;

  private ItemCommitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ccpvPawNumber, @NonNull ImageView ivContent, @NonNull View line,
      @NonNull TextView tvCount, @NonNull TextView tvPostcardDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ccpvPawNumber = ccpvPawNumber;
    this.ivContent = ivContent;
    this.line = line;
    this.tvCount = tvCount;
    this.tvPostcardDesc = tvPostcardDesc;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The resulting root has no parent and only the layout's own params.
   */
  @NonNull
  public static ItemCommitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attachment, when asked for, is done by
    // addView, so the View given to bind is the layout root either way.
    View root = inflater.inflate(R.layout.item_commit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants include all eight ids. Otherwise bind
   * throws ClassCastException or NullPointerException.
   */
  @NonNull
  public static ItemCommitOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when a search returns null and breaks, id still names
    // the missing child. With ccpv_paw_number present and iv_content absent, the message carries
    // iv_content's resource name.
    missingId: {
      id = R.id.ccpv_paw_number;
      TextView ccpvPawNumber = ViewBindings.findChildViewById(rootView, id);
      if (ccpvPawNumber == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field of the new binding is
      // non-null.
      return new ItemCommitOrderBinding((ConstraintLayout) rootView, ccpvPawNumber, ivContent, line,
          tvCount, tvPostcardDesc, tvPrice, tvPriceLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
