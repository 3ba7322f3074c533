/*
 * Binds the item_ouqi_contend layout: the root, exposed as clContainer, plus eight required
 * children. inflate inflates the tree and hands its root to bind. bind checks the children in a
 * fixed order and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemOuqiContendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final RoundImageView rivContend;

  @NonNull
  public final TextView tvContend;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPrice;

  private ItemOuqiContendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull RoundImageView ivImage,
      @NonNull ImageView ivLabel, @NonNull ProgressBar pbProgressBar,
      @NonNull RoundImageView rivContend, @NonNull TextView tvContend, @NonNull TextView tvCount,
      @NonNull TextView tvFinish, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivImage = ivImage;
    this.ivLabel = ivLabel;
    this.pbProgressBar = pbProgressBar;
    this.rivContend = rivContend;
    this.tvContend = tvContend;
    this.tvCount = tvCount;
    this.tvFinish = tvFinish;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOuqiContendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOuqiContendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_ouqi_contend, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOuqiContendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root of another type therefore fails with
      // ClassCastException before the missing-id path can run.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Ids such as iv_image, pb_progressBar and tv_price also appear in other item layouts. Each
      // lookup only searches beneath this rootView, so every match comes from this item's own
      // tree.
      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.riv_contend;
      RoundImageView rivContend = ViewBindings.findChildViewById(rootView, id);
      if (rivContend == null) {
        break missingId;
      }

      id = R.id.tv_contend;
      TextView tvContend = ViewBindings.findChildViewById(rootView, id);
      if (tvContend == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemOuqiContendBinding((ConstraintLayout) rootView, clContainer, ivImage, ivLabel,
          pbProgressBar, rivContend, tvContend, tvCount, tvFinish, tvPrice);
    }
    // If riv_contend is absent, id holds R.id.riv_contend and the message ends in id/riv_contend.
    // tv_contend and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
