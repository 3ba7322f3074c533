/*
 * Gives typed access to the home_top_search_view layout. Its ConstraintLayout root holds a nested
 * ConstraintLayout con_notify, the ImageView iv_image_back and two TextViews, tv_notify_count and
 * tv_top_search. inflate creates the view tree from the layout and hands it to bind, which looks
 * up the four children one after another and passes them to the private constructor. If any lookup
 * returns null, bind stops at that id and throws a NullPointerException carrying its resource
 * name, so it never returns a half-filled instance.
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

public final class HomeTopSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conNotify;

  @NonNull
  public final ImageView ivImageBack;

  @NonNull
  public final TextView tvNotifyCount;

  @NonNull
  public final TextView tvTopSearch;

  private HomeTopSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conNotify, @NonNull ImageView ivImageBack,
      @NonNull TextView tvNotifyCount, @NonNull TextView tvTopSearch) {
    this.rootView = rootView;
    this.conNotify = conNotify;
    this.ivImageBack = ivImageBack;
    this.tvNotifyCount = tvNotifyCount;
    this.tvTopSearch = tvTopSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_top_search_view, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopSearchViewBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup's result type is taken from the variable, so a view with this id that is not a
      // ConstraintLayout raises ClassCastException here rather than the missing-view exception.
      ConstraintLayout conNotify = ViewBindings.findChildViewById(rootView, R.id.con_notify);
      if (conNotify == null) {
        id = R.id.con_notify;
        break missingId;
      }
      ImageView ivImageBack = ViewBindings.findChildViewById(rootView, R.id.iv_image_back);
      if (ivImageBack == null) {
        id = R.id.iv_image_back;
        break missingId;
      }
      TextView tvNotifyCount = ViewBindings.findChildViewById(rootView, R.id.tv_notify_count);
      if (tvNotifyCount == null) {
        id = R.id.tv_notify_count;
        break missingId;
      }
      TextView tvTopSearch = ViewBindings.findChildViewById(rootView, R.id.tv_top_search);
      if (tvTopSearch == null) {
        id = R.id.tv_top_search;
        break missingId;
      }
      // The constructor takes two TextViews side by side, so the argument order must match its
      // parameter order or the count and search views would be silently swapped.
      return new HomeTopSearchViewBinding((ConstraintLayout) rootView, conNotify, ivImageBack,
          tvNotifyCount, tvTopSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to recover from it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
