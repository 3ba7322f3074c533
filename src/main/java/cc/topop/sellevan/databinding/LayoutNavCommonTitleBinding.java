/*
 * Binds the layout_nav_common_title layout: inflate builds the views and passes the root to bind,
 * which finds four children by id and stores them with the root in final fields. If any lookup
 * fails, bind throws instead of returning, so a binding always holds every view.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutNavCommonTitleBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conNotify;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final TextView tvHomeNotifyCount;

  @NonNull
  public final TextView tvTopSearch;

  private LayoutNavCommonTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conNotify, @NonNull ImageView ivSearchBack,
      @NonNull TextView tvHomeNotifyCount, @NonNull TextView tvTopSearch) {
    this.rootView = rootView;
    this.conNotify = conNotify;
    this.ivSearchBack = ivSearchBack;
    this.tvHomeNotifyCount = tvHomeNotifyCount;
    this.tvTopSearch = tvTopSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout params here; addView runs below only when attachToParent
    // is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.layout_nav_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavCommonTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The id is updated before each lookup, so a break reports the first missing view. For
    // example, if con_notify is found but iv_search_back is not, the message names iv_search_back
    // and tv_home_notify_count is never looked up.
    missingId: {
      id = R.id.con_notify;
      ConstraintLayout conNotify = ViewBindings.findChildViewById(rootView, id);
      if (conNotify == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.tv_home_notify_count;
      TextView tvHomeNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNotifyCount == null) {
        break missingId;
      }

      id = R.id.tv_top_search;
      TextView tvTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSearch == null) {
        break missingId;
      }

      return new LayoutNavCommonTitleBinding((ConstraintLayout) rootView, conNotify, ivSearchBack,
          tvHomeNotifyCount, tvTopSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
