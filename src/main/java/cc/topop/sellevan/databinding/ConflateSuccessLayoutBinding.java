/*
 * Binds conflate_success_layout and exposes its ConstraintLayout root, a SleTextButton count view
 * and a RoundImageView. Inflation follows one path: inflate the tree, optionally add it to the
 * parent, then resolve countTv before imgContent. The binding is constructed only if both resolve.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ConflateSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton countTv;

  @NonNull
  public final RoundImageView imgContent;

  private ConflateSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton countTv, @NonNull RoundImageView imgContent) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.imgContent = imgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConflateSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container, the root stays detached and lacks layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConflateSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conflate_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConflateSuccessLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If countTv is missing, imgContent is never looked up and the error names countTv. If countTv
    // exists but imgContent is missing, id has moved on and the error names imgContent.
    missingId: {
      id = R.id.countTv;
      // If the view with this ID is of another type, the assignment throws ClassCastException instead of
      // reaching the missing-view error.
      SleTextButton countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.imgContent;
      RoundImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // Both children are non-null here, which matches the @NonNull fields; the root cast requires
      // a ConstraintLayout.
      return new ConflateSuccessLayoutBinding((ConstraintLayout) rootView, countTv, imgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
