/*
 * Binds a layout containing a content container, two FrameLayout panels with their icons, a share
 * cover image, a share code image, share name and description texts, a RecyclerView, a
 * divider-like view and a bottom background view. inflate builds the tree and bind looks up twelve
 * children in a fixed order, storing each in a final field. The first child that cannot be found
 * aborts binding with a NullPointerException naming its ID, so a returned binding always has every
 * field set.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

/**
 * All views are captured once at bind time; the binding holds no other state and never re-queries
 * the tree.
 */
public final class ItemPosterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID lookup below the root, so it is a different object from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout clSelling;

  @NonNull
  public final FrameLayout clSwapping;

  @NonNull
  public final ImageView ivSelling;

  @NonNull
  public final RoundImageView ivShareCodeImage;

  @NonNull
  public final RoundImageView ivShareCover;

  @NonNull
  public final ImageView ivSwapping;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * bind only finds this RecyclerView and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvMachineList;

  @NonNull
  public final TextView tvShareDesc;

  @NonNull
  public final TextView tvShareName;

  /**
   * Also a plain View, typed only as generally as the layout needs.
   */
  @NonNull
  public final View vBottomBg;

  private ItemPosterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout clSelling,
      @NonNull FrameLayout clSwapping, @NonNull ImageView ivSelling,
      @NonNull RoundImageView ivShareCodeImage, @NonNull RoundImageView ivShareCover,
      @NonNull ImageView ivSwapping, @NonNull View line, @NonNull RecyclerView rvMachineList,
      @NonNull TextView tvShareDesc, @NonNull TextView tvShareName, @NonNull View vBottomBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clSelling = clSelling;
    this.clSwapping = clSwapping;
    this.ivSelling = ivSelling;
    this.ivShareCodeImage = ivShareCodeImage;
    this.ivShareCover = ivShareCover;
    this.ivSwapping = ivSwapping;
    this.line = line;
    this.rvMachineList = rvMachineList;
    this.tvShareDesc = tvShareDesc;
    this.tvShareName = tvShareName;
    this.vBottomBg = vBottomBg;
  }

  /**
   * Returns the inflated or passed-in root, never one of the looked-up children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the poster root is returned; attaching happens only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_poster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block is left on the first missing view, with id already set to that view's ID, so the
    // exception below reports the earliest failure in lookup order, e.g. cl_selling ahead of
    // v_bottom_bg.
    missingId: {
      id = R.id.cl_content;
      // Each lookup assumes the view type declared in the layout; a changed widget type throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_selling;
      FrameLayout clSelling = ViewBindings.findChildViewById(rootView, id);
      if (clSelling == null) {
        break missingId;
      }

      id = R.id.cl_swapping;
      FrameLayout clSwapping = ViewBindings.findChildViewById(rootView, id);
      if (clSwapping == null) {
        break missingId;
      }

      id = R.id.iv_selling;
      ImageView ivSelling = ViewBindings.findChildViewById(rootView, id);
      if (ivSelling == null) {
        break missingId;
      }

      id = R.id.iv_share_code_image;
      RoundImageView ivShareCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCodeImage == null) {
        break missingId;
      }

      id = R.id.iv_share_cover;
      RoundImageView ivShareCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCover == null) {
        break missingId;
      }

      id = R.id.iv_swapping;
      ImageView ivSwapping = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapping == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_machine_list;
      RecyclerView rvMachineList = ViewBindings.findChildViewById(rootView, id);
      if (rvMachineList == null) {
        break missingId;
      }

      id = R.id.tv_share_desc;
      TextView tvShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDesc == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.v_bottom_bg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views; the root is cast to
      // ConstraintLayout for the rootView field.
      return new ItemPosterLayoutBinding((ConstraintLayout) rootView, clContent, clSelling,
          clSwapping, ivSelling, ivShareCodeImage, ivShareCover, ivSwapping, line, rvMachineList,
          tvShareDesc, tvShareName, vBottomBg);
    }
    // getResourceName turns the numeric id into its qualified resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
