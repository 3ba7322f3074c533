/*
 * Wraps the classics conflate layout: a RecyclerView, a GachaSwipeRefreshLayout, a LinearLayout
 * named filterLayout, and three text views named timeTv, tuijianTv and xinTv. Both inflate
 * overloads end in bind, the only caller of the private constructor. bind looks up six children in
 * a fixed order and throws a NullPointerException naming the first missing one. The root must be a
 * ConstraintLayout, or the cast at construction fails.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class LayoutClassicsConflateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conflateRecy;

  @NonNull
  public final GachaSwipeRefreshLayout conflateRefresh;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tuijianTv;

  @NonNull
  public final TextView xinTv;

  private LayoutClassicsConflateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conflateRecy, @NonNull GachaSwipeRefreshLayout conflateRefresh,
      @NonNull LinearLayout filterLayout, @NonNull TextView timeTv, @NonNull TextView tuijianTv,
      @NonNull TextView xinTv) {
    this.rootView = rootView;
    this.conflateRecy = conflateRecy;
    this.conflateRefresh = conflateRefresh;
    this.filterLayout = filterLayout;
    this.timeTv = timeTv;
    this.tuijianTv = tuijianTv;
    this.xinTv = xinTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassicsConflateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassicsConflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become LayoutParams for that parent.
    // Attachment happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_classics_conflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassicsConflateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups share one failure path: each sets id first, then breaks on null. Example: if
    // conflateRecy and conflateRefresh are present but filterLayout is absent, the block stops at
    // the third lookup and the message names filterLayout, without checking the text views.
    missingId: {
      id = R.id.conflateRecy;
      RecyclerView conflateRecy = ViewBindings.findChildViewById(rootView, id);
      if (conflateRecy == null) {
        break missingId;
      }

      id = R.id.conflateRefresh;
      GachaSwipeRefreshLayout conflateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (conflateRefresh == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tuijianTv;
      TextView tuijianTv = ViewBindings.findChildViewById(rootView, id);
      if (tuijianTv == null) {
        break missingId;
      }

      id = R.id.xinTv;
      TextView xinTv = ViewBindings.findChildViewById(rootView, id);
      if (xinTv == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded, so every constructor argument is
      // non-null.
      return new LayoutClassicsConflateBinding((ConstraintLayout) rootView, conflateRecy,
          conflateRefresh, filterLayout, timeTv, tuijianTv, xinTv);
    }
    // Resolves the id held at the break to its full resource name, so the error names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
