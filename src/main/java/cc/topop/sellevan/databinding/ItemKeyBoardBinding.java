/*
 * Keeps typed references to a keyboard item layout: a GachaKeyBoardView and a plain View named
 * vTop, both required under a ConstraintLayout root. bind resolves them in that order and throws
 * with the first missing ID's resource name, so a returned holder never has a null field.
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
import cc.topop.sellevan.ui.widget.gachakeybord.GachaKeyBoardView;

public final class ItemKeyBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaKeyBoardView kvKeyBoard;

  /**
   * Typed only as View, so any view class carrying the v_top ID satisfies the lookup.
   */
  @NonNull
  public final View vTop;

  private ItemKeyBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaKeyBoardView kvKeyBoard, @NonNull View vTop) {
    this.rootView = rootView;
    this.kvKeyBoard = kvKeyBoard;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply. addView runs only when
    // attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_key_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyBoardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Looked up before v_top, so if both are missing only kv_key_board is named.
      id = R.id.kv_key_board;
      GachaKeyBoardView kvKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (kvKeyBoard == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root cast comes last, after both lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemKeyBoardBinding((ConstraintLayout) rootView, kvKeyBoard, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
