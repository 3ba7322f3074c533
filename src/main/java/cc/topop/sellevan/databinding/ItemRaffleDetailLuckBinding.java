/*
 * Binds the twenty-two child views of the item_raffle_detail_luck layout, plus its
 * ConstraintLayout root, to public final fields. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id in a fixed order, gives up at the first absent one and
 * throws a NullPointerException carrying that id's resource name. Only a complete set of lookups
 * reaches the private constructor, which just stores the references; no listeners, adapters or
 * other state are set up here.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemRaffleDetailLuckBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout. It is returned by getRoot and
   * is not exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ConstraintLayout fields (detailsImgLayout, guizeLayout, huodongLayout, luckLayout,
   * winnerLayout) are containers inside the root. bind finds each of them and the views inside
   * them by searching from rootView, not from one another, so moving a view between these
   * containers in the layout needs no change here.
   */
  @NonNull
  public final ConstraintLayout detailsImgLayout;

  @NonNull
  public final View detailsImgTopBg;

  @NonNull
  public final TextView guizeDesc;

  @NonNull
  public final ConstraintLayout guizeLayout;

  @NonNull
  public final TextView guizeTitle;

  /**
   * The plain View fields (guizeTopBg, guizeTopLine, huodongTopBg, vMyLuckTopBg, vMyWinnerTopBg,
   * detailsImgTopBg) are typed only as View, so a caller needing a subtype must cast them.
   */
  @NonNull
  public final View guizeTopBg;

  @NonNull
  public final View guizeTopLine;

  @NonNull
  public final TextView huodongDesc;

  @NonNull
  public final ConstraintLayout huodongLayout;

  @NonNull
  public final TextView huodongTitle;

  @NonNull
  public final View huodongTopBg;

  @NonNull
  public final AppCompatImageView imgLuck;

  @NonNull
  public final ConstraintLayout luckLayout;

  @NonNull
  public final TextView luckTitle;

  /**
   * Both RecyclerView fields are stored exactly as found. Nothing in this binding sets an adapter
   * or layout manager on them, so the caller must do that before they show items.
   */
  @NonNull
  public final RecyclerView rcyImgDetails;

  @NonNull
  public final RecyclerView rcyWinner;

  @NonNull
  public final TextView tvLuckDesc;

  @NonNull
  public final TextView tvMyLuckValue;

  @NonNull
  public final View vMyLuckTopBg;

  @NonNull
  public final View vMyWinnerTopBg;

  @NonNull
  public final ConstraintLayout winnerLayout;

  @NonNull
  public final TextView winnerTitle;

  /**
   * Private, so bind is its only caller. Arguments are passed in the same order as the fields, so
   * adding a view means changing the field, this parameter list and the bind call together.
   */
  private ItemRaffleDetailLuckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailsImgLayout, @NonNull View detailsImgTopBg,
      @NonNull TextView guizeDesc, @NonNull ConstraintLayout guizeLayout,
      @NonNull TextView guizeTitle, @NonNull View guizeTopBg, @NonNull View guizeTopLine,
      @NonNull TextView huodongDesc, @NonNull ConstraintLayout huodongLayout,
      @NonNull TextView huodongTitle, @NonNull View huodongTopBg,
      @NonNull AppCompatImageView imgLuck, @NonNull ConstraintLayout luckLayout,
      @NonNull TextView luckTitle, @NonNull RecyclerView rcyImgDetails,
      @NonNull RecyclerView rcyWinner, @NonNull TextView tvLuckDesc,
      @NonNull TextView tvMyLuckValue, @NonNull View vMyLuckTopBg, @NonNull View vMyWinnerTopBg,
      @NonNull ConstraintLayout winnerLayout, @NonNull TextView winnerTitle) {
    this.rootView = rootView;
    this.detailsImgLayout = detailsImgLayout;
    this.detailsImgTopBg = detailsImgTopBg;
    this.guizeDesc = guizeDesc;
    this.guizeLayout = guizeLayout;
    this.guizeTitle = guizeTitle;
    this.guizeTopBg = guizeTopBg;
    this.guizeTopLine = guizeTopLine;
    this.huodongDesc = huodongDesc;
    this.huodongLayout = huodongLayout;
    this.huodongTitle = huodongTitle;
    this.huodongTopBg = huodongTopBg;
    this.imgLuck = imgLuck;
    this.luckLayout = luckLayout;
    this.luckTitle = luckTitle;
    this.rcyImgDetails = rcyImgDetails;
    this.rcyWinner = rcyWinner;
    this.tvLuckDesc = tvLuckDesc;
    this.tvMyLuckValue = tvMyLuckValue;
    this.vMyLuckTopBg = vMyLuckTopBg;
    this.vMyWinnerTopBg = vMyWinnerTopBg;
    this.winnerLayout = winnerLayout;
    this.winnerTitle = winnerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind was given, the view to attach or hand to a container.
    return rootView;
  }

  @NonNull
  public static ItemRaffleDetailLuckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleDetailLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets LayoutInflater derive the root's layout params
    // from parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_raffle_detail_luck, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    // The root is added before bind, so a missing child throws after the view is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffleDetailLuckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // id is assigned before every lookup, so a break leaves it holding the id that was not
      // found. For example, if details_img_layout and detailsImg_top_bg are found but guize_desc
      // is not, the block exits with id equal to R.id.guize_desc and the remaining nineteen
      // lookups are skipped.
      id = R.id.details_img_layout;
      ConstraintLayout detailsImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsImgLayout == null) {
        break missingId;
      }

      id = R.id.detailsImg_top_bg;
      View detailsImgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (detailsImgTopBg == null) {
        break missingId;
      }

      id = R.id.guize_desc;
      TextView guizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (guizeDesc == null) {
        break missingId;
      }

      id = R.id.guize_layout;
      ConstraintLayout guizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (guizeLayout == null) {
        break missingId;
      }

      id = R.id.guize_title;
      TextView guizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (guizeTitle == null) {
        break missingId;
      }

      id = R.id.guize_top_bg;
      View guizeTopBg = ViewBindings.findChildViewById(rootView, id);
      if (guizeTopBg == null) {
        break missingId;
      }

      id = R.id.guize_top_line;
      View guizeTopLine = ViewBindings.findChildViewById(rootView, id);
      if (guizeTopLine == null) {
        break missingId;
      }

      id = R.id.huodong_desc;
      TextView huodongDesc = ViewBindings.findChildViewById(rootView, id);
      if (huodongDesc == null) {
        break missingId;
      }

      id = R.id.huodong_layout;
      ConstraintLayout huodongLayout = ViewBindings.findChildViewById(rootView, id);
      if (huodongLayout == null) {
        break missingId;
      }

      id = R.id.huodong_title;
      TextView huodongTitle = ViewBindings.findChildViewById(rootView, id);
      if (huodongTitle == null) {
        break missingId;
      }

      id = R.id.huodong_top_bg;
      View huodongTopBg = ViewBindings.findChildViewById(rootView, id);
      if (huodongTopBg == null) {
        break missingId;
      }

      id = R.id.img_luck;
      AppCompatImageView imgLuck = ViewBindings.findChildViewById(rootView, id);
      if (imgLuck == null) {
        break missingId;
      }

      id = R.id.luck_layout;
      ConstraintLayout luckLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckLayout == null) {
        break missingId;
      }

      id = R.id.luck_title;
      TextView luckTitle = ViewBindings.findChildViewById(rootView, id);
      if (luckTitle == null) {
        break missingId;
      }

      id = R.id.rcy_img_details;
      RecyclerView rcyImgDetails = ViewBindings.findChildViewById(rootView, id);
      if (rcyImgDetails == null) {
        break missingId;
      }

      id = R.id.rcy_winner;
      RecyclerView rcyWinner = ViewBindings.findChildViewById(rootView, id);
      if (rcyWinner == null) {
        break missingId;
      }

      id = R.id.tv_luck_desc;
      TextView tvLuckDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckDesc == null) {
        break missingId;
      }

      id = R.id.tv_my_luck_value;
      TextView tvMyLuckValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLuckValue == null) {
        break missingId;
      }

      id = R.id.v_my_luck_top_bg;
      View vMyLuckTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vMyLuckTopBg == null) {
        break missingId;
      }

      id = R.id.v_my_winner_top_bg;
      View vMyWinnerTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vMyWinnerTopBg == null) {
        break missingId;
      }

      id = R.id.winner_layout;
      ConstraintLayout winnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (winnerLayout == null) {
        break missingId;
      }

      id = R.id.winner_title;
      TextView winnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (winnerTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all twenty-two children were found, and it
      // throws ClassCastException if the root view is another type.
      return new ItemRaffleDetailLuckBinding((ConstraintLayout) rootView, detailsImgLayout,
          detailsImgTopBg, guizeDesc, guizeLayout, guizeTitle, guizeTopBg, guizeTopLine,
          huodongDesc, huodongLayout, huodongTitle, huodongTopBg, imgLuck, luckLayout, luckTitle,
          rcyImgDetails, rcyWinner, tvLuckDesc, tvMyLuckValue, vMyLuckTopBg, vMyWinnerTopBg,
          winnerLayout, winnerTitle);
    }
    // getResourceName expands the failing id into its package:type/entry name, so the message ends
    // in something like id/guize_desc instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
