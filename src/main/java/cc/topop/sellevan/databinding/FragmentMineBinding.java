/*
 * Connects the views of the fragment_mine layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload creates the layout and passes its root to
 * bind, which finds each required child by id, wraps the include_bg child in its own nested
 * binding, and builds the instance. Callers that already hold an inflated root call bind directly.
 * Every field is final and set once in the private constructor, so a binding never changes which
 * views it holds.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.MineHeadTopView;
import cc.topop.sellevan.ui.widget.MineHeadView2;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutMineBgBinding includeBg;

  @NonNull
  public final ImageView ivShareKe;

  @NonNull
  public final MineHeadTopView mineHeadTopView;

  @NonNull
  public final MineHeadView2 mineHeadView;

  @NonNull
  public final RecyclerView mineMenuRecy;

  @NonNull
  public final ImageView mineService;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Only reached through bind, which passes a view for every argument and calls this only after
   * all seven lookups have succeeded.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMineBgBinding includeBg, @NonNull ImageView ivShareKe,
      @NonNull MineHeadTopView mineHeadTopView, @NonNull MineHeadView2 mineHeadView,
      @NonNull RecyclerView mineMenuRecy, @NonNull ImageView mineService,
      @NonNull NestedScrollView nestedScroll) {
    this.rootView = rootView;
    this.includeBg = includeBg;
    this.ivShareKe = ivShareKe;
    this.mineHeadTopView = mineHeadTopView;
    this.mineHeadView = mineHeadView;
    this.mineMenuRecy = mineMenuRecy;
    this.mineService = mineService;
    this.nestedScroll = nestedScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container. Attach is
    // always false here, which makes inflate return the layout's own root rather than the parent,
    // and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the first view that was not found. For example, if mine_head_view is absent, the
    // lookups of include_bg, ivShareKe and mine_head_top_view have succeeded, and id still holds
    // R.id.mine_head_view when the error is built.
    missingId: {
      id = R.id.include_bg;
      View includeBg = ViewBindings.findChildViewById(rootView, id);
      if (includeBg == null) {
        break missingId;
      }
      // The include_bg child is the root of an included layout, so it is bound with that layout's
      // own binding class, whose bind performs its own lookups inside it.
      LayoutMineBgBinding binding_includeBg = LayoutMineBgBinding.bind(includeBg);

      id = R.id.ivShareKe;
      ImageView ivShareKe = ViewBindings.findChildViewById(rootView, id);
      if (ivShareKe == null) {
        break missingId;
      }

      id = R.id.mine_head_top_view;
      MineHeadTopView mineHeadTopView = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadTopView == null) {
        break missingId;
      }

      id = R.id.mine_head_view;
      MineHeadView2 mineHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadView == null) {
        break missingId;
      }

      id = R.id.mineMenuRecy;
      RecyclerView mineMenuRecy = ViewBindings.findChildViewById(rootView, id);
      if (mineMenuRecy == null) {
        break missingId;
      }

      id = R.id.mineService;
      ImageView mineService = ViewBindings.findChildViewById(rootView, id);
      if (mineService == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, binding_includeBg, ivShareKe,
          mineHeadTopView, mineHeadView, mineMenuRecy, mineService, nestedScroll);
    }
    // Turns the numeric id into its full resource name, so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
