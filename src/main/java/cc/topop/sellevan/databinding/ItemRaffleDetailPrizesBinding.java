/*
 * Binds the prize section layout R.layout.item_raffle_detail_prizes to typed fields for its root
 * ConstraintLayout and twelve child views. inflate creates the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order. It either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Callers that already have
 * an inflated view can call bind directly. The fields are final, so one instance stays tied to one
 * view tree.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.CircleImageVIew;

public final class ItemRaffleDetailPrizesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to ConstraintLayout, so a root of
   * another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clOfficalAccounts;

  @NonNull
  public final CircleImageVIew ivGachaFun;

  @NonNull
  public final RecyclerView prizesRecycleView;

  @NonNull
  public final View prizesTopLine;

  @NonNull
  public final RecyclerView rcyJoined;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvGacaOfficalDesc;

  @NonNull
  public final TextView tvGachaTitle;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvPrizesTitle;

  @NonNull
  public final View vOfficalAccountsBg;

  private ItemRaffleDetailPrizesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout clOfficalAccounts,
      @NonNull CircleImageVIew ivGachaFun, @NonNull RecyclerView prizesRecycleView,
      @NonNull View prizesTopLine, @NonNull RecyclerView rcyJoined, @NonNull TextView tvAttention,
      @NonNull TextView tvGacaOfficalDesc, @NonNull TextView tvGachaTitle,
      @NonNull TextView tvJoined, @NonNull TextView tvPrizesTitle,
      @NonNull View vOfficalAccountsBg) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clOfficalAccounts = clOfficalAccounts;
    this.ivGachaFun = ivGachaFun;
    this.prizesRecycleView = prizesRecycleView;
    this.prizesTopLine = prizesTopLine;
    this.rcyJoined = rcyJoined;
    this.tvAttention = tvAttention;
    this.tvGacaOfficalDesc = tvGacaOfficalDesc;
    this.tvGachaTitle = tvGachaTitle;
    this.tvJoined = tvJoined;
    this.tvPrizesTitle = tvPrizesTitle;
    this.vOfficalAccountsBg = vOfficalAccountsBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffleDetailPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container, and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleDetailPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the inflater build layout params for parent but still
    // return the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_raffle_detail_prizes, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffleDetailPrizesBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that could not be found.
    int id;
    // The labeled block lets each failed lookup skip past the constructor call and reach the throw
    // below with id still set. Lookups run top to bottom, so when several views are missing only
    // the first in this order is reported. For example, if tv_attention and tv_joined are both
    // absent, the six lookups before tv_attention succeed and the error names tv_attention.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cl_offical_accounts;
      ConstraintLayout clOfficalAccounts = ViewBindings.findChildViewById(rootView, id);
      if (clOfficalAccounts == null) {
        break missingId;
      }

      id = R.id.iv_gacha_fun;
      CircleImageVIew ivGachaFun = ViewBindings.findChildViewById(rootView, id);
      if (ivGachaFun == null) {
        break missingId;
      }

      id = R.id.prizes_recycle_view;
      RecyclerView prizesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (prizesRecycleView == null) {
        break missingId;
      }

      id = R.id.prizes_top_line;
      View prizesTopLine = ViewBindings.findChildViewById(rootView, id);
      if (prizesTopLine == null) {
        break missingId;
      }

      id = R.id.rcy_joined;
      RecyclerView rcyJoined = ViewBindings.findChildViewById(rootView, id);
      if (rcyJoined == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_gaca_offical_desc;
      TextView tvGacaOfficalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGacaOfficalDesc == null) {
        break missingId;
      }

      id = R.id.tv_gacha_title;
      TextView tvGachaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGachaTitle == null) {
        break missingId;
      }

      id = R.id.tv_joined;
      TextView tvJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvJoined == null) {
        break missingId;
      }

      id = R.id.tv_prizes_title;
      TextView tvPrizesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizesTitle == null) {
        break missingId;
      }

      id = R.id.v_offical_accounts_bg;
      View vOfficalAccountsBg = ViewBindings.findChildViewById(rootView, id);
      if (vOfficalAccountsBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ItemRaffleDetailPrizesBinding((ConstraintLayout) rootView, bottomLine,
          clOfficalAccounts, ivGachaFun, prizesRecycleView, prizesTopLine, rcyJoined, tvAttention,
          tvGacaOfficalDesc, tvGachaTitle, tvJoined, tvPrizesTitle, vOfficalAccountsBg);
    }
    // getResourceName gives the full package:type/entry name, so the message names the layout id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
