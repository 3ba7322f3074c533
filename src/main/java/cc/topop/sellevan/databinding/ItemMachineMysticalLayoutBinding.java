/*
 * Binds item_machine_mystical_layout, a ConstraintLayout root wrapping a single RecyclerView named
 * recycleMystical. inflate builds the tree and optionally adds it to a parent, then bind finds the
 * RecyclerView by id. bind either returns the binding or throws with the missing id's resource
 * name. The binding is built only through these factory methods because the constructor is
 * private.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemMachineMysticalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleMystical;

  private ItemMachineMysticalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleMystical) {
    this.rootView = rootView;
    this.recycleMystical = recycleMystical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineMysticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineMysticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_machine_mystical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineMysticalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycle_mystical is the only required child. If it is absent, the block breaks with id set
      // to it and bind throws.
      id = R.id.recycle_mystical;
      RecyclerView recycleMystical = ViewBindings.findChildViewById(rootView, id);
      if (recycleMystical == null) {
        break missingId;
      }

      // The RecyclerView was found. The cast needs a ConstraintLayout root, and any other root
      // type throws ClassCastException.
      return new ItemMachineMysticalLayoutBinding((ConstraintLayout) rootView, recycleMystical);
    }
    // The only id that can reach here is recycle_mystical, turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
