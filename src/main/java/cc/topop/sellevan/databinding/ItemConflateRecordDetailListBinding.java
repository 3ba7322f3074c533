/*
 * Gives typed access to item_conflate_record_detail_list: a ConstraintLayout root with a countTv
 * text view and an image view found under R.id.img_details. inflate builds the tree and passes it
 * to bind. bind can also wrap a view that is already inflated, as long as it is a ConstraintLayout
 * containing both ids.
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

public final class ItemConflateRecordDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView imgDetails;

  /**
   * Private; bind only calls it after both children are found, so neither field is ever null.
   */
  private ItemConflateRecordDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull ImageView imgDetails) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.imgDetails = imgDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConflateRecordDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConflateRecordDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // The parent is used only for layout params. If attachParent is true, the root is added to
    // that parent here, so the parent must not be null.
    View root = inflater.inflate(R.layout.item_conflate_record_detail_list, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConflateRecordDetailListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // countTv is looked up before img_details. If both are absent, only countTv is named in the
    // exception.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.img_details;
      ImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      return new ItemConflateRecordDetailListBinding((ConstraintLayout) rootView, countTv,
          imgDetails);
    }
    // Converts the last id tried into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
