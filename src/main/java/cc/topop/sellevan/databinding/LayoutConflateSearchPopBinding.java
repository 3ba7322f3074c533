/*
 * Holds typed references to the views of the layout_conflate_search_pop layout, so callers avoid
 * repeated ID lookups. Both inflate overloads inflate the layout and hand its root to bind, and a
 * caller that already has an inflated root can call bind directly. bind looks up all thirteen
 * child views by ID in a fixed order and builds the instance only when every one is found;
 * otherwise it throws, naming the first missing ID. Every field is final, so the references never
 * change after construction.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

import com.angcyo.tablayout.DslTabLayout;

public final class LayoutConflateSearchPopBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final ConstraintLayout conTopContainer;

  @NonNull
  public final RecyclerView conflateSearchRecy;

  @NonNull
  public final GachaSwipeRefreshLayout conflateSearchRefsh;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView freeConflateSearchRecy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * keyboardMask and searchMask are typed as plain View, so only the base View API is available on
   * them without a cast.
   */
  @NonNull
  public final View keyboardMask;

  @NonNull
  public final DslTabLayout searchConflateTab;

  @NonNull
  public final View searchMask;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView viewGe;

  /**
   * Private: instances come only from bind, which passes every argument after checking that it is
   * non-null.
   */
  private LayoutConflateSearchPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearImg, @NonNull ConstraintLayout conTopContainer,
      @NonNull RecyclerView conflateSearchRecy,
      @NonNull GachaSwipeRefreshLayout conflateSearchRefsh, @NonNull EditText etSearch,
      @NonNull RecyclerView freeConflateSearchRecy, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull View keyboardMask,
      @NonNull DslTabLayout searchConflateTab, @NonNull View searchMask, @NonNull TextView tvSearch,
      @NonNull TextView viewGe) {
    this.rootView = rootView;
    this.clearImg = clearImg;
    this.conTopContainer = conTopContainer;
    this.conflateSearchRecy = conflateSearchRecy;
    this.conflateSearchRefsh = conflateSearchRefsh;
    this.etSearch = etSearch;
    this.freeConflateSearchRecy = freeConflateSearchRecy;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.keyboardMask = keyboardMask;
    this.searchConflateTab = searchConflateTab;
    this.searchMask = searchMask;
    this.tvSearch = tvSearch;
    this.viewGe = viewGe;
  }

  /**
   * Returns the same object bind received as its root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; to show it, the
   * caller adds getRoot() to a container itself.
   */
  @NonNull
  public static LayoutConflateSearchPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so the inflater returns the layout's own root
   * rather than the parent, which is what bind needs. The parent is still passed so the root's
   * layout params are generated from it. Attaching is done afterwards with addView, so parent must
   * be non-null whenever attachToParent is true.
   */
  @NonNull
  public static LayoutConflateSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_conflate_search_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so when a check breaks out of the missingId
   * block, id holds the view that was not found. Checks run in declaration order: if et_search and
   * tv_search are both absent, the error names et_search.
   */
  @NonNull
  public static LayoutConflateSearchPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.conflateSearchRecy;
      RecyclerView conflateSearchRecy = ViewBindings.findChildViewById(rootView, id);
      if (conflateSearchRecy == null) {
        break missingId;
      }

      id = R.id.conflateSearchRefsh;
      GachaSwipeRefreshLayout conflateSearchRefsh = ViewBindings.findChildViewById(rootView, id);
      if (conflateSearchRefsh == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.freeConflateSearchRecy;
      RecyclerView freeConflateSearchRecy = ViewBindings.findChildViewById(rootView, id);
      if (freeConflateSearchRecy == null) {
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

      id = R.id.keyboardMask;
      View keyboardMask = ViewBindings.findChildViewById(rootView, id);
      if (keyboardMask == null) {
        break missingId;
      }

      id = R.id.searchConflateTab;
      DslTabLayout searchConflateTab = ViewBindings.findChildViewById(rootView, id);
      if (searchConflateTab == null) {
        break missingId;
      }

      id = R.id.searchMask;
      View searchMask = ViewBindings.findChildViewById(rootView, id);
      if (searchMask == null) {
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

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutConflateSearchPopBinding((ConstraintLayout) rootView, clearImg,
          conTopContainer, conflateSearchRecy, conflateSearchRefsh, etSearch, freeConflateSearchRecy,
          ivBack, ivSearch, keyboardMask, searchConflateTab, searchMask, tvSearch, viewGe);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // shows for example id/et_search instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
