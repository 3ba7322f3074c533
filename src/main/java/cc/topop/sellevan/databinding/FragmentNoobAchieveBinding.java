/*
 * Wraps the fragment_noob_achieve layout, whose binding exposes only its ConstraintLayout root and
 * no child views. inflate creates the layout and delegates to bind, which performs no id lookups.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class FragmentNoobAchieveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentNoobAchieveBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoobAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoobAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_noob_achieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoobAchieveBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked, and it is reported by
    // parameter name rather than by a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new FragmentNoobAchieveBinding((ConstraintLayout) rootView);
  }
}
