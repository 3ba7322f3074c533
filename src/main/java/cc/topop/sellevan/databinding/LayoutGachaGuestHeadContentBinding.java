/*
 * Binds the views of layout_gacha_guest_head_content to typed fields so callers need no
 * findViewById calls. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up seven child ids in a fixed order and calls the private constructor only if every
 * one is found. The first absent id ends the lookup and is reported by its resource name in a
 * NullPointerException, so a binding never holds a null view.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.mine.eggguest.view.EggGuestLayoutList;

public final class LayoutGachaGuestHeadContentBinding implements ViewBinding {
  /**
   * The layout's top view, the same object passed to bind, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conContentTop;

  @NonNull
  public final EggGuestLayoutList eggGuestLayout;

  @NonNull
  public final TextView tvGuestHeadMsg;

  @NonNull
  public final TextView tvGuestHeadTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvRmbLabel;

  /**
   * Private, so bind is the only way to build one, and bind has null-checked every argument first.
   */
  private LayoutGachaGuestHeadContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conContentTop, @NonNull EggGuestLayoutList eggGuestLayout,
      @NonNull TextView tvGuestHeadMsg, @NonNull TextView tvGuestHeadTitle,
      @NonNull TextView tvMoney, @NonNull TextView tvPerson, @NonNull TextView tvRmbLabel) {
    this.rootView = rootView;
    this.conContentTop = conContentTop;
    this.eggGuestLayout = eggGuestLayout;
    this.tvGuestHeadMsg = tvGuestHeadMsg;
    this.tvGuestHeadTitle = tvGuestHeadTitle;
    this.tvMoney = tvMoney;
    this.tvPerson = tvPerson;
    this.tvRmbLabel = tvRmbLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaGuestHeadContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaGuestHeadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; attaching is then done by hand below. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_gacha_guest_head_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaGuestHeadContentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each break jumps past the return at the end of the block. For example, if tv_money is
    // absent, id is left at R.id.tv_money and the message names that id.
    missingId: {
      id = R.id.con_content_top;
      ConstraintLayout conContentTop = ViewBindings.findChildViewById(rootView, id);
      if (conContentTop == null) {
        break missingId;
      }

      id = R.id.egg_guest_layout;
      EggGuestLayoutList eggGuestLayout = ViewBindings.findChildViewById(rootView, id);
      if (eggGuestLayout == null) {
        break missingId;
      }

      id = R.id.tv_guest_head_msg;
      TextView tvGuestHeadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestHeadMsg == null) {
        break missingId;
      }

      id = R.id.tv_guest_head_title;
      TextView tvGuestHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_rmb_label;
      TextView tvRmbLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbLabel == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutGachaGuestHeadContentBinding((ConstraintLayout) rootView, conContentTop,
          eggGuestLayout, tvGuestHeadMsg, tvGuestHeadTitle, tvMoney, tvPerson, tvRmbLabel);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
