/*
 * Binds the fragment_poster layout, keeping references to its ConstraintLayout root and seventeen
 * views: containers, close and share icons, a RecyclerView, text views and a plain background
 * view. inflate builds the tree, adds it to a parent only on request, and passes it to bind. bind
 * performs sixteen id lookups in declaration order and takes the remaining reference from the root
 * itself. The first lookup that returns null stops the process, and its id is reported in a
 * NullPointerException. Callers therefore get either every field filled or no binding at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class FragmentPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleConstraintLayout cardContent;

  @NonNull
  public final ConstraintLayout clMyToysStore;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShareDownload;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final RecyclerView llPosterList;

  @NonNull
  public final ConstraintLayout posterLoading;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final ConstraintLayout shareContentLayout;

  @NonNull
  public final LinearLayout shareLinearLayout;

  @NonNull
  public final TextView tvDialogSellTip;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvShareDownload;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvToGoMyToysStore;

  /**
   * Typed as a plain View, so whatever view carries this id is accepted.
   */
  @NonNull
  public final View vShareBg;

  private FragmentPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleConstraintLayout cardContent, @NonNull ConstraintLayout clMyToysStore,
      @NonNull ConstraintLayout content, @NonNull ImageView ivClose,
      @NonNull ImageView ivShareDownload, @NonNull ImageView ivShareWechat,
      @NonNull RecyclerView llPosterList, @NonNull ConstraintLayout posterLoading,
      @NonNull ConstraintLayout rootContent, @NonNull ConstraintLayout shareContentLayout,
      @NonNull LinearLayout shareLinearLayout, @NonNull TextView tvDialogSellTip,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvShareDownload,
      @NonNull TextView tvShareWechat, @NonNull TextView tvToGoMyToysStore,
      @NonNull View vShareBg) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.clMyToysStore = clMyToysStore;
    this.content = content;
    this.ivClose = ivClose;
    this.ivShareDownload = ivShareDownload;
    this.ivShareWechat = ivShareWechat;
    this.llPosterList = llPosterList;
    this.posterLoading = posterLoading;
    this.rootContent = rootContent;
    this.shareContentLayout = shareContentLayout;
    this.shareLinearLayout = shareLinearLayout;
    this.tvDialogSellTip = tvDialogSellTip;
    this.tvDialogTitle = tvDialogTitle;
    this.tvShareDownload = tvShareDownload;
    this.tvShareWechat = tvShareWechat;
    this.tvToGoMyToysStore = tvToGoMyToysStore;
    this.vShareBg = vShareBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This keeps root as the layout's top view, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_poster, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Sixteen lookups follow. Each sets id first, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.cardContent;
      // findChildViewById returns whatever type the variable declares. A view with this id but
      // another class fails with ClassCastException instead of the missing-view error.
      SleConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cl_my_toys_store;
      ConstraintLayout clMyToysStore = ViewBindings.findChildViewById(rootView, id);
      if (clMyToysStore == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share_download;
      ImageView ivShareDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDownload == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.ll_poster_list;
      RecyclerView llPosterList = ViewBindings.findChildViewById(rootView, id);
      if (llPosterList == null) {
        break missingId;
      }

      id = R.id.posterLoading;
      ConstraintLayout posterLoading = ViewBindings.findChildViewById(rootView, id);
      if (posterLoading == null) {
        break missingId;
      }

      // The root is not looked up among the children. It is reused directly, so the cast fails
      // with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.shareContentLayout;
      ConstraintLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.shareLinearLayout;
      LinearLayout shareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sell_tip;
      TextView tvDialogSellTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSellTip == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_download;
      TextView tvShareDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDownload == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_to_go_my_toys_store;
      TextView tvToGoMyToysStore = ViewBindings.findChildViewById(rootView, id);
      if (tvToGoMyToysStore == null) {
        break missingId;
      }

      id = R.id.v_share_bg;
      View vShareBg = ViewBindings.findChildViewById(rootView, id);
      if (vShareBg == null) {
        break missingId;
      }

      // rootView is cast a second time here, giving the same object already held in rootContent.
      return new FragmentPosterBinding((ConstraintLayout) rootView, cardContent, clMyToysStore,
          content, ivClose, ivShareDownload, ivShareWechat, llPosterList, posterLoading,
          rootContent, shareContentLayout, shareLinearLayout, tvDialogSellTip, tvDialogTitle,
          tvShareDownload, tvShareWechat, tvToGoMyToysStore, vShareBg);
    }
    // For example, if every view up to tv_dialog_title is found but tv_share_download is not, id
    // holds tv_share_download. The three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
