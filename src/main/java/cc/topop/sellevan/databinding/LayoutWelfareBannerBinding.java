/*
 * Inflates or wraps the layout_welfare_banner view tree and holds three required children: two
 * ImageViews and a nested ConstraintLayout. Both inflate overloads end in bind, which searches for
 * the children in a fixed order. bind throws a NullPointerException naming the first missing id,
 * and casts the root only once all are found.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutWelfareBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExchangeBg;

  @NonNull
  public final ImageView luckDogImg;

  /**
   * A ConstraintLayout found by id among the root's descendants, a different object from the root
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout luckDogImgBg;

  private LayoutWelfareBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExchangeBg, @NonNull ImageView luckDogImg,
      @NonNull ConstraintLayout luckDogImgBg) {
    this.rootView = rootView;
    this.ivExchangeBg = ivExchangeBg;
    this.luckDogImg = luckDogImg;
    this.luckDogImgBg = luckDogImgBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelfareBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent's layout parameters apply, then adds the view only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutWelfareBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_welfare_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelfareBannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets the reported id. If ivExchangeBg and luckDogImg are found but
    // luckDogImgBg is not, the message names R.id.luckDogImgBg.
    missingId: {
      id = R.id.ivExchangeBg;
      ImageView ivExchangeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeBg == null) {
        break missingId;
      }

      id = R.id.luckDogImg;
      ImageView luckDogImg = ViewBindings.findChildViewById(rootView, id);
      if (luckDogImg == null) {
        break missingId;
      }

      id = R.id.luckDogImgBg;
      ConstraintLayout luckDogImgBg = ViewBindings.findChildViewById(rootView, id);
      if (luckDogImgBg == null) {
        break missingId;
      }

      return new LayoutWelfareBannerBinding((ConstraintLayout) rootView, ivExchangeBg, luckDogImg,
          luckDogImgBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
