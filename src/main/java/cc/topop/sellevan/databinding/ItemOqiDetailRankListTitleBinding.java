/*
 * Binds the item_oqi_detail_rank_list_title layout, whose ConstraintLayout root must contain a
 * TextView with ID tipsTitle. inflate creates the tree, bind finds that one child and throws
 * NullPointerException with the resource name if it is absent, and the binding keeps the two
 * references.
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

public final class ItemOqiDetailRankListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tipsTitle;

  private ItemOqiDetailRankListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOqiDetailRankListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOqiDetailRankListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind casts; parent only
    // informs its LayoutParams.
    final View root = inflater.inflate(R.layout.item_oqi_detail_rank_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOqiDetailRankListTitleBinding bind(@NonNull View rootView) {
    final int R_id_tipsTitle = R.id.tipsTitle;
    final TextView tipsTitle = ViewBindings.findChildViewById(rootView, R_id_tipsTitle);
    if (tipsTitle == null) throw missingId(rootView, R_id_tipsTitle);

    // The lookup runs before the root cast, so a missing tipsTitle is reported as
    // NullPointerException even when the root type is also wrong.
    return new ItemOqiDetailRankListTitleBinding((ConstraintLayout) rootView, tipsTitle);
  }

  private static NullPointerException missingId(@NonNull View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
