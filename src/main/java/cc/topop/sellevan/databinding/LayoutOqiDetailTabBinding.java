/*
 * Binds a ConstraintLayout-rooted tab strip of four text views and exposes them as final fields.
 * inflate creates the tree and passes its root to bind. bind fetches the four children in order
 * and constructs the object only when none is missing. Otherwise it throws with the first absent
 * id.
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

public final class LayoutOqiDetailTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProbability;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvReward;

  private LayoutOqiDetailTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProbability, @NonNull TextView tvRank, @NonNull TextView tvRecord,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.tvProbability = tvProbability;
    this.tvRank = tvRank;
    this.tvRecord = tvRecord;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqiDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqiDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the strip's own root. A true attachToParent then
    // adds it by hand, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_oqi_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqiDetailTabBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // id is updated before each lookup so the throw below can name the child that broke the chain.
    // Returning inside the block skips the throw on success.
    missingId: {
      id = R.id.tv_probability;
      // The variable's type sets the lookup's cast, so each child must really be a TextView.
      TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvProbability == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new LayoutOqiDetailTabBinding((ConstraintLayout) rootView, tvProbability, tvRank,
          tvRecord, tvReward);
    }
    // If tv_rank and tv_reward are both missing, tv_rank is named, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
