/*
 * Binds the item_noob_main_list layout: a buy button, a divider line, two nested
 * ConstraintLayouts, a prize list, a top background image and a title. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves all seven children in a fixed order
 * and builds the holder only when every one is present. The first absent id aborts the lookup and
 * is reported in a NullPointerException.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.CustomRecyclerView;

public final class ItemNoobMainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyNoob;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout listItemContent;

  @NonNull
  public final CustomRecyclerView noobPrizesRcy;

  @NonNull
  public final ConstraintLayout prizesLayout;

  @NonNull
  public final ImageView topBgImg;

  @NonNull
  public final TextView tvNoobTaskTitle;

  private ItemNoobMainListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuyNoob, @NonNull View line, @NonNull ConstraintLayout listItemContent,
      @NonNull CustomRecyclerView noobPrizesRcy, @NonNull ConstraintLayout prizesLayout,
      @NonNull ImageView topBgImg, @NonNull TextView tvNoobTaskTitle) {
    this.rootView = rootView;
    this.btnBuyNoob = btnBuyNoob;
    this.line = line;
    this.listItemContent = listItemContent;
    this.noobPrizesRcy = noobPrizesRcy;
    this.prizesLayout = prizesLayout;
    this.topBgImg = topBgImg;
    this.tvNoobTaskTitle = tvNoobTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoobMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoobMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. A non-null parent still gives it layout params, and
    // it is added manually when attachToParent is true. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_noob_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoobMainListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The lookup order is btn_buy_noob, line, listItemContent, noob_prizes_rcy, prizes_layout,
      // topBgImg, tv_noob_task_title. When several views are missing, only the earliest in this
      // order is reported.
      id = R.id.btn_buy_noob;
      Button btnBuyNoob = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNoob == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listItemContent;
      ConstraintLayout listItemContent = ViewBindings.findChildViewById(rootView, id);
      if (listItemContent == null) {
        break missingId;
      }

      id = R.id.noob_prizes_rcy;
      // The view with this id must be a CustomRecyclerView. A plain list widget with the same id
      // would fail the typed assignment with a ClassCastException.
      CustomRecyclerView noobPrizesRcy = ViewBindings.findChildViewById(rootView, id);
      if (noobPrizesRcy == null) {
        break missingId;
      }

      id = R.id.prizes_layout;
      ConstraintLayout prizesLayout = ViewBindings.findChildViewById(rootView, id);
      if (prizesLayout == null) {
        break missingId;
      }

      id = R.id.topBgImg;
      ImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      id = R.id.tv_noob_task_title;
      TextView tvNoobTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoobTaskTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after all seven lookups have passed.
      return new ItemNoobMainListBinding((ConstraintLayout) rootView, btnBuyNoob, line,
          listItemContent, noobPrizesRcy, prizesLayout, topBgImg, tvNoobTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
