/*
 * Holds typed references to the item_recomd_block_title2 layout: a ConstraintLayout conSeeMore and
 * text views tvArrow, tvCardName and tvSeeAll. The inflate methods build the view tree and pass it
 * to bind. Bind checks each child in turn, then wraps the root and its children in one immutable
 * object. If any child is absent it throws instead of returning a partial binding.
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

public final class ItemRecomdBlockTitle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSeeMore;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvSeeAll;

  private ItemRecomdBlockTitle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSeeMore, @NonNull TextView tvArrow, @NonNull TextView tvCardName,
      @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.conSeeMore = conSeeMore;
    this.tvArrow = tvArrow;
    this.tvCardName = tvCardName;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomdBlockTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must add the root view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecomdBlockTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added to parent after inflation. parent must then be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_recomd_block_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomdBlockTitle2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order conSeeMore, tvArrow, tvCardName, tvSeeAll. id is overwritten before
    // each one, so a break carries the id of the first child not found.
    missingId: {
      id = R.id.con_see_more;
      ConstraintLayout conSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (conSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // Every lookup has passed at this point. The root cast still throws a ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ItemRecomdBlockTitle2Binding((ConstraintLayout) rootView, conSeeMore, tvArrow,
          tvCardName, tvSeeAll);
    }
    // Builds the exception message from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
