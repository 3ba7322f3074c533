/*
 * Binds five views of the layout_gacha_footer layout, two text views, two RecyclerViews and a
 * title, to typed final fields. inflate turns the layout resource into a tree and hands its root
 * to bind. bind checks the ids one by one and returns a binding only if all five are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutGachaFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerTitle;

  /**
   * One of two RecyclerViews in this binding; ll_photos is the other, and the two are told apart
   * only by id.
   */
  @NonNull
  public final RecyclerView gachaFooterRecy;

  @NonNull
  public final RecyclerView llPhotos;

  @NonNull
  public final TextView tvGoodDetailDescription;

  @NonNull
  public final TextView tvGoodIntroduction;

  private LayoutGachaFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerTitle, @NonNull RecyclerView gachaFooterRecy,
      @NonNull RecyclerView llPhotos, @NonNull TextView tvGoodDetailDescription,
      @NonNull TextView tvGoodIntroduction) {
    this.rootView = rootView;
    this.footerTitle = footerTitle;
    this.gachaFooterRecy = gachaFooterRecy;
    this.llPhotos = llPhotos;
    this.tvGoodDetailDescription = tvGoodDetailDescription;
    this.tvGoodIntroduction = tvGoodIntroduction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params, but attaching is left to the explicit addView
    // below, so inflate returns the root, not the parent.
    View root = inflater.inflate(R.layout.layout_gacha_footer, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup; after a break it names the first view not found.
      id = R.id.footerTitle;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.gachaFooterRecy;
      RecyclerView gachaFooterRecy = ViewBindings.findChildViewById(rootView, id);
      if (gachaFooterRecy == null) {
        break missingId;
      }

      id = R.id.ll_photos;
      RecyclerView llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.tv_good_detail_description;
      TextView tvGoodDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_good_introduction;
      TextView tvGoodIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodIntroduction == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast assumes a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new LayoutGachaFooterBinding((ConstraintLayout) rootView, footerTitle, gachaFooterRecy,
          llPhotos, tvGoodDetailDescription, tvGoodIntroduction);
    }
    // Converts the failing id to its resource name so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
