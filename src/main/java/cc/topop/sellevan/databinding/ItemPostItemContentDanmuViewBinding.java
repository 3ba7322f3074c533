/*
 * Gives typed access to the root and two text views of the item_post_item_content_danmu_view
 * layout, one of them a StrokeTextView. Inflation feeds bind, which checks tv_caption and then
 * tv_danmu_content and builds the binding only if both exist; otherwise it throws naming the
 * missing one.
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
import cc.topop.sellevan.ui.widget.StrokeTextView;

public final class ItemPostItemContentDanmuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final StrokeTextView tvDanmuContent;

  /**
   * Stores the views that bind found and does no checks of its own, so the non-null fields depend
   * on bind having verified each lookup.
   */
  private ItemPostItemContentDanmuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCaption, @NonNull StrokeTextView tvDanmuContent) {
    this.rootView = rootView;
    this.tvCaption = tvCaption;
    this.tvDanmuContent = tvDanmuContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostItemContentDanmuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostItemContentDanmuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for layout params; the root is added to it only on
    // request, just below.
    View root = inflater.inflate(R.layout.item_post_item_content_danmu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostItemContentDanmuViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_danmu_content;
      StrokeTextView tvDanmuContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException rather than a missing-view error.
      return new ItemPostItemContentDanmuViewBinding((ConstraintLayout) rootView, tvCaption,
          tvDanmuContent);
    }
    // If both views are missing, only tv_caption is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
