/*
 * Binds the layout_cookie layout. The inflate overloads inflate it and delegate to bind, which
 * casts the root and looks up three children by ID, throwing with the first missing ID's resource
 * name if any is absent.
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

public final class LayoutCookieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind fills it from rootView itself rather than by an ID lookup, so
   * content and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView cookieLeftImg;

  @NonNull
  public final ImageView cookieRightImg;

  @NonNull
  public final TextView mineCookieNum;

  private LayoutCookieBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ImageView cookieLeftImg, @NonNull ImageView cookieRightImg,
      @NonNull TextView mineCookieNum) {
    this.rootView = rootView;
    this.content = content;
    this.cookieLeftImg = cookieLeftImg;
    this.cookieRightImg = cookieRightImg;
    this.mineCookieNum = mineCookieNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCookieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds the root with addView only when asked, so attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static LayoutCookieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cookie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast first, so a root that is not a ConstraintLayout fails with ClassCastException
   * before any missing-ID check. The second cast in the return statement applies to that same
   * object.
   */
  @NonNull
  public static LayoutCookieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.cookieLeftImg;
      ImageView cookieLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (cookieLeftImg == null) {
        break missingId;
      }

      id = R.id.cookieRightImg;
      ImageView cookieRightImg = ViewBindings.findChildViewById(rootView, id);
      if (cookieRightImg == null) {
        break missingId;
      }

      id = R.id.mineCookieNum;
      TextView mineCookieNum = ViewBindings.findChildViewById(rootView, id);
      if (mineCookieNum == null) {
        break missingId;
      }

      return new LayoutCookieBinding((ConstraintLayout) rootView, content, cookieLeftImg,
          cookieRightImg, mineCookieNum);
    }
    // id holds the ID of the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
