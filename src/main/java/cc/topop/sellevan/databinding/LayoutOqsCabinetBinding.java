/*
 * Wraps the layout_oqs_cabinet layout: a ConstraintLayout root holding the ImageView ivCabinetTop
 * and the StrokeTextView tvStrokeCabinet. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id and returns a binding whose fields are all non-null,
 * or throws naming the first id it could not find.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.StrokeTextView;

public final class LayoutOqsCabinetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCabinetTop;

  @NonNull
  public final StrokeTextView tvStrokeCabinet;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private LayoutOqsCabinetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCabinetTop, @NonNull StrokeTextView tvStrokeCabinet) {
    this.rootView = rootView;
    this.ivCabinetTop = ivCabinetTop;
    this.tvStrokeCabinet = tvStrokeCabinet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqsCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqsCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view, so addView attaches it only when the caller asked.
    View root = inflater.inflate(R.layout.layout_oqs_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqsCabinetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view just sought, so if
    // only tv_stroke_cabinet is absent, the throw below names tv_stroke_cabinet.
    missingId: {
      id = R.id.iv_cabinet_top;
      ImageView ivCabinetTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCabinetTop == null) {
        break missingId;
      }

      id = R.id.tv_stroke_cabinet;
      StrokeTextView tvStrokeCabinet = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokeCabinet == null) {
        break missingId;
      }

      return new LayoutOqsCabinetBinding((ConstraintLayout) rootView, ivCabinetTop,
          tvStrokeCabinet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
