/*
 * Holds a typed reference to the single TextView tvRecomendYifanTitleTip of the
 * item_recommand_block_title_tip layout, under a ConstraintLayout root. Both inflate methods pass
 * the inflated root to bind. Bind either returns a binding with the text view set or throws a
 * NullPointerException naming its id.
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

public final class ItemRecommandBlockTitleTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecomendYifanTitleTip;

  private ItemRecommandBlockTitleTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRecomendYifanTitleTip) {
    this.rootView = rootView;
    this.tvRecomendYifanTitleTip = tvRecomendYifanTitleTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommandBlockTitleTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommandBlockTitleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. If attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_recommand_block_title_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommandBlockTitleTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is checked. A null result skips the constructor, and the code after the
      // block names this id.
      id = R.id.tv_recomend_yifan_title_tip;
      TextView tvRecomendYifanTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomendYifanTitleTip == null) {
        break missingId;
      }

      return new ItemRecommandBlockTitleTipBinding((ConstraintLayout) rootView,
          tvRecomendYifanTitleTip);
    }
    // The resource name, for example package:id/tv_recomend_yifan_title_tip, tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
