/*
 * Gives typed access to R.layout.header_layout_recy_menu, whose ConstraintLayout root holds one
 * required RecyclerView with ID headerMenuRecy. inflate builds the tree and passes its root to
 * bind. bind returns a holder when that view exists and otherwise throws naming the ID.
 * HeaderLayoutRecy3menuBinding looks up the same ID, but in header_layout_recy_3menu.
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

public final class HeaderLayoutRecyMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView headerMenuRecy;

  private HeaderLayoutRecyMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView headerMenuRecy) {
    this.rootView = rootView;
    this.headerMenuRecy = headerMenuRecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutRecyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutRecyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false returns the layout root for bind. Any attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.header_layout_recy_menu, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutRecyMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerMenuRecy;
      // The only lookup, so a null result always leads to the exception naming headerMenuRecy.
      RecyclerView headerMenuRecy = ViewBindings.findChildViewById(rootView, id);
      if (headerMenuRecy == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after the lookup succeeds, so a root of another
      // type fails here with ClassCastException.
      return new HeaderLayoutRecyMenuBinding((ConstraintLayout) rootView, headerMenuRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
