/*
 * Binds a layout whose root ConstraintLayout is exposed twice, privately as rootView and publicly
 * as conCommingSale, alongside one required TextView, tvComingSaleTime. The inflate overloads
 * build R.layout.comming_sale_layout and feed bind, which needs only one id lookup.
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

public final class CommingSaleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conCommingSale;

  @NonNull
  public final TextView tvComingSaleTime;

  private CommingSaleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conCommingSale, @NonNull TextView tvComingSaleTime) {
    this.rootView = rootView;
    this.conCommingSale = conCommingSale;
    this.tvComingSaleTime = tvComingSaleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommingSaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs only when attachToParent is true; otherwise the parent just supplies layout
   * params and the root stays detached.
   */
  @NonNull
  public static CommingSaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comming_sale_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommingSaleLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is this field, so it needs no lookup and cannot be absent; a root of
      // another type fails here with ClassCastException before any id is read.
      ConstraintLayout conCommingSale = (ConstraintLayout) rootView;

      // This is the only assignment to id and it precedes the only break, so id is always set when
      // control reaches the exception code.
      id = R.id.tv_coming_sale_time;
      TextView tvComingSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSaleTime == null) {
        break missingId;
      }

      return new CommingSaleLayoutBinding((ConstraintLayout) rootView, conCommingSale,
          tvComingSaleTime);
    }
    // Only tv_coming_sale_time can ever be named in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
