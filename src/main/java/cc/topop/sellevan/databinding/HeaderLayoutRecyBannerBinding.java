/*
 * Gives typed access to R.layout.header_layout_recy_banner, whose ConstraintLayout root holds a
 * single required Banner view. inflate builds the tree and passes its root to bind. bind returns a
 * holder when headerBanner is found and otherwise throws an exception with that resource name.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.youth.banner.Banner;

public final class HeaderLayoutRecyBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner headerBanner;

  private HeaderLayoutRecyBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner headerBanner) {
    this.rootView = rootView;
    this.headerBanner = headerBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutRecyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutRecyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root because attach is false. The parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.header_layout_recy_banner, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutRecyBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerBanner;
      // The single required lookup. If it returns null, control skips the return and reaches the
      // error path.
      Banner headerBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerBanner == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the Banner is found, so a root of another type
      // fails here.
      return new HeaderLayoutRecyBannerBinding((ConstraintLayout) rootView, headerBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries headerBanner's full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
