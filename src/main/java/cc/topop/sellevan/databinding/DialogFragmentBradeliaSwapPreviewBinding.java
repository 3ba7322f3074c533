/*
 * Gives typed access to the views of the dialog_fragment_bradelia_swap_preview layout, so callers
 * do not need their own findViewById calls. A caller gets an instance from one of the inflate
 * methods, which build the tree and pass its root to bind, or calls bind on a tree that already
 * exists. bind looks up ten child views by id, all required, and hands them with the
 * ConstraintLayout root to the private constructor. Every field is final and set once, so an
 * instance always refers to the one tree it was bound from.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.GachaButtonView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class DialogFragmentBradeliaSwapPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaButtonView gvSwapCancel;

  @NonNull
  public final GachaButtonView gvSwapModify;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final ImageView ivBradeliaClose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvBradeliaTitle;

  @NonNull
  public final TextView tvProductNane;

  @NonNull
  public final TextView tvWantSwapIn;

  @NonNull
  public final TextView tvWantSwapOut;

  @NonNull
  public final View vGuide;

  /**
   * Private, so bind is the only way to create an instance; it receives views already checked for
   * null and stores them as given.
   */
  private DialogFragmentBradeliaSwapPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaButtonView gvSwapCancel, @NonNull GachaButtonView gvSwapModify,
      @NonNull RoundImageView ivContent, @NonNull ImageView ivBradeliaClose,
      @NonNull RecyclerView rvData, @NonNull TextView tvBradeliaTitle,
      @NonNull TextView tvProductNane, @NonNull TextView tvWantSwapIn,
      @NonNull TextView tvWantSwapOut, @NonNull View vGuide) {
    this.rootView = rootView;
    this.gvSwapCancel = gvSwapCancel;
    this.gvSwapModify = gvSwapModify;
    this.ivContent = ivContent;
    this.ivBradeliaClose = ivBradeliaClose;
    this.rvData = rvData;
    this.tvBradeliaTitle = tvBradeliaTitle;
    this.tvProductNane = tvProductNane;
    this.tvWantSwapIn = tvWantSwapIn;
    this.tvWantSwapOut = tvWantSwapOut;
    this.vGuide = vGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as rootView; this is the view to attach or show, and
    // every public field lies below it.
    return rootView;
  }

  @NonNull
  public static DialogFragmentBradeliaSwapPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root get no container to size them
    // against, and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBradeliaSwapPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root from
    // parent, and leaves the add to the next step, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.dialog_fragment_bradelia_swap_preview, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since the add happens here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBradeliaSwapPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // A labeled block: any null lookup breaks out to the error path below with id still holding
    // the failing resource, so the return at the end is reached only when all ten views were
    // found. Lookups run in a fixed order, so when several views are missing, the first one in
    // that order is the one reported.
    missingId: {
      id = R.id.gv_swap_cancel;
      GachaButtonView gvSwapCancel = ViewBindings.findChildViewById(rootView, id);
      if (gvSwapCancel == null) {
        break missingId;
      }

      id = R.id.gv_swap_modify;
      GachaButtonView gvSwapModify = ViewBindings.findChildViewById(rootView, id);
      if (gvSwapModify == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_bradelia_close;
      ImageView ivBradeliaClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBradeliaClose == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_bradelia_title;
      TextView tvBradeliaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBradeliaTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_nane;
      TextView tvProductNane = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNane == null) {
        break missingId;
      }

      id = R.id.tv_want_swap_in;
      TextView tvWantSwapIn = ViewBindings.findChildViewById(rootView, id);
      if (tvWantSwapIn == null) {
        break missingId;
      }

      id = R.id.tv_want_swap_out;
      TextView tvWantSwapOut = ViewBindings.findChildViewById(rootView, id);
      if (tvWantSwapOut == null) {
        break missingId;
      }

      id = R.id.v_guide;
      View vGuide = ViewBindings.findChildViewById(rootView, id);
      if (vGuide == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; a tree with another root type
      // fails here with a ClassCastException instead of the missing-view message.
      return new DialogFragmentBradeliaSwapPreviewBinding((ConstraintLayout) rootView,
          gvSwapCancel, gvSwapModify, ivContent, ivBradeliaClose, rvData, tvBradeliaTitle,
          tvProductNane, tvWantSwapIn, tvWantSwapOut, vGuide);
    }
    // getResourceName turns the integer id into its full name, so a missing cancel button is
    // reported as package:id/gv_swap_cancel rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, not later when a field is first used, so a layout that
    // lacks a view can never produce an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
