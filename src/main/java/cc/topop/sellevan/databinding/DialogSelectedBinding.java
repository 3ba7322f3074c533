/*
 * Wraps the dialog_selected layout, a ConstraintLayout holding two text views and one plain view,
 * in typed fields. Callers either inflate the layout through inflate, which always ends in bind,
 * or hand an already inflated root to bind. Either way each required child id is checked in turn,
 * and construction fails on the first one that is absent.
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

public final class DialogSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final View view;

  private DialogSelectedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSelected,
      @NonNull TextView tvTakePhoto, @NonNull View view) {
    this.rootView = rootView;
    this.tvSelected = tvSelected;
    this.tvTakePhoto = tvTakePhoto;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving the actual add to the next step; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id that was
    // not found; a missing tv_take_photo, for example, leaves id at R.id.tv_take_photo.
    missingId: {
      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogSelectedBinding((ConstraintLayout) rootView, tvSelected, tvTakePhoto, view);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
