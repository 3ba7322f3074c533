/*
 * Wraps an inflated dialog layout whose root is a ConstraintLayout and keeps final, typed
 * references to its pager, two image views, two text views and bottom container, so callers don't
 * repeat lookups. Callers either use an inflate overload, which builds the tree and hands it to
 * bind, or call bind on a view they already hold. bind resolves every child once, in a fixed
 * order. It either returns a fully populated instance or throws, naming the first id it could not
 * find.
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

public final class LayoutYifanImageWatcherDialogBinding implements ViewBinding {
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

  private LayoutYifanImageWatcherDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutYifanImageWatcherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanImageWatcherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without attaching. Attaching is done by hand below, so a true flag with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_yifan_image_watcher_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYifanImageWatcherDialogBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // id is reassigned before each lookup, so when a check breaks out of this block it still holds
    // the id that failed, and the code after the block turns it into a name for the message.
    missingId: {
      id = R.id.con_bottom_view;
      ConstraintLayout conBottomView = ViewBindings.findChildViewById(rootView, id);
      if (conBottomView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout ends
      // bind with ClassCastException instead of the missing-view message.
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

      // Reached only when all five looked-up children were found; the root is cast a second time
      // here for the private rootView field.
      return new LayoutYifanImageWatcherDialogBinding((ConstraintLayout) rootView,
          conBottomView, imgContent, imgWatcherViewPager, ivDownLoadImg, ivMore, tvPageIndex,
          tvReserveText);
    }
    // getResourceName gives the package:type/entry form of the failed id, so the message names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
