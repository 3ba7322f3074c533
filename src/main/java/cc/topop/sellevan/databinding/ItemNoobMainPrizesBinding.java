/*
 * Binds the item_noob_main_prizes layout: an inner content ConstraintLayout holding an image plus
 * name and count texts. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each of the four children by id and returns the holder only when all are present.
 * Otherwise it throws naming the first missing id.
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

import cc.topop.sellevan.R;

public final class ItemNoobMainPrizesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivNoobPrizesList;

  @NonNull
  public final TextView tvPrizesListName;

  @NonNull
  public final TextView tvPrizesListNum;

  private ItemNoobMainPrizesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivNoobPrizesList,
      @NonNull TextView tvPrizesListName, @NonNull TextView tvPrizesListNum) {
    this.rootView = rootView;
    this.content = content;
    this.ivNoobPrizesList = ivNoobPrizesList;
    this.tvPrizesListName = tvPrizesListName;
    this.tvPrizesListNum = tvPrizesListNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoobMainPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoobMainPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added by hand when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_noob_main_prizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoobMainPrizesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // content is a separate child found by id, distinct from the root that getRoot returns. Both
      // must be ConstraintLayouts.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_noob_prizes_list;
      ImageView ivNoobPrizesList = ViewBindings.findChildViewById(rootView, id);
      if (ivNoobPrizesList == null) {
        break missingId;
      }

      id = R.id.tv_prizes_list_name;
      TextView tvPrizesListName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizesListName == null) {
        break missingId;
      }

      id = R.id.tv_prizes_list_num;
      TextView tvPrizesListNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizesListNum == null) {
        break missingId;
      }

      return new ItemNoobMainPrizesBinding((ConstraintLayout) rootView, content, ivNoobPrizesList,
          tvPrizesListName, tvPrizesListNum);
    }
    // id holds the first id that failed in check order. For example, a layout lacking
    // tv_prizes_list_name reports that id, even if tv_prizes_list_num is also absent, because the
    // last check never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
