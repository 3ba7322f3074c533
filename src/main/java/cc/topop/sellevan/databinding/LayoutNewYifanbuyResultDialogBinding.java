/*
 * Holds typed references to the 26 views of the layout_new_yifanbuy_result_dialog layout, all
 * found below one ConstraintLayout root, so callers can reach them without repeated id lookups.
 * Each inflate overload builds the view tree and passes its root to bind. A caller can also pass
 * an already inflated tree to bind directly. bind is the only caller of the private constructor.
 * It resolves every id in a fixed order and stops at the first one it cannot find, so a binding
 * exists only when all 26 views were present. After construction the fields never change, and
 * getRoot returns the same root that bind received.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

/**
 * Implementing ViewBinding lets generic code accept any binding and call getRoot without knowing
 * which views this layout has.
 */
public final class LayoutNewYifanbuyResultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bianMaiGuide;

  @NonNull
  public final View buttonViewBg;

  @NonNull
  public final ImageView buyResultBg;

  /**
   * The binding only holds the RecyclerView; a caller must give it a layout manager and an adapter
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView buyResultContent;

  @NonNull
  public final ImageView buyResultStarBg;

  @NonNull
  public final ImageView buyResultTitle;

  @NonNull
  public final TextView curLuckNum;

  @NonNull
  public final TextView curLuckNum1;

  @NonNull
  public final TextView curLuckNum2;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references at once.
   */
  @NonNull
  public final Group glTest;

  @NonNull
  public final TextView guideDesc;

  /**
   * Like glTest, this is a Group rather than a container, so it does not hold children and only
   * drives the visibility of the views it references.
   */
  @NonNull
  public final Group guideLayout;

  @NonNull
  public final ImageView guideTogoTest;

  @NonNull
  public final ImageView guideTogoToy;

  @NonNull
  public final ImageView ivTestView;

  @NonNull
  public final ImageView ivTogoTest;

  @NonNull
  public final ImageView ivTogoToy;

  /**
   * Typed as AppCompatImageView, unlike the other image fields, so AppCompat-specific methods are
   * available on it without a cast.
   */
  @NonNull
  public final AppCompatImageView ivToy;

  /**
   * A real nested ConstraintLayout found below the root, distinct from rootView and from the
   * guideLayout Group.
   */
  @NonNull
  public final ConstraintLayout resultGuideLayout;

  @NonNull
  public final NestedScrollView resultScrollView;

  @NonNull
  public final TextView resultTips;

  @NonNull
  public final ImageView toGoBuy;

  @NonNull
  public final TextView toTestTips;

  @NonNull
  public final View toTestViewBg;

  @NonNull
  public final TextView toToyTips;

  @NonNull
  public final View toToyViewBg;

  /**
   * Private, so instances come only from bind; every field is final, so a binding stays tied to
   * one view tree for its whole life.
   */
  private LayoutNewYifanbuyResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bianMaiGuide, @NonNull View buttonViewBg, @NonNull ImageView buyResultBg,
      @NonNull RecyclerView buyResultContent, @NonNull ImageView buyResultStarBg,
      @NonNull ImageView buyResultTitle, @NonNull TextView curLuckNum,
      @NonNull TextView curLuckNum1, @NonNull TextView curLuckNum2, @NonNull Group glTest,
      @NonNull TextView guideDesc, @NonNull Group guideLayout, @NonNull ImageView guideTogoTest,
      @NonNull ImageView guideTogoToy, @NonNull ImageView ivTestView,
      @NonNull ImageView ivTogoTest, @NonNull ImageView ivTogoToy,
      @NonNull AppCompatImageView ivToy, @NonNull ConstraintLayout resultGuideLayout,
      @NonNull NestedScrollView resultScrollView, @NonNull TextView resultTips,
      @NonNull ImageView toGoBuy, @NonNull TextView toTestTips, @NonNull View toTestViewBg,
      @NonNull TextView toToyTips, @NonNull View toToyViewBg) {
    this.rootView = rootView;
    this.bianMaiGuide = bianMaiGuide;
    this.buttonViewBg = buttonViewBg;
    this.buyResultBg = buyResultBg;
    this.buyResultContent = buyResultContent;
    this.buyResultStarBg = buyResultStarBg;
    this.buyResultTitle = buyResultTitle;
    this.curLuckNum = curLuckNum;
    this.curLuckNum1 = curLuckNum1;
    this.curLuckNum2 = curLuckNum2;
    this.glTest = glTest;
    this.guideDesc = guideDesc;
    this.guideLayout = guideLayout;
    this.guideTogoTest = guideTogoTest;
    this.guideTogoToy = guideTogoToy;
    this.ivTestView = ivTestView;
    this.ivTogoTest = ivTogoTest;
    this.ivTogoToy = ivTogoToy;
    this.ivToy = ivToy;
    this.resultGuideLayout = resultGuideLayout;
    this.resultScrollView = resultScrollView;
    this.resultTips = resultTips;
    this.toGoBuy = toGoBuy;
    this.toTestTips = toTestTips;
    this.toTestViewBg = toTestViewBg;
    this.toToyTips = toToyTips;
    this.toToyViewBg = toToyViewBg;
  }

  /**
   * Returns the stored field itself, the exact view that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewYifanbuyResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned unattached and is inflated without layout
    // params from any parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewYifanbuyResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root gets layout params from
    // that parent without being added to it. The inflater therefore returns the layout root, not
    // the parent, and bind receives the right view; any attaching happens on the next line.
    View root = inflater.inflate(R.layout.layout_new_yifanbuy_result_dialog, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewYifanbuyResultDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching, so a break leaves id holding exactly the id that
    // was not found. The return at the end of the block runs only if all 26 lookups succeed.
    missingId: {
      id = R.id.bianMaiGuide;
      // ViewBindings.findChildViewById searches the views under rootView. A null result breaks out
      // at once, so the ids after it are not tried.
      ImageView bianMaiGuide = ViewBindings.findChildViewById(rootView, id);
      if (bianMaiGuide == null) {
        break missingId;
      }

      id = R.id.buttonViewBg;
      View buttonViewBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewBg == null) {
        break missingId;
      }

      id = R.id.buyResultBg;
      ImageView buyResultBg = ViewBindings.findChildViewById(rootView, id);
      if (buyResultBg == null) {
        break missingId;
      }

      id = R.id.buyResultContent;
      RecyclerView buyResultContent = ViewBindings.findChildViewById(rootView, id);
      if (buyResultContent == null) {
        break missingId;
      }

      id = R.id.buyResultStarBg;
      ImageView buyResultStarBg = ViewBindings.findChildViewById(rootView, id);
      if (buyResultStarBg == null) {
        break missingId;
      }

      id = R.id.buyResultTitle;
      ImageView buyResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyResultTitle == null) {
        break missingId;
      }

      id = R.id.curLuckNum;
      TextView curLuckNum = ViewBindings.findChildViewById(rootView, id);
      if (curLuckNum == null) {
        break missingId;
      }

      id = R.id.curLuckNum1;
      TextView curLuckNum1 = ViewBindings.findChildViewById(rootView, id);
      if (curLuckNum1 == null) {
        break missingId;
      }

      id = R.id.curLuckNum2;
      TextView curLuckNum2 = ViewBindings.findChildViewById(rootView, id);
      if (curLuckNum2 == null) {
        break missingId;
      }

      id = R.id.glTest;
      // A Group is a View subclass with its own id, so it is looked up like any other child.
      Group glTest = ViewBindings.findChildViewById(rootView, id);
      if (glTest == null) {
        break missingId;
      }

      id = R.id.guideDesc;
      TextView guideDesc = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      Group guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideTogoTest;
      ImageView guideTogoTest = ViewBindings.findChildViewById(rootView, id);
      if (guideTogoTest == null) {
        break missingId;
      }

      id = R.id.guideTogoToy;
      ImageView guideTogoToy = ViewBindings.findChildViewById(rootView, id);
      if (guideTogoToy == null) {
        break missingId;
      }

      id = R.id.ivTestView;
      ImageView ivTestView = ViewBindings.findChildViewById(rootView, id);
      if (ivTestView == null) {
        break missingId;
      }

      id = R.id.ivTogoTest;
      ImageView ivTogoTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTogoTest == null) {
        break missingId;
      }

      id = R.id.ivTogoToy;
      ImageView ivTogoToy = ViewBindings.findChildViewById(rootView, id);
      if (ivTogoToy == null) {
        break missingId;
      }

      id = R.id.ivToy;
      AppCompatImageView ivToy = ViewBindings.findChildViewById(rootView, id);
      if (ivToy == null) {
        break missingId;
      }

      id = R.id.resultGuideLayout;
      ConstraintLayout resultGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultGuideLayout == null) {
        break missingId;
      }

      id = R.id.resultScrollView;
      NestedScrollView resultScrollView = ViewBindings.findChildViewById(rootView, id);
      if (resultScrollView == null) {
        break missingId;
      }

      id = R.id.resultTips;
      TextView resultTips = ViewBindings.findChildViewById(rootView, id);
      if (resultTips == null) {
        break missingId;
      }

      id = R.id.toGoBuy;
      ImageView toGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (toGoBuy == null) {
        break missingId;
      }

      id = R.id.toTestTips;
      TextView toTestTips = ViewBindings.findChildViewById(rootView, id);
      if (toTestTips == null) {
        break missingId;
      }

      id = R.id.toTestViewBg;
      View toTestViewBg = ViewBindings.findChildViewById(rootView, id);
      if (toTestViewBg == null) {
        break missingId;
      }

      id = R.id.toToyTips;
      TextView toToyTips = ViewBindings.findChildViewById(rootView, id);
      if (toToyTips == null) {
        break missingId;
      }

      id = R.id.toToyViewBg;
      View toToyViewBg = ViewBindings.findChildViewById(rootView, id);
      if (toToyViewBg == null) {
        break missingId;
      }

      // The cast runs only after every view is found. If the root is not a ConstraintLayout, this
      // line throws ClassCastException, not the missing-view exception.
      return new LayoutNewYifanbuyResultDialogBinding((ConstraintLayout) rootView, bianMaiGuide,
          buttonViewBg, buyResultBg, buyResultContent, buyResultStarBg, buyResultTitle, curLuckNum,
          curLuckNum1, curLuckNum2, glTest, guideDesc, guideLayout, guideTogoTest, guideTogoToy,
          ivTestView, ivTogoTest, ivTogoToy, ivToy, resultGuideLayout, resultScrollView, resultTips,
          toGoBuy, toTestTips, toTestViewBg, toToyTips, toToyViewBg);
    }
    // Example: if toToyTips is absent, the 25 earlier lookups succeed and id still equals
    // R.id.toToyTips. getResourceName turns it into a package:id/toToyTips style name, and the
    // message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
