/*
 * Wraps the header_layout_recy_theme layout, holding its ConstraintLayout root and the
 * RecyclerView with id themeRecycle. Both inflate overloads end in bind, and bind can also be
 * called on a root that is already inflated. bind looks up the child and builds the instance, or
 * throws if the child is absent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class HeaderLayoutRecyThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView themeRecycle;

  private HeaderLayoutRecyThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView themeRecycle) {
    this.rootView = rootView;
    this.themeRecycle = themeRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutRecyThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutRecyThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without attaching it; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.header_layout_recy_theme, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutRecyThemeBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      RecyclerView themeRecycle = ViewBindings.findChildViewById(rootView, R.id.themeRecycle);
      if (themeRecycle == null) {
        id = R.id.themeRecycle;
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new HeaderLayoutRecyThemeBinding((ConstraintLayout) rootView, themeRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
