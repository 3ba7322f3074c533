/*
 * Binds R.layout.fragment_dialog_bradelia_toys, a ConstraintLayout holding an image and two text
 * views positioned against guidelines. inflate creates the tree and passes it to bind. bind finds
 * each view id in a fixed order and builds the binding only if none is missing. A failed lookup
 * ends in a NullPointerException whose message carries the resource name of the first absent id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

/**
 * Binds R.layout.fragment_dialog_bradelia_toys. The three Guideline views are exposed alongside
 * the content views, and all six are required.
 */
public final class FragmentDialogBradeliaToysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideContentLeft;

  @NonNull
  public final Guideline guideContentRight;

  @NonNull
  public final Guideline guideContentTop;

  /**
   * The view with id iv_content must be a RoundImageView; any other class makes the implicit cast
   * in bind throw ClassCastException.
   */
  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvGoCancel;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentDialogBradeliaToysBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideContentLeft, @NonNull Guideline guideContentRight,
      @NonNull Guideline guideContentTop, @NonNull RoundImageView ivContent,
      @NonNull TextView tvCaption, @NonNull TextView tvGoCancel) {
    this.rootView = rootView;
    this.guideContentLeft = guideContentLeft;
    this.guideContentRight = guideContentRight;
    this.guideContentTop = guideContentTop;
    this.ivContent = ivContent;
    this.tvCaption = tvCaption;
    this.tvGoCancel = tvGoCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBradeliaToysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBradeliaToysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent.
    // Attachment, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_bradelia_toys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBradeliaToysBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The three guidelines are checked first. If guide_content_top were absent, id would still
    // hold that value at the break. The lookups for iv_content, tv_caption and tv_go_cancel would
    // be skipped, so only guide_content_top appears in the message.
    missingId: {
      id = R.id.guide_content_left;
      Guideline guideContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideContentLeft == null) {
        break missingId;
      }

      id = R.id.guide_content_right;
      Guideline guideContentRight = ViewBindings.findChildViewById(rootView, id);
      if (guideContentRight == null) {
        break missingId;
      }

      id = R.id.guide_content_top;
      Guideline guideContentTop = ViewBindings.findChildViewById(rootView, id);
      if (guideContentTop == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_go_cancel;
      TextView tvGoCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDialogBradeliaToysBinding((ConstraintLayout) rootView, guideContentLeft,
          guideContentRight, guideContentTop, ivContent, tvCaption, tvGoCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
