/*
 * Gives typed access to a screen layout whose ConstraintLayout root holds seventeen required
 * children: an EditText, image views, text views, plain mask views, custom button views, nested
 * layouts, and a RecyclerView wrapped in a custom refresh layout. Data flows in one direction:
 * inflate produces the view tree, bind resolves every child by id in a fixed order, and the
 * private constructor stores the references in final fields. No other state is kept and nothing is
 * wired up. Either bind returns a complete object, or an exception names the first id it could not
 * find.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.SuspendButton;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LayoutEggsearchActivityBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to ConstraintLayout; getRoot hands it back to
   * the caller for setContentView or for adding to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView autoConflate;

  @NonNull
  public final ConstraintLayout bottomBtnLayout;

  @NonNull
  public final SleTextButton btnDontWant;

  @NonNull
  public final OqsCommonButtonRoundView btnPlaceOrder;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final ConstraintLayout conTopContainer;

  @NonNull
  public final RelativeLayout conflateLayout;

  @NonNull
  public final RecyclerView eggSearchRecy;

  @NonNull
  public final GachaSwipeRefreshLayout eggSearchRefsh;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View keyboardMask;

  @NonNull
  public final View searchMask;

  @NonNull
  public final SuspendButton toConflate;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView viewGe;

  private LayoutEggsearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView autoConflate,
      @NonNull ConstraintLayout bottomBtnLayout, @NonNull SleTextButton btnDontWant,
      @NonNull OqsCommonButtonRoundView btnPlaceOrder, @NonNull ImageView clearImg,
      @NonNull ConstraintLayout conTopContainer, @NonNull RelativeLayout conflateLayout,
      @NonNull RecyclerView eggSearchRecy, @NonNull GachaSwipeRefreshLayout eggSearchRefsh,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull View keyboardMask, @NonNull View searchMask, @NonNull SuspendButton toConflate,
      @NonNull TextView tvSearch, @NonNull TextView viewGe) {
    this.rootView = rootView;
    this.autoConflate = autoConflate;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnDontWant = btnDontWant;
    this.btnPlaceOrder = btnPlaceOrder;
    this.clearImg = clearImg;
    this.conTopContainer = conTopContainer;
    this.conflateLayout = conflateLayout;
    this.eggSearchRecy = eggSearchRecy;
    this.eggSearchRefsh = eggSearchRefsh;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.keyboardMask = keyboardMask;
    this.searchMask = searchMask;
    this.toConflate = toConflate;
    this.tvSearch = tvSearch;
    this.viewGe = viewGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEggsearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached; the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEggsearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value; a non-null parent only lends its layout
    // params here, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_eggsearch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEggsearchActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block used as a single exit for failures: every lookup that comes back null breaks
    // out to the throw below, so construction is skipped. id is assigned before each lookup, so on
    // a break it still holds the id that was missing. For example, if et_search is absent, the
    // first nine lookups succeed, the tenth breaks, and the message reports et_search.
    missingId: {
      id = R.id.autoConflate;
      // findChildViewById searches the root's descendants and yields null when no view has the id.
      // The result is also cast to the declared type, so a view of another class under this id
      // would fail with ClassCastException rather than null.
      OqsCommonButtonRoundView autoConflate = ViewBindings.findChildViewById(rootView, id);
      if (autoConflate == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      ConstraintLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btnDontWant;
      SleTextButton btnDontWant = ViewBindings.findChildViewById(rootView, id);
      if (btnDontWant == null) {
        break missingId;
      }

      id = R.id.btnPlaceOrder;
      OqsCommonButtonRoundView btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.clearImg;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.con_top_container;
      ConstraintLayout conTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (conTopContainer == null) {
        break missingId;
      }

      id = R.id.conflateLayout;
      RelativeLayout conflateLayout = ViewBindings.findChildViewById(rootView, id);
      if (conflateLayout == null) {
        break missingId;
      }

      id = R.id.eggSearchRecy;
      RecyclerView eggSearchRecy = ViewBindings.findChildViewById(rootView, id);
      if (eggSearchRecy == null) {
        break missingId;
      }

      id = R.id.eggSearchRefsh;
      GachaSwipeRefreshLayout eggSearchRefsh = ViewBindings.findChildViewById(rootView, id);
      if (eggSearchRefsh == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The mask views are typed as plain View, so any view class in the layout under these ids
      // satisfies the lookup.
      id = R.id.keyboardMask;
      View keyboardMask = ViewBindings.findChildViewById(rootView, id);
      if (keyboardMask == null) {
        break missingId;
      }

      id = R.id.searchMask;
      View searchMask = ViewBindings.findChildViewById(rootView, id);
      if (searchMask == null) {
        break missingId;
      }

      id = R.id.toConflate;
      SuspendButton toConflate = ViewBindings.findChildViewById(rootView, id);
      if (toConflate == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_ge;
      TextView viewGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGe == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root cast to ConstraintLayout is
      // unchecked, so a root of any other class fails here with ClassCastException.
      return new LayoutEggsearchActivityBinding((ConstraintLayout) rootView, autoConflate,
          bottomBtnLayout, btnDontWant, btnPlaceOrder, clearImg, conTopContainer, conflateLayout,
          eggSearchRecy, eggSearchRefsh, etSearch, ivBack, ivSearch, keyboardMask, searchMask,
          toConflate, tvSearch, viewGe);
    }
    // Converts the numeric id left over from the failed lookup into its resource name, so the
    // message shows a readable id instead of an integer; the error is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
