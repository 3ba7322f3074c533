/*
 * Binds a ConstraintLayout-rooted search panel with two TagFlowLayout tag areas and three text
 * views, and exposes each as a final field. Both inflate methods inflate the panel and call bind.
 * bind checks the five ids in a fixed order and constructs the object only if all are present.
 * Otherwise it throws with the first missing id, so callers never see some fields filled and
 * others not.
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

import com.zhy.view.flowlayout.TagFlowLayout;

public final class LayoutOqiSearchHotHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * historyFlowLayout and hotFlowLayout share a type. If their ids were swapped in the layout,
   * both lookups would still succeed but bind the wrong views, so these fields rely on the ids
   * alone.
   */
  @NonNull
  public final TagFlowLayout historyFlowLayout;

  @NonNull
  public final TagFlowLayout hotFlowLayout;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvHistorySearch;

  @NonNull
  public final TextView tvHotSearch;

  private LayoutOqiSearchHotHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout historyFlowLayout, @NonNull TagFlowLayout hotFlowLayout,
      @NonNull TextView tvClearHistory, @NonNull TextView tvHistorySearch,
      @NonNull TextView tvHotSearch) {
    this.rootView = rootView;
    this.historyFlowLayout = historyFlowLayout;
    this.hotFlowLayout = hotFlowLayout;
    this.tvClearHistory = tvClearHistory;
    this.tvHistorySearch = tvHistorySearch;
    this.tvHotSearch = tvHotSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqiSearchHotHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqiSearchHotHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns the panel root. A true attachToParent
    // then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_oqi_search_hot_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqiSearchHotHistoryBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Each assignment to id comes before its lookup so that a break carries the right id to the
    // error path. Success returns inside the block.
    missingId: {
      id = R.id.history_flow_layout;
      // The generic lookup casts to the variable's type, so this id must belong to a
      // TagFlowLayout.
      TagFlowLayout historyFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyFlowLayout == null) {
        break missingId;
      }

      id = R.id.hot_flow_layout;
      TagFlowLayout hotFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      // The three TextView lookups fail only on absence or on a view of another class under the
      // id.
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_search;
      TextView tvHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorySearch == null) {
        break missingId;
      }

      id = R.id.tv_hot_search;
      TextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearch == null) {
        break missingId;
      }

      // The panel root must be a ConstraintLayout, or this cast throws.
      return new LayoutOqiSearchHotHistoryBinding((ConstraintLayout) rootView, historyFlowLayout,
          hotFlowLayout, tvClearHistory, tvHistorySearch, tvHotSearch);
    }
    // getResourceName turns the stored id into its full resource name. If the hot and history flow
    // layouts were both missing, only history_flow_layout would be named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
