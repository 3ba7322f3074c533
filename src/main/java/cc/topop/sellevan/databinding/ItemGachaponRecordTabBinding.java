/*
 * Binds the item_gachapon_record_tab layout, whose ConstraintLayout root must contain one
 * SleTextButton with id record_type_text. The inflate overloads build the tree and pass it to
 * bind. bind finds that button and throws a NullPointerException naming the id if it is absent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemGachaponRecordTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton recordTypeText;

  private ItemGachaponRecordTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton recordTypeText) {
    this.rootView = rootView;
    this.recordTypeText = recordTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGachaponRecordTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGachaponRecordTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the parent only supplies layout params
    // until addView attaches it.
    View root = inflater.inflate(R.layout.item_gachapon_record_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGachaponRecordTabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exists so that a failed lookup can jump to the shared throw below; with a
    // single child, the only way out is a missing record_type_text.
    missingId: {
      id = R.id.record_type_text;
      SleTextButton recordTypeText = ViewBindings.findChildViewById(rootView, id);
      if (recordTypeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGachaponRecordTabBinding((ConstraintLayout) rootView, recordTypeText);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
