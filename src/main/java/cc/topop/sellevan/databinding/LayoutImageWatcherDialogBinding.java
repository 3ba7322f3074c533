/*
 * Binds the views of the layout_image_watcher_dialog layout to typed fields so that callers reach
 * them without their own id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind resolves each required child by id and either returns a binding or throws a
 * NullPointerException that names the first id it could not find. The constructor is private, so
 * instances come only from bind or inflate, and every field is fixed once the object exists.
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
import androidx.viewpager2.widget.ViewPager2;

import cc.topop.sellevan.R;

public final class LayoutImageWatcherDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBottomView;

  @NonNull
  public final ConstraintLayout imgContent;

  @NonNull
  public final ViewPager2 imgWatcherViewPager;

  @NonNull
  public final ImageView ivDownLoadImg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvPageIndex;

  @NonNull
  public final TextView tvReserveText;

  private LayoutImageWatcherDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBottomView, @NonNull ConstraintLayout imgContent,
      @NonNull ViewPager2 imgWatcherViewPager, @NonNull ImageView ivDownLoadImg,
      @NonNull ImageView ivMore, @NonNull TextView tvPageIndex, @NonNull TextView tvReserveText) {
    this.rootView = rootView;
    this.conBottomView = conBottomView;
    this.imgContent = imgContent;
    this.imgWatcherViewPager = imgWatcherViewPager;
    this.ivDownLoadImg = ivDownLoadImg;
    this.ivMore = ivMore;
    this.tvPageIndex = tvPageIndex;
    this.tvReserveText = tvReserveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageWatcherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageWatcherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot set to false and added afterwards, so the returned
    // view is the layout's own root and not the parent; parent still supplies layout parameters.
    // When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_image_watcher_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageWatcherDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the block is left at the first miss. For example, if
    // con_bottom_view and imgWatcherViewPager exist but iv_down_load_img does not, id still holds
    // iv_down_load_img when the block exits, and that is the name reported.
    missingId: {
      id = R.id.con_bottom_view;
      ConstraintLayout conBottomView = ViewBindings.findChildViewById(rootView, id);
      if (conBottomView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // later view is checked.
      ConstraintLayout imgContent = (ConstraintLayout) rootView;

      id = R.id.imgWatcherViewPager;
      ViewPager2 imgWatcherViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imgWatcherViewPager == null) {
        break missingId;
      }

      id = R.id.iv_down_load_img;
      ImageView ivDownLoadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoadImg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_page_index;
      TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      id = R.id.tv_reserve_text;
      TextView tvReserveText = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveText == null) {
        break missingId;
      }

      return new LayoutImageWatcherDialogBinding((ConstraintLayout) rootView, conBottomView,
          imgContent, imgWatcherViewPager, ivDownLoadImg, ivMore, tvPageIndex, tvReserveText);
    }
    // This is reached only through a break, so id is the id of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
