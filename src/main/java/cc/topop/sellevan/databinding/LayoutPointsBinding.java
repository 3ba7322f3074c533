/*
 * Binds the points layout, whose root ConstraintLayout is also exposed as content, together with
 * two images and a text view. inflate builds the tree and passes it to bind. bind resolves the
 * three children and throws a NullPointerException naming the first absent one.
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

public final class LayoutPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and content are interchangeable.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivCookieBg;

  @NonNull
  public final ImageView ivCookiePlus;

  @NonNull
  public final TextView tvCookie;

  private LayoutPointsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ImageView ivCookieBg, @NonNull ImageView ivCookiePlus, @NonNull TextView tvCookie) {
    this.rootView = rootView;
    this.content = content;
    this.ivCookieBg = ivCookieBg;
    this.ivCookiePlus = ivCookiePlus;
    this.tvCookie = tvCookie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the "content" layout
      ConstraintLayout content = (ConstraintLayout) rootView;

      ImageView ivCookieBg = ViewBindings.findChildViewById(rootView, R.id.iv_cookie_bg);
      if (ivCookieBg == null) {
        id = R.id.iv_cookie_bg;
        break missingId;
      }

      ImageView ivCookiePlus = ViewBindings.findChildViewById(rootView, R.id.iv_cookie_plus);
      if (ivCookiePlus == null) {
        id = R.id.iv_cookie_plus;
        break missingId;
      }

      TextView tvCookie = ViewBindings.findChildViewById(rootView, R.id.tv_cookie);
      if (tvCookie == null) {
        id = R.id.tv_cookie;
        break missingId;
      }

      // rootView and content are passed as the same reference, with rootView cast once more to fit
      // the constructor's rootView parameter.
      return new LayoutPointsBinding((ConstraintLayout) rootView, content, ivCookieBg,
          ivCookiePlus, tvCookie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
