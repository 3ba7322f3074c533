/*
 * Binds the views of the dialog_fragment_cabinet layout to typed final fields, so callers can
 * reach each view without their own lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up twenty child views by id in a fixed order and passes them, with
 * the root, to the private constructor. bind throws rather than returning a partial object, so
 * every field of a built instance holds a non-null view, and no field reference changes after
 * construction.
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
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.ProtectButton;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class DialogFragmentCabinetBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out through getRoot. bind casts it to
   * ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final OqsCommonButtonRoundView gbvCommit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final RoundImageView ivContentStroke;

  @NonNull
  public final ProtectButton pbProtect;

  @NonNull
  public final RecyclerView recyButtons;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvConsignmentPrice;

  @NonNull
  public final TextView tvConsignmentPriceLabel;

  @NonNull
  public final TextView tvConsignmentSoldOut;

  @NonNull
  public final TextView tvConsignmentSoldOutLabel;

  @NonNull
  public final TextView tvKeep;

  @NonNull
  public final TextView tvKeepLabel;

  @NonNull
  public final TextView tvPawPrice;

  @NonNull
  public final TextView tvPawPriceLabel;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvReversePrice;

  @NonNull
  public final TextView tvReversePriceLable;

  @NonNull
  public final ConstraintLayout vContentBgInner;

  /**
   * Only bind calls this, after it has found every view, so each argument is already non-null. It
   * checks nothing itself and just stores the references.
   */
  private DialogFragmentCabinetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull OqsCommonButtonRoundView gbvCommit,
      @NonNull ImageView ivClose, @NonNull RoundImageView ivContent,
      @NonNull RoundImageView ivContentStroke, @NonNull ProtectButton pbProtect,
      @NonNull RecyclerView recyButtons, @NonNull TextView tvCaption,
      @NonNull TextView tvConsignmentPrice, @NonNull TextView tvConsignmentPriceLabel,
      @NonNull TextView tvConsignmentSoldOut, @NonNull TextView tvConsignmentSoldOutLabel,
      @NonNull TextView tvKeep, @NonNull TextView tvKeepLabel, @NonNull TextView tvPawPrice,
      @NonNull TextView tvPawPriceLabel, @NonNull TextView tvProductPrice,
      @NonNull TextView tvReversePrice, @NonNull TextView tvReversePriceLable,
      @NonNull ConstraintLayout vContentBgInner) {
    this.rootView = rootView;
    this.content = content;
    this.gbvCommit = gbvCommit;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivContentStroke = ivContentStroke;
    this.pbProtect = pbProtect;
    this.recyButtons = recyButtons;
    this.tvCaption = tvCaption;
    this.tvConsignmentPrice = tvConsignmentPrice;
    this.tvConsignmentPriceLabel = tvConsignmentPriceLabel;
    this.tvConsignmentSoldOut = tvConsignmentSoldOut;
    this.tvConsignmentSoldOutLabel = tvConsignmentSoldOutLabel;
    this.tvKeep = tvKeep;
    this.tvKeepLabel = tvKeepLabel;
    this.tvPawPrice = tvPawPrice;
    this.tvPawPriceLabel = tvPawPriceLabel;
    this.tvProductPrice = tvProductPrice;
    this.tvReversePrice = tvReversePrice;
    this.tvReversePriceLable = tvReversePriceLable;
    this.vContentBgInner = vContentBgInner;
  }

  /**
   * Returns the same root object that bind received. When the binding was built through inflate,
   * that is the newly inflated view, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container and the
   * view stays unattached, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static DialogFragmentCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false lets the inflater build layout params for the root from
    // parent's type without attaching it. Asking the inflater to attach would make it return
    // parent instead of the layout root, so attaching is done separately below and bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_fragment_cabinet, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first lookup that returns null stops the search and leads to the exception at the end, so
   * no instance is ever built with a missing view.
   */
  @NonNull
  public static DialogFragmentCabinetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block is left either by the return at its end, when all twenty views are found,
    // or by a break, which leaves id holding the id that was not found.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the views below rootView, so a view carrying this id must sit
      // under the root and not be the root itself.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gbv_commit;
      // The generic result is cast to OqsCommonButtonRoundView on assignment, so a view of another
      // type under this id throws ClassCastException instead of yielding null.
      OqsCommonButtonRoundView gbvCommit = ViewBindings.findChildViewById(rootView, id);
      if (gbvCommit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_content_stroke;
      RoundImageView ivContentStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivContentStroke == null) {
        break missingId;
      }

      id = R.id.pb_protect;
      ProtectButton pbProtect = ViewBindings.findChildViewById(rootView, id);
      if (pbProtect == null) {
        break missingId;
      }

      id = R.id.recy_buttons;
      RecyclerView recyButtons = ViewBindings.findChildViewById(rootView, id);
      if (recyButtons == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_consignment_price;
      TextView tvConsignmentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentPrice == null) {
        break missingId;
      }

      id = R.id.tv_consignment_price_label;
      TextView tvConsignmentPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_consignment_sold_out;
      TextView tvConsignmentSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_consignment_sold_out_label;
      TextView tvConsignmentSoldOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentSoldOutLabel == null) {
        break missingId;
      }

      id = R.id.tv_keep;
      TextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tv_keep_label;
      TextView tvKeepLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepLabel == null) {
        break missingId;
      }

      id = R.id.tv_paw_price;
      TextView tvPawPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPawPrice == null) {
        break missingId;
      }

      id = R.id.tv_paw_price_label;
      TextView tvPawPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPawPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_reverse_price;
      TextView tvReversePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReversePrice == null) {
        break missingId;
      }

      id = R.id.tv_reverse_price_lable;
      TextView tvReversePriceLable = ViewBindings.findChildViewById(rootView, id);
      if (tvReversePriceLable == null) {
        break missingId;
      }

      id = R.id.v_content_bg_inner;
      ConstraintLayout vContentBgInner = ViewBindings.findChildViewById(rootView, id);
      if (vContentBgInner == null) {
        break missingId;
      }

      // No earlier step checks the root's type, so if the view given to bind is not a
      // ConstraintLayout, this cast throws ClassCastException after all lookups have succeeded.
      return new DialogFragmentCabinetBinding((ConstraintLayout) rootView, content, gbvCommit,
          ivClose, ivContent, ivContentStroke, pbProtect, recyButtons, tvCaption,
          tvConsignmentPrice, tvConsignmentPriceLabel, tvConsignmentSoldOut,
          tvConsignmentSoldOutLabel, tvKeep, tvKeepLabel, tvPawPrice, tvPawPriceLabel,
          tvProductPrice, tvReversePrice, tvReversePriceLable, vContentBgInner);
    }
    // Reached only after a break, with id naming the first missing view in lookup order. For
    // example, if both tv_keep and tv_paw_price are absent, the search stops at tv_keep and only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like ":id/tv_keep".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
