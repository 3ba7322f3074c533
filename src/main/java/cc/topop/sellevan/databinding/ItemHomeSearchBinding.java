/*
 * Keeps typed references to the search header item layout: its root, exposed twice as rootView and
 * container, and seven required children, including a FlipTextView. Inflation funnels into bind,
 * which checks the children in declaration order and builds the holder only when every one is
 * present. Otherwise it throws with the name of the first absent ID. getRoot and container hand
 * back the same ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.FlipTextView;

public final class ItemHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final FlipTextView tvSearchKey;

  @NonNull
  public final TextView tvTitleSearchMsg;

  private ItemHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivMsg, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearch, @NonNull TextView tvGuide, @NonNull TextView tvMsg,
      @NonNull FlipTextView tvSearchKey, @NonNull TextView tvTitleSearchMsg) {
    this.rootView = rootView;
    this.container = container;
    this.ivMsg = ivMsg;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.tvGuide = tvGuide;
    this.tvMsg = tvMsg;
    this.tvSearchKey = tvSearchKey;
    this.tvTitleSearchMsg = tvTitleSearchMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can still supply layout params. If attachToParent is true,
    // the root is then added to the parent explicitly, so the parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException and never reaches the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The first null in this sequence ends the block. For example, if tv_msg and tv_guide were
      // both absent, tv_guide is reported because it is checked earlier.
      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_search_key;
      FlipTextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      id = R.id.tv_title_search_msg;
      TextView tvTitleSearchMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearchMsg == null) {
        break missingId;
      }

      // rootView is passed for both the root and the container parameters.
      return new ItemHomeSearchBinding((ConstraintLayout) rootView, container, ivMsg, ivSearch,
          llSearch, tvGuide, tvMsg, tvSearchKey, tvTitleSearchMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
