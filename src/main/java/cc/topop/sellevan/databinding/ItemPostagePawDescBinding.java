/*
 * Binds an item whose root is a FrameLayout holding one description TextView. inflate creates the
 * tree, and bind finds the text view below the root, or throws with the missing ID.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

/**
 * Unlike most layouts here, getRoot returns a FrameLayout, so callers needing the root's type must
 * expect that class.
 */
public final class ItemPostagePawDescBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPostagePawDesc;

  private ItemPostagePawDescBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvPostagePawDesc) {
    this.rootView = rootView;
    this.tvPostagePawDesc = tvPostagePawDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostagePawDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostagePawDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; with attachToParent true it is added to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_postage_paw_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostagePawDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches only below the root, so the text view must be a descendant of the
      // FrameLayout, not the root itself.
      id = R.id.tv_postage_paw_desc;
      TextView tvPostagePawDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostagePawDesc == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root class fails here with
      // ClassCastException.
      return new ItemPostagePawDescBinding((FrameLayout) rootView, tvPostagePawDesc);
    }
    // Only reached when tv_postage_paw_desc was absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
