/*
 * Binds the exp_progress_view layout: bind looks up two TextViews, iv_vip and tv_experience, under
 * the given root and wraps them with that root. Both inflate overloads end in bind, and the first
 * missing ID stops binding with an exception that names it.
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

public final class ExpProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivVip;

  @NonNull
  public final TextView tvExperience;

  private ExpProgressViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivVip,
      @NonNull TextView tvExperience) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.tvExperience = tvExperience;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done manually after inflation, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.exp_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpProgressViewBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up; the failure branch reads it to name the missing
    // view.
    int id;
    missingId: {
      id = R.id.iv_vip;
      TextView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires a ConstraintLayout root.
      return new ExpProgressViewBinding((ConstraintLayout) rootView, ivVip, tvExperience);
    }
    // If iv_vip is missing, tv_experience is never searched, and only the first missing ID is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
