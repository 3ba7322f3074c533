/*
 * Binds item_welfare_exchangelist: a ConstraintLayout root holding twelve child views, including a
 * nested couponLayout, two SleTextButton views and an ExPointMoneyView. The inflate overloads
 * create the tree and call bind. bind resolves the twelve ids in declaration order and either
 * builds the binding or throws for the first absent id. The private constructor only stores the
 * references, so getRoot and the public fields always point into that one tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.ExPointMoneyView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemWelfareExchangelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponBgImg;

  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final TextView couponNum;

  /**
   * The lookup returns an unchecked generic type, so a view of another class under this id makes
   * the assignment in bind throw ClassCastException rather than return null.
   */
  @NonNull
  public final SleTextButton couponType;

  @NonNull
  public final TextView couponflag;

  @NonNull
  public final TextView couponlable;

  @NonNull
  public final ImageView goodImg;

  /**
   * Same typing rule as couponType: the view under goodMoneyView has to be an ExPointMoneyView or
   * a subclass of it.
   */
  @NonNull
  public final ExPointMoneyView goodMoneyView;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final SleTextButton goodStatus;

  /**
   * Typed as plain View, so any view with this id is accepted.
   */
  @NonNull
  public final View imagebg;

  /**
   * Private; only bind calls it, after all twelve lookups have succeeded.
   */
  private ItemWelfareExchangelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView couponBgImg, @NonNull TextView couponDesc,
      @NonNull ConstraintLayout couponLayout, @NonNull TextView couponNum,
      @NonNull SleTextButton couponType, @NonNull TextView couponflag, @NonNull TextView couponlable,
      @NonNull ImageView goodImg, @NonNull ExPointMoneyView goodMoneyView,
      @NonNull TextView goodName, @NonNull SleTextButton goodStatus, @NonNull View imagebg) {
    this.rootView = rootView;
    this.couponBgImg = couponBgImg;
    this.couponDesc = couponDesc;
    this.couponLayout = couponLayout;
    this.couponNum = couponNum;
    this.couponType = couponType;
    this.couponflag = couponflag;
    this.couponlable = couponlable;
    this.goodImg = goodImg;
    this.goodMoneyView = goodMoneyView;
    this.goodName = goodName;
    this.goodStatus = goodStatus;
    this.imagebg = imagebg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareExchangelistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareExchangelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the return value the inflated root; the parent, if any, only supplies layout
    // params before the optional addView below.
    View root = inflater.inflate(R.layout.item_welfare_exchangelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any expected id.
    return bind(root);
  }

  /**
   * For example, if every view up to couponflag is found but couponlable is not, id still holds
   * R.id.couponlable, the last five lookups are skipped, and the message names couponlable.
   */
  @NonNull
  public static ItemWelfareExchangelistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.couponBgImg;
      ImageView couponBgImg = ViewBindings.findChildViewById(rootView, id);
      if (couponBgImg == null) {
        break missingId;
      }

      id = R.id.couponDesc;
      TextView couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponNum;
      TextView couponNum = ViewBindings.findChildViewById(rootView, id);
      if (couponNum == null) {
        break missingId;
      }

      id = R.id.couponType;
      SleTextButton couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      id = R.id.couponflag;
      TextView couponflag = ViewBindings.findChildViewById(rootView, id);
      if (couponflag == null) {
        break missingId;
      }

      id = R.id.couponlable;
      TextView couponlable = ViewBindings.findChildViewById(rootView, id);
      if (couponlable == null) {
        break missingId;
      }

      id = R.id.goodImg;
      ImageView goodImg = ViewBindings.findChildViewById(rootView, id);
      if (goodImg == null) {
        break missingId;
      }

      // Like couponType and goodStatus, this lookup can fail by ClassCastException as well as by
      // returning null.
      id = R.id.goodMoneyView;
      ExPointMoneyView goodMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (goodMoneyView == null) {
        break missingId;
      }

      id = R.id.goodName;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.goodStatus;
      SleTextButton goodStatus = ViewBindings.findChildViewById(rootView, id);
      if (goodStatus == null) {
        break missingId;
      }

      id = R.id.imagebg;
      View imagebg = ViewBindings.findChildViewById(rootView, id);
      if (imagebg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all children
      // were found.
      return new ItemWelfareExchangelistBinding((ConstraintLayout) rootView, couponBgImg,
          couponDesc, couponLayout, couponNum, couponType, couponflag, couponlable, goodImg,
          goodMoneyView, goodName, goodStatus, imagebg);
    }
    // Runs only after a break; id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
