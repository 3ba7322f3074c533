/*
 * Binds the item_oqi_detail_block_title layout: a ConstraintLayout root with two text views and a
 * plain view named viewSeeMoreMask, each required. Both inflate overloads reach bind. bind finds
 * the three children by ID, checks each for null before moving on, and constructs the binding only
 * when all are present; the binding itself just holds those references.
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

public final class ItemOqiDetailBlockTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSeeMoreMask;

  private ItemOqiDetailBlockTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSeeMore, @NonNull TextView tvTitle, @NonNull View viewSeeMoreMask) {
    this.rootView = rootView;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
    this.viewSeeMoreMask = viewSeeMoreMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOqiDetailBlockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOqiDetailBlockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_oqi_detail_block_title, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException; with
    // false the root is returned detached and the caller decides where to add it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOqiDetailBlockTitleBinding bind(@NonNull View rootView) {
    final int R_id_tvSeeMore = R.id.tv_see_more;
    final TextView tvSeeMore = ViewBindings.findChildViewById(rootView, R_id_tvSeeMore);
    if (tvSeeMore == null) throw missingId(rootView, R_id_tvSeeMore);

    final int R_id_tvTitle = R.id.tv_title;
    final TextView tvTitle = ViewBindings.findChildViewById(rootView, R_id_tvTitle);
    if (tvTitle == null) throw missingId(rootView, R_id_tvTitle);

    final int R_id_viewSeeMoreMask = R.id.view_see_more_mask;
    // viewSeeMoreMask is typed as View, so a view of any class under this ID is accepted without a
    // cast failure.
    final View viewSeeMoreMask = ViewBindings.findChildViewById(rootView, R_id_viewSeeMoreMask);
    if (viewSeeMoreMask == null) throw missingId(rootView, R_id_viewSeeMoreMask);

    // The root cast happens last, after all children were found, so a wrong root type surfaces as
    // ClassCastException only once every ID check has passed.
    return new ItemOqiDetailBlockTitleBinding((ConstraintLayout) rootView, tvSeeMore, tvTitle,
        viewSeeMoreMask);
  }

  private static NullPointerException missingId(@NonNull View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
