/*
 * Binds the rafflebox_pop_layout layout and exposes its RecyclerView boxRecycle and TextView
 * tipsTitle. inflate builds the tree and hands the root to bind. bind looks up both views in that
 * order and constructs the binding only when both are present; otherwise it throws a
 * NullPointerException carrying the resource name of the missing one.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class RaffleboxPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView boxRecycle;

  @NonNull
  public final TextView tipsTitle;

  private RaffleboxPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView boxRecycle, @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.boxRecycle = boxRecycle;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaffleboxPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaffleboxPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // returning the root itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rafflebox_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaffleboxPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // boxRecycle is looked up before tipsTitle, so when both are absent the error reports
    // boxRecycle.
    missingId: {
      id = R.id.boxRecycle;
      RecyclerView boxRecycle = ViewBindings.findChildViewById(rootView, id);
      if (boxRecycle == null) {
        break missingId;
      }

      id = R.id.tipsTitle;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different root type throws
      // ClassCastException even when both children were found.
      return new RaffleboxPopLayoutBinding((ConstraintLayout) rootView, boxRecycle, tipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
