/*
 * Turns the item_search_empty layout into a holder of typed references: a LinearLayout root plus
 * five descendants found by id. These include a TagFlowLayout and a RecyclerView. inflate creates
 * the tree and hands it to bind. bind either returns a fully filled holder or throws naming the
 * first absent id. The root doubles as contentContainer, so the holder exposes it under two names.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView histoySearch;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final ImageView viewLine;

  private ItemSearchEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull TextView histoySearch,
      @NonNull TagFlowLayout idFlowlayout, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvClear, @NonNull ImageView viewLine) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.histoySearch = histoySearch;
    this.idFlowlayout = idFlowlayout;
    this.rvHistory = rvHistory;
    this.tvClear = tvClear;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-derived layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done by hand below.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout contentContainer = (LinearLayout) rootView;

      // The ids are checked in this order. If both tv_clear and view_line are absent, only
      // tv_clear is reported.
      id = R.id.histoy_search;
      TextView histoySearch = ViewBindings.findChildViewById(rootView, id);
      if (histoySearch == null) {
        break missingId;
      }

      id = R.id.id_flowlayout;
      TagFlowLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.view_line;
      ImageView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root is passed both as rootView and
      // as contentContainer.
      return new ItemSearchEmptyBinding((LinearLayout) rootView, contentContainer, histoySearch,
          idFlowlayout, rvHistory, tvClear, viewLine);
    }
    // Entered only by a break; id still holds the failed lookup. A layout without rv_history, for
    // instance, yields a message ending in the resource name of R.id.rv_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
