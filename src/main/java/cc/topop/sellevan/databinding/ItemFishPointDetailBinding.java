/*
 * Binds the item_fish_point_detail layout, holding its ConstraintLayout root and six children
 * found by id, two of them typed only as View. inflate creates the hierarchy and passes it to
 * bind. bind resolves content, tv_points, tv_text, tv_time, view2 and view_top_ge in that order
 * and throws, naming the first one missing.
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

public final class ItemFishPointDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id below the root, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so the lookup involves no narrowing cast and any view type with this id is
   * accepted.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View viewTopGe;

  private ItemFishPointDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView tvPoints, @NonNull TextView tvText,
      @NonNull TextView tvTime, @NonNull View view2, @NonNull View viewTopGe) {
    this.rootView = rootView;
    this.content = content;
    this.tvPoints = tvPoints;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.view2 = view2;
    this.viewTopGe = viewTopGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by addView, so attachToParent true
    // with a null parent cannot work.
    View root = inflater.inflate(R.layout.item_fish_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishPointDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_top_ge;
      View viewTopGe = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGe == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root of another type throws
      // ClassCastException only once every child is found.
      return new ItemFishPointDetailBinding((ConstraintLayout) rootView, content, tvPoints, tvText,
          tvTime, view2, viewTopGe);
    }
    // Example: if view2 is missing, the first four lookups pass, id is R.id.view2, and the thrown
    // message ends in that resource's name; view_top_ge is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
