/*
 * Binds layout_oqs_emperor: a ConstraintLayout root with twenty-one required child views. These
 * are ivOucard, ivOucardRedpoint, four ouCardLayout containers, four ouvard_num and four ouvard_tv
 * texts, tvOqsEmperorCard, the SleTextButton tvOucardStatus, tvOucardTimeend, viewBg and three
 * line views. inflate creates the layout and passes its root to bind, which resolves every id in a
 * fixed order. bind builds the binding only when all the views are found; the first missing id
 * aborts with a NullPointerException carrying that id's resource name.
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

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LayoutOqsEmperorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOucard;

  /**
   * Typed as a plain View, so any View subclass at iv_oucard_redpoint is accepted by bind without
   * a cast failure.
   */
  @NonNull
  public final View ivOucardRedpoint;

  @NonNull
  public final ConstraintLayout ouCardLayout1;

  @NonNull
  public final ConstraintLayout ouCardLayout2;

  @NonNull
  public final ConstraintLayout ouCardLayout3;

  @NonNull
  public final ConstraintLayout ouCardLayout4;

  @NonNull
  public final TextView ouvardNum1;

  @NonNull
  public final TextView ouvardNum2;

  @NonNull
  public final TextView ouvardNum3;

  @NonNull
  public final TextView ouvardNum4;

  @NonNull
  public final TextView ouvardTv1;

  @NonNull
  public final TextView ouvardTv2;

  @NonNull
  public final TextView ouvardTv3;

  @NonNull
  public final TextView ouvardTv4;

  @NonNull
  public final TextView tvOqsEmperorCard;

  /**
   * The type of this field decides the cast that bind applies, so it must match the widget class
   * declared in the layout.
   */
  @NonNull
  public final SleTextButton tvOucardStatus;

  @NonNull
  public final TextView tvOucardTimeend;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewOucardLine1;

  @NonNull
  public final View viewOucardLine2;

  @NonNull
  public final View viewOucardLine3;

  /**
   * Private, so instances come only from bind, which has found every argument; all fields are
   * therefore non-null once the object is constructed.
   */
  private LayoutOqsEmperorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOucard, @NonNull View ivOucardRedpoint,
      @NonNull ConstraintLayout ouCardLayout1, @NonNull ConstraintLayout ouCardLayout2,
      @NonNull ConstraintLayout ouCardLayout3, @NonNull ConstraintLayout ouCardLayout4,
      @NonNull TextView ouvardNum1, @NonNull TextView ouvardNum2, @NonNull TextView ouvardNum3,
      @NonNull TextView ouvardNum4, @NonNull TextView ouvardTv1, @NonNull TextView ouvardTv2,
      @NonNull TextView ouvardTv3, @NonNull TextView ouvardTv4, @NonNull TextView tvOqsEmperorCard,
      @NonNull SleTextButton tvOucardStatus, @NonNull TextView tvOucardTimeend,
      @NonNull View viewBg, @NonNull View viewOucardLine1, @NonNull View viewOucardLine2,
      @NonNull View viewOucardLine3) {
    this.rootView = rootView;
    this.ivOucard = ivOucard;
    this.ivOucardRedpoint = ivOucardRedpoint;
    this.ouCardLayout1 = ouCardLayout1;
    this.ouCardLayout2 = ouCardLayout2;
    this.ouCardLayout3 = ouCardLayout3;
    this.ouCardLayout4 = ouCardLayout4;
    this.ouvardNum1 = ouvardNum1;
    this.ouvardNum2 = ouvardNum2;
    this.ouvardNum3 = ouvardNum3;
    this.ouvardNum4 = ouvardNum4;
    this.ouvardTv1 = ouvardTv1;
    this.ouvardTv2 = ouvardTv2;
    this.ouvardTv3 = ouvardTv3;
    this.ouvardTv4 = ouvardTv4;
    this.tvOqsEmperorCard = tvOqsEmperorCard;
    this.tvOucardStatus = tvOucardStatus;
    this.tvOucardTimeend = tvOucardTimeend;
    this.viewBg = viewBg;
    this.viewOucardLine1 = viewOucardLine1;
    this.viewOucardLine2 = viewOucardLine2;
    this.viewOucardLine3 = viewOucardLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqsEmperorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqsEmperorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // then attaches it only if the caller asked.
    View root = inflater.inflate(R.layout.layout_oqs_emperor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqsEmperorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. The break leaves id set to the id
    // just tried, so if ouCardLayout3 is absent the message names ouCardLayout3, even when later
    // views such as ouvard_num1 are missing too. Views found before the miss are discarded.
    missingId: {
      id = R.id.iv_oucard;
      ImageView ivOucard = ViewBindings.findChildViewById(rootView, id);
      if (ivOucard == null) {
        break missingId;
      }

      id = R.id.iv_oucard_redpoint;
      View ivOucardRedpoint = ViewBindings.findChildViewById(rootView, id);
      if (ivOucardRedpoint == null) {
        break missingId;
      }

      // The four ouCardLayout containers are checked from 1 to 4, followed by the ouvard_num texts
      // and then the ouvard_tv texts. Reordering these blocks only changes which id is reported
      // when several are missing.
      id = R.id.ouCardLayout1;
      ConstraintLayout ouCardLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (ouCardLayout1 == null) {
        break missingId;
      }

      id = R.id.ouCardLayout2;
      ConstraintLayout ouCardLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (ouCardLayout2 == null) {
        break missingId;
      }

      id = R.id.ouCardLayout3;
      ConstraintLayout ouCardLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (ouCardLayout3 == null) {
        break missingId;
      }

      id = R.id.ouCardLayout4;
      ConstraintLayout ouCardLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (ouCardLayout4 == null) {
        break missingId;
      }

      id = R.id.ouvard_num1;
      TextView ouvardNum1 = ViewBindings.findChildViewById(rootView, id);
      if (ouvardNum1 == null) {
        break missingId;
      }

      id = R.id.ouvard_num2;
      TextView ouvardNum2 = ViewBindings.findChildViewById(rootView, id);
      if (ouvardNum2 == null) {
        break missingId;
      }

      id = R.id.ouvard_num3;
      TextView ouvardNum3 = ViewBindings.findChildViewById(rootView, id);
      if (ouvardNum3 == null) {
        break missingId;
      }

      id = R.id.ouvard_num4;
      TextView ouvardNum4 = ViewBindings.findChildViewById(rootView, id);
      if (ouvardNum4 == null) {
        break missingId;
      }

      id = R.id.ouvard_tv1;
      TextView ouvardTv1 = ViewBindings.findChildViewById(rootView, id);
      if (ouvardTv1 == null) {
        break missingId;
      }

      id = R.id.ouvard_tv2;
      TextView ouvardTv2 = ViewBindings.findChildViewById(rootView, id);
      if (ouvardTv2 == null) {
        break missingId;
      }

      id = R.id.ouvard_tv3;
      TextView ouvardTv3 = ViewBindings.findChildViewById(rootView, id);
      if (ouvardTv3 == null) {
        break missingId;
      }

      id = R.id.ouvard_tv4;
      TextView ouvardTv4 = ViewBindings.findChildViewById(rootView, id);
      if (ouvardTv4 == null) {
        break missingId;
      }

      id = R.id.tv_oqs_emperor_card;
      TextView tvOqsEmperorCard = ViewBindings.findChildViewById(rootView, id);
      if (tvOqsEmperorCard == null) {
        break missingId;
      }

      id = R.id.tv_oucard_status;
      // findChildViewById is generic, so the cast to SleTextButton happens at this assignment. A
      // different widget class at this id throws ClassCastException here, not a missing-id error.
      SleTextButton tvOucardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOucardStatus == null) {
        break missingId;
      }

      id = R.id.tv_oucard_timeend;
      TextView tvOucardTimeend = ViewBindings.findChildViewById(rootView, id);
      if (tvOucardTimeend == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_oucard_line1;
      View viewOucardLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewOucardLine1 == null) {
        break missingId;
      }

      id = R.id.view_oucard_line2;
      View viewOucardLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOucardLine2 == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every argument passed to the constructor below is
      // non-null.
      id = R.id.view_oucard_line3;
      View viewOucardLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewOucardLine3 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutOqsEmperorBinding((ConstraintLayout) rootView, ivOucard, ivOucardRedpoint,
          ouCardLayout1, ouCardLayout2, ouCardLayout3, ouCardLayout4, ouvardNum1, ouvardNum2,
          ouvardNum3, ouvardNum4, ouvardTv1, ouvardTv2, ouvardTv3, ouvardTv4, tvOqsEmperorCard,
          tvOucardStatus, tvOucardTimeend, viewBg, viewOucardLine1, viewOucardLine2,
          viewOucardLine3);
    }
    // getResourceName turns the int id into its full resource name so the message is readable. It
    // runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
