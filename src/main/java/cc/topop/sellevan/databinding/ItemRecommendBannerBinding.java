/*
 * Holds typed references to the item_recommend_banner layout: the ConstraintLayout root, a
 * RoundImageView ivBanner and a TextView tvRecomTitle. The inflate methods build the view tree and
 * pass it to bind. The contentContainer field is the root itself, so only two children are
 * searched for. A missing child makes bind throw instead of return.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemRecommendBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the value getRoot() returns, taken from the root in bind without a search.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RoundImageView ivBanner;

  @NonNull
  public final TextView tvRecomTitle;

  private ItemRecommendBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull RoundImageView ivBanner,
      @NonNull TextView tvRecomTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ivBanner = ivBanner;
    this.tvRecomTitle = tvRecomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. addView runs only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this is a cast and not a lookup, it can only fail with a ClassCastException, never
      // with the missing-view exception.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      // id is first set here. The order is ivBanner then tvRecomTitle, and the first one absent is
      // the one reported.
      id = R.id.iv_banner;
      RoundImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_recom_title;
      TextView tvRecomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomTitle == null) {
        break missingId;
      }

      // The root is passed as both rootView and contentContainer.
      return new ItemRecommendBannerBinding((ConstraintLayout) rootView, contentContainer, ivBanner,
          tvRecomTitle);
    }
    // Only reached after a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
