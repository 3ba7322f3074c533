/*
 * Gives typed access to the item_catch_fish layout: a ConstraintLayout root holding a CommonBtn,
 * two nested ConstraintLayouts, a cover image, a progress bar and three text views. The inflate
 * overloads build the tree and hand it to bind. bind resolves all eight children in a fixed order
 * and stores them in final fields, and the binding then only returns those references. If a child
 * cannot be found, bind stops at the first one missing and throws with that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.CommonBtn;

public final class ItemCatchFishBinding implements ViewBinding {
  /**
   * The root is not among the eight children: bind casts the passed view directly and never looks
   * it up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonBtn commonBtn;

  /**
   * conContent and conProgress are looked up by id like the other children. They are distinct from
   * the root even though they share its type.
   */
  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final ConstraintLayout conProgress;

  @NonNull
  public final ImageView ivCover;

  /**
   * The id pb_progressBar also appears in the collected-bonus item binding. Each lookup is limited
   * to its own root, so this field only ever holds the bar inside this item.
   */
  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvScoreCount;

  @NonNull
  public final TextView tvSiginIn;

  private ItemCatchFishBinding(@NonNull ConstraintLayout rootView, @NonNull CommonBtn commonBtn,
      @NonNull ConstraintLayout conContent, @NonNull ConstraintLayout conProgress,
      @NonNull ImageView ivCover, @NonNull ProgressBar pbProgressBar, @NonNull TextView tvProgress,
      @NonNull TextView tvScoreCount, @NonNull TextView tvSiginIn) {
    this.rootView = rootView;
    this.commonBtn = commonBtn;
    this.conContent = conContent;
    this.conProgress = conProgress;
    this.ivCover = ivCover;
    this.pbProgressBar = pbProgressBar;
    this.tvProgress = tvProgress;
    this.tvScoreCount = tvScoreCount;
    this.tvSiginIn = tvSiginIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatchFishBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form ignores the XML root's layout_* attributes, because there is no parent to
    // resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatchFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching remains conditional. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_catch_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatchFishBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the exception. Because
    // id is assigned before each lookup, it names the view that failed.
    missingId: {
      id = R.id.common_btn;
      CommonBtn commonBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonBtn == null) {
        break missingId;
      }

      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.con_progress;
      ConstraintLayout conProgress = ViewBindings.findChildViewById(rootView, id);
      if (conProgress == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // If both the progress bar and tvProgress were missing, only pb_progressBar would be
      // reported, because it is checked first.
      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_score_count;
      TextView tvScoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCount == null) {
        break missingId;
      }

      id = R.id.tv_sigin_in;
      TextView tvSiginIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSiginIn == null) {
        break missingId;
      }

      // The cast of the root is deferred until every child is found. A non-ConstraintLayout root
      // therefore throws ClassCastException, and only when all eight children exist.
      return new ItemCatchFishBinding((ConstraintLayout) rootView, commonBtn, conContent,
          conProgress, ivCover, pbProgressBar, tvProgress, tvScoreCount, tvSiginIn);
    }
    // Reached only by a break. The integer id is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
