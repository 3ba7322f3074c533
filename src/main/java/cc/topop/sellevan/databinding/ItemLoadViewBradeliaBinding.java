/*
 * Wraps the item_load_view_bradelia layout's ConstraintLayout root and its three TextViews so
 * callers can reach them without their own lookups. Every instance comes from bind, either called
 * directly on an existing view or at the end of inflate, so no field is ever null.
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

/**
 * Binds item_load_view_bradelia with three text views, one each for the loading, end and failed
 * states; all must be present.
 */
public final class ItemLoadViewBradeliaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoadingEnd;

  @NonNull
  public final TextView tvLoadingFailed;

  private ItemLoadViewBradeliaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLoading, @NonNull TextView tvLoadingEnd,
      @NonNull TextView tvLoadingFailed) {
    this.rootView = rootView;
    this.tvLoading = tvLoading;
    this.tvLoadingEnd = tvLoadingEnd;
    this.tvLoadingFailed = tvLoadingFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadViewBradeliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadViewBradeliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is a separate step,
    // so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_load_view_bradelia, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadViewBradeliaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tv_loading, tv_loading_end, tv_loading_failed; a missing one breaks out early, so
    // later ids are never checked.
    missingId: {
      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_end;
      TextView tvLoadingEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingEnd == null) {
        break missingId;
      }

      id = R.id.tv_loading_failed;
      TextView tvLoadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingFailed == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, matching the type getRoot returns.
      return new ItemLoadViewBradeliaBinding((ConstraintLayout) rootView, tvLoading, tvLoadingEnd,
          tvLoadingFailed);
    }
    // id is still the last id assigned before the break, so this yields the missing view's
    // resource name; getResourceName throws Resources.NotFoundException if the id has no name in
    // the current resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
