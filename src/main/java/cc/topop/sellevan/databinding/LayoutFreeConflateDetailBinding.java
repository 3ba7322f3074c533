/*
 * Holds typed references to the views of the layout_free_conflate_detail layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind resolves twelve child views by id, one after
 * another, and calls the private constructor only when every lookup has succeeded, so a returned
 * binding never has a null field. If any id is absent, bind throws a NullPointerException that
 * names the first missing one.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LayoutFreeConflateDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView conflateBtn;

  @NonNull
  public final RecyclerView conflateDetailRecy;

  @NonNull
  public final GachaSwipeRefreshLayout conflateDetailRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SleTextButton progressBg;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final SleTextButton progressPro;

  @NonNull
  public final ImageView progressTipImg;

  @NonNull
  public final TextView progressTipTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private LayoutFreeConflateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView conflateBtn, @NonNull RecyclerView conflateDetailRecy,
      @NonNull GachaSwipeRefreshLayout conflateDetailRefresh, @NonNull ProgressBar progressBar,
      @NonNull SleTextButton progressBg, @NonNull ConstraintLayout progressLayout,
      @NonNull SleTextButton progressPro, @NonNull ImageView progressTipImg,
      @NonNull TextView progressTipTv, @NonNull TextView progressTv, @NonNull TextView tv1,
      @NonNull View view1) {
    this.rootView = rootView;
    this.conflateBtn = conflateBtn;
    this.conflateDetailRecy = conflateDetailRecy;
    this.conflateDetailRefresh = conflateDetailRefresh;
    this.progressBar = progressBar;
    this.progressBg = progressBg;
    this.progressLayout = progressLayout;
    this.progressPro = progressPro;
    this.progressTipImg = progressTipImg;
    this.progressTipTv = progressTipTv;
    this.progressTv = progressTv;
    this.tv1 = tv1;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeConflateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // use the three-argument overload when either is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeConflateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: the parent, if given, still supplies layout
    // params for the root, and inflate returns the inflated root itself rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.layout_free_conflate_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeConflateDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that was not found.
    int id;
    // Labeled block used as the single failure exit: any null lookup breaks straight to the throw
    // below and skips the constructor, so no partly filled binding is ever created.
    missingId: {
      id = R.id.conflateBtn;
      // findChildViewById searches below the root, not the root itself, and yields null when
      // nothing matches; a match of a different type fails at this assignment with a
      // ClassCastException instead.
      OqsCommonButtonRoundView conflateBtn = ViewBindings.findChildViewById(rootView, id);
      if (conflateBtn == null) {
        break missingId;
      }

      id = R.id.conflateDetailRecy;
      RecyclerView conflateDetailRecy = ViewBindings.findChildViewById(rootView, id);
      if (conflateDetailRecy == null) {
        break missingId;
      }

      id = R.id.conflateDetailRefresh;
      GachaSwipeRefreshLayout conflateDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (conflateDetailRefresh == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBg;
      SleTextButton progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressPro;
      SleTextButton progressPro = ViewBindings.findChildViewById(rootView, id);
      if (progressPro == null) {
        break missingId;
      }

      id = R.id.progressTipImg;
      ImageView progressTipImg = ViewBindings.findChildViewById(rootView, id);
      if (progressTipImg == null) {
        break missingId;
      }

      id = R.id.progressTipTv;
      TextView progressTipTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTipTv == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; a root of any other type makes
      // this cast throw ClassCastException.
      return new LayoutFreeConflateDetailBinding((ConstraintLayout) rootView, conflateBtn,
          conflateDetailRecy, conflateDetailRefresh, progressBar, progressBg, progressLayout,
          progressPro, progressTipImg, progressTipTv, progressTv, tv1, view1);
    }
    // Reached only through a break; the numeric id is turned into its resource name, so a missing
    // progressTv, for example, is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
