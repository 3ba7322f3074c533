/*
 * Holds typed references to the twenty-five child views of a result dialog layout rooted in a
 * ConstraintLayout. These include a RecyclerView, a NestedScrollView, a nested ConstraintLayout,
 * two ConstraintLayout Group helpers, and several image, text and plain views. Both inflate
 * overloads build the tree and pass it to bind, which can also be called on an existing tree. bind
 * searches for each child by id in a fixed order, and only when all twenty-five are found does it
 * call the private constructor, so no instance holds a null field. A missing child stops the
 * search at once with a NullPointerException naming that id.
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

public final class LayoutYifanbuyResultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buttonViewBg;

  @NonNull
  public final ImageView buyResultBg;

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

  @NonNull
  public final TextView guideDesc;

  /**
   * A ConstraintLayout Group. findChildViewById finds it like any other child, but it is a helper
   * that applies settings such as visibility to the views it references rather than drawing
   * content itself.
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
   * Declared as AppCompatImageView rather than ImageView, so the view under ivToy in the layout
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivToy;

  /**
   * A nested ConstraintLayout found by id; it is a separate object from the root even though both
   * share a type.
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

  /**
   * The second Group helper; like guideLayout, it is required, so a layout without it makes bind
   * throw.
   */
  @NonNull
  public final Group toToyIds;

  @NonNull
  public final TextView toToyTips;

  @NonNull
  public final View toToyViewBg;

  /**
   * Only bind calls this, after every argument has passed its null check; each reference is stored
   * as given in a final field.
   */
  private LayoutYifanbuyResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonViewBg, @NonNull ImageView buyResultBg,
      @NonNull RecyclerView buyResultContent, @NonNull ImageView buyResultStarBg,
      @NonNull ImageView buyResultTitle, @NonNull TextView curLuckNum,
      @NonNull TextView curLuckNum1, @NonNull TextView curLuckNum2, @NonNull TextView guideDesc,
      @NonNull Group guideLayout, @NonNull ImageView guideTogoTest, @NonNull ImageView guideTogoToy,
      @NonNull ImageView ivTestView, @NonNull ImageView ivTogoTest, @NonNull ImageView ivTogoToy,
      @NonNull AppCompatImageView ivToy, @NonNull ConstraintLayout resultGuideLayout,
      @NonNull NestedScrollView resultScrollView, @NonNull TextView resultTips,
      @NonNull ImageView toGoBuy, @NonNull TextView toTestTips, @NonNull View toTestViewBg,
      @NonNull Group toToyIds, @NonNull TextView toToyTips, @NonNull View toToyViewBg) {
    this.rootView = rootView;
    this.buttonViewBg = buttonViewBg;
    this.buyResultBg = buyResultBg;
    this.buyResultContent = buyResultContent;
    this.buyResultStarBg = buyResultStarBg;
    this.buyResultTitle = buyResultTitle;
    this.curLuckNum = curLuckNum;
    this.curLuckNum1 = curLuckNum1;
    this.curLuckNum2 = curLuckNum2;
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
    this.toToyIds = toToyIds;
    this.toToyTips = toToyTips;
    this.toToyViewBg = toToyViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYifanbuyResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanbuyResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attach is false here and
    // done by hand below. A true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.layout_yifanbuy_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYifanbuyResultDialogBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the failed id, which the
    // code after this block turns into the exception message.
    missingId: {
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

      // Checks run strictly in this order. For example, if both curLuckNum1 and toToyTips are
      // missing, only curLuckNum1 is reported, because its break comes first and no later lookup
      // runs.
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

      id = R.id.guideDesc;
      TextView guideDesc = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      // findChildViewById returns whatever type the variable asks for, so a view of another class
      // under this id throws ClassCastException here rather than the missing-view exception.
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

      id = R.id.toToyIds;
      Group toToyIds = ViewBindings.findChildViewById(rootView, id);
      if (toToyIds == null) {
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

      // Reached only when all twenty-five lookups succeeded; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutYifanbuyResultDialogBinding((ConstraintLayout) rootView, buttonViewBg,
          buyResultBg, buyResultContent, buyResultStarBg, buyResultTitle, curLuckNum, curLuckNum1,
          curLuckNum2, guideDesc, guideLayout, guideTogoTest, guideTogoToy, ivTestView, ivTogoTest,
          ivTogoToy, ivToy, resultGuideLayout, resultScrollView, resultTips, toGoBuy, toTestTips,
          toTestViewBg, toToyIds, toToyTips, toToyViewBg);
    }
    // getResourceName gives the package:type/entry form of the failed id, so the message points at
    // the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
