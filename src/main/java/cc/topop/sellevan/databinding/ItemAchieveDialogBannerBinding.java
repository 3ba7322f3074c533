/*
 * Binds item_achieve_dialog_banner, a ConstraintLayout root with thirteen child views, to final
 * fields. The children are ImageViews, TextViews, two nested ConstraintLayouts, plain Views, a
 * RecyclerView and a constraint Group. inflate builds the tree and hands it to bind, which
 * resolves the thirteen ids one by one in the order the fields are declared and passes them all to
 * the private constructor. The first null lookup ends the labeled block and triggers a
 * NullPointerException naming that id, so a returned instance always holds all thirteen views.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemAchieveDialogBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achiBannerImg;

  @NonNull
  public final ConstraintLayout achiPrizeLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast; the lookup below
   * accepts any view type under this id.
   */
  @NonNull
  public final View achieveDialogBg;

  @NonNull
  public final ImageView achieveDialogBtn;

  @NonNull
  public final RecyclerView achieveDialogRecy;

  @NonNull
  public final TextView achieveName;

  @NonNull
  public final TextView achieveTv1;

  @NonNull
  public final TextView achieveTv2;

  @NonNull
  public final ConstraintLayout bannerContent;

  @NonNull
  public final View bannerDialogBg;

  /**
   * Also a plain View, not an ImageView, so image calls on it need a cast after checking its type.
   */
  @NonNull
  public final View bannerImg;

  @NonNull
  public final ImageView bgTv2;

  /**
   * A constraint Group draws nothing itself; its visibility is applied to the views it references,
   * so changing showGroup's visibility changes several views at once.
   */
  @NonNull
  public final Group showGroup;

  private ItemAchieveDialogBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achiBannerImg, @NonNull ConstraintLayout achiPrizeLayout,
      @NonNull View achieveDialogBg, @NonNull ImageView achieveDialogBtn,
      @NonNull RecyclerView achieveDialogRecy, @NonNull TextView achieveName,
      @NonNull TextView achieveTv1, @NonNull TextView achieveTv2,
      @NonNull ConstraintLayout bannerContent, @NonNull View bannerDialogBg,
      @NonNull View bannerImg, @NonNull ImageView bgTv2, @NonNull Group showGroup) {
    this.rootView = rootView;
    this.achiBannerImg = achiBannerImg;
    this.achiPrizeLayout = achiPrizeLayout;
    this.achieveDialogBg = achieveDialogBg;
    this.achieveDialogBtn = achieveDialogBtn;
    this.achieveDialogRecy = achieveDialogRecy;
    this.achieveName = achieveName;
    this.achieveTv1 = achieveTv1;
    this.achieveTv2 = achieveTv2;
    this.bannerContent = bannerContent;
    this.bannerDialogBg = bannerDialogBg;
    this.bannerImg = bannerImg;
    this.bgTv2 = bgTv2;
    this.showGroup = showGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchieveDialogBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchieveDialogBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; whether the root is added to it depends on
    // attachToParent alone.
    View root = inflater.inflate(R.layout.item_achieve_dialog_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchieveDialogBannerBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The thirteen lookups run in this order; when several ids are missing, only the earliest in
      // this sequence appears in the exception.
      ImageView achiBannerImg = ViewBindings.findChildViewById(rootView, R.id.achiBannerImg);
      if (achiBannerImg == null) {
        id = R.id.achiBannerImg;
        break missingId;
      }
      ConstraintLayout achiPrizeLayout = ViewBindings.findChildViewById(rootView,
          R.id.achiPrizeLayout);
      if (achiPrizeLayout == null) {
        id = R.id.achiPrizeLayout;
        break missingId;
      }
      // Any view type is accepted here because the variable is a plain View, so this step fails
      // only when the id is absent.
      View achieveDialogBg = ViewBindings.findChildViewById(rootView, R.id.achieveDialogBg);
      if (achieveDialogBg == null) {
        id = R.id.achieveDialogBg;
        break missingId;
      }
      ImageView achieveDialogBtn = ViewBindings.findChildViewById(rootView, R.id.achieveDialogBtn);
      if (achieveDialogBtn == null) {
        id = R.id.achieveDialogBtn;
        break missingId;
      }
      RecyclerView achieveDialogRecy = ViewBindings.findChildViewById(rootView,
          R.id.achieveDialogRecy);
      if (achieveDialogRecy == null) {
        id = R.id.achieveDialogRecy;
        break missingId;
      }
      TextView achieveName = ViewBindings.findChildViewById(rootView, R.id.achieveName);
      if (achieveName == null) {
        id = R.id.achieveName;
        break missingId;
      }
      TextView achieveTv1 = ViewBindings.findChildViewById(rootView, R.id.achieveTv1);
      if (achieveTv1 == null) {
        id = R.id.achieveTv1;
        break missingId;
      }
      TextView achieveTv2 = ViewBindings.findChildViewById(rootView, R.id.achieveTv2);
      if (achieveTv2 == null) {
        id = R.id.achieveTv2;
        break missingId;
      }
      ConstraintLayout bannerContent = ViewBindings.findChildViewById(rootView, R.id.bannerContent);
      if (bannerContent == null) {
        id = R.id.bannerContent;
        break missingId;
      }
      View bannerDialogBg = ViewBindings.findChildViewById(rootView, R.id.bannerDialogBg);
      if (bannerDialogBg == null) {
        id = R.id.bannerDialogBg;
        break missingId;
      }
      View bannerImg = ViewBindings.findChildViewById(rootView, R.id.bannerImg);
      if (bannerImg == null) {
        id = R.id.bannerImg;
        break missingId;
      }
      ImageView bgTv2 = ViewBindings.findChildViewById(rootView, R.id.bgTv2);
      if (bgTv2 == null) {
        id = R.id.bgTv2;
        break missingId;
      }
      // The Group must be found under the root like any other child; if it is absent, bind throws
      // even though every visible view was found.
      Group showGroup = ViewBindings.findChildViewById(rootView, R.id.showGroup);
      if (showGroup == null) {
        id = R.id.showGroup;
        break missingId;
      }
      // Several parameters share a type (three TextViews, three plain Views, three ImageViews), so
      // the argument order must follow the constructor exactly; a swap would compile yet bind the
      // wrong views.
      return new ItemAchieveDialogBannerBinding((ConstraintLayout) rootView, achiBannerImg,
          achiPrizeLayout, achieveDialogBg, achieveDialogBtn, achieveDialogRecy, achieveName,
          achieveTv1, achieveTv2, bannerContent, bannerDialogBg, bannerImg, bgTv2, showGroup);
    }
    // The label's break jumps here with id holding the first missing view, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
