/*
 * Binds item_machine_detail_desc: a ConstraintLayout root with two TextViews, tvText and
 * tvTextTop, found by id. inflate creates the tree and optionally attaches it before calling bind.
 * bind returns the binding only when both TextViews are present and otherwise throws with the
 * missing view's resource name.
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

public final class ItemMachineDetailDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextTop;

  private ItemMachineDetailDescBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvText,
      @NonNull TextView tvTextTop) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvTextTop = tvTextTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineDetailDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is this layout's own root. Manual addView
    // follows and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_machine_detail_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineDetailDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_text is checked before tv_text_top. If both are missing, the error reports tv_text.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_top;
      TextView tvTextTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTop == null) {
        break missingId;
      }

      // Both children found. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ItemMachineDetailDescBinding((ConstraintLayout) rootView, tvText, tvTextTop);
    }
    // id holds whichever lookup broke out of the block, resolved to a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
