/*
 * Binds one row of the item_oqi_detail_rank_list layout, collecting five required children of the
 * ConstraintLayout root: rankBg as a SleTextButton, rankImg as a GachaUserAvatarView and three
 * text views. inflate builds the tree and passes it to bind. bind looks up each ID in turn, stops
 * with a NullPointerException that names the first missing resource, and otherwise constructs the
 * binding. The instance holds only these final view references.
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
import cc.topop.sellevan.ui.widget.GachaUserAvatarView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemOqiDetailRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton rankBg;

  @NonNull
  public final TextView rankDraw;

  @NonNull
  public final GachaUserAvatarView rankImg;

  @NonNull
  public final TextView rankName;

  @NonNull
  public final TextView rankNum;

  private ItemOqiDetailRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton rankBg, @NonNull TextView rankDraw,
      @NonNull GachaUserAvatarView rankImg, @NonNull TextView rankName,
      @NonNull TextView rankNum) {
    this.rootView = rootView;
    this.rankBg = rankBg;
    this.rankDraw = rankDraw;
    this.rankImg = rankImg;
    this.rankName = rankName;
    this.rankNum = rankNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOqiDetailRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOqiDetailRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflated root, not parent, is returned and passed to
    // bind.
    final View root = inflater.inflate(R.layout.item_oqi_detail_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOqiDetailRankListBinding bind(@NonNull View rootView) {
    final int R_id_rankBg = R.id.rankBg;
    // If the view under rankBg is not a SleTextButton, the implicit cast on assignment throws
    // ClassCastException rather than yielding null.
    final SleTextButton rankBg = ViewBindings.findChildViewById(rootView, R_id_rankBg);
    if (rankBg == null) throw missingId(rootView, R_id_rankBg);

    final int R_id_rankDraw = R.id.rankDraw;
    final TextView rankDraw = ViewBindings.findChildViewById(rootView, R_id_rankDraw);
    if (rankDraw == null) throw missingId(rootView, R_id_rankDraw);

    final int R_id_rankImg = R.id.rankImg;
    // Likewise rankImg must be a GachaUserAvatarView or a subclass of it.
    final GachaUserAvatarView rankImg = ViewBindings.findChildViewById(rootView, R_id_rankImg);
    if (rankImg == null) throw missingId(rootView, R_id_rankImg);

    final int R_id_rankName = R.id.rankName;
    final TextView rankName = ViewBindings.findChildViewById(rootView, R_id_rankName);
    if (rankName == null) throw missingId(rootView, R_id_rankName);

    final int R_id_rankNum = R.id.rankNum;
    final TextView rankNum = ViewBindings.findChildViewById(rootView, R_id_rankNum);
    if (rankNum == null) throw missingId(rootView, R_id_rankNum);

    // Reached only after all five lookups succeed; the root is then cast to ConstraintLayout,
    // which fails if bind was given another layout type.
    return new ItemOqiDetailRankListBinding((ConstraintLayout) rootView, rankBg, rankDraw, rankImg,
        rankName, rankNum);
  }

  private static NullPointerException missingId(@NonNull View rootView, int id) {
    // getResourceName resolves the ID through the root's Resources, so the message shows the
    // resource's name instead of a bare int.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
