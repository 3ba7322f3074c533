/*
 * Binds the item_raffle layout, a ConstraintLayout root that is also exposed as container, plus
 * six required children. inflate builds the tree and passes its root to bind. bind takes container
 * from the root without searching, then finds the image, progress bar, three TextViews and a plain
 * View by id in that order. At the first one it cannot find, it throws a NullPointerException
 * naming that id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemRaffleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvGoTarget;

  @NonNull
  public final TextView tvProgressDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitleBg;

  private ItemRaffleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundImageView ivImage,
      @NonNull ProgressBar pbProgressBar, @NonNull TextView tvGoTarget,
      @NonNull TextView tvProgressDes, @NonNull TextView tvTitle, @NonNull View vTitleBg) {
    this.rootView = rootView;
    this.container = container;
    this.ivImage = ivImage;
    this.pbProgressBar = pbProgressBar;
    this.tvGoTarget = tvGoTarget;
    this.tvProgressDes = tvProgressDes;
    this.tvTitle = tvTitle;
    this.vTitleBg = vTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching here; with attachToParent true the root
    // is added next, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_raffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // container is the root itself, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child search and before id is set.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The id keeps its mixed-case form pb_progressBar, matching the layout, while the field is
      // pbProgressBar.
      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_go_target;
      TextView tvGoTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTarget == null) {
        break missingId;
      }

      id = R.id.tv_progress_des;
      TextView tvProgressDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This lookup is typed as plain View, so any widget carrying this id satisfies it; only its
      // absence fails.
      id = R.id.v_title_bg;
      View vTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBg == null) {
        break missingId;
      }

      // The six searches run in the order written, so when several views are missing the message
      // always names the earliest of them, e.g. tv_go_target ahead of tv_title.
      return new ItemRaffleBinding((ConstraintLayout) rootView, container, ivImage, pbProgressBar,
          tvGoTarget, tvProgressDes, tvTitle, vTitleBg);
    }
    // Reached only by a break, with id left at the search that returned null; getResourceName
    // makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
