/*
 * Gives typed access to the views of the activity_common_web layout: a ProgressBar, a FrameLayout
 * and a WebView under a ConstraintLayout root. The inflate overloads create the tree and pass it
 * to bind. bind looks up the three IDs in order, and it either returns an instance with every
 * field set or throws a NullPointerException naming the missing ID.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final FrameLayout videoFullLayout;

  @NonNull
  public final WebView webView;

  /**
   * Private, so the only way to get an instance is through bind, which passes in views it has
   * already found.
   */
  private ActivityCommonWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgressBar, @NonNull FrameLayout videoFullLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.pbProgressBar = pbProgressBar;
    this.videoFullLayout = videoFullLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects.
    // When attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the shared error path below know which view was missing.
    // The checks stop at the first failure.
    missingId: {
      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.videoFullLayout;
      FrameLayout videoFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFullLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws a
      // ClassCastException.
      return new ActivityCommonWebBinding((ConstraintLayout) rootView, pbProgressBar,
          videoFullLayout, webView);
    }
    // For example, a missing web_view is reported by a resource name ending in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
