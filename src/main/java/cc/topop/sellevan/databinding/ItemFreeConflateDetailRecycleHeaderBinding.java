/*
 * Binds the header layout R.layout.item_free_conflate_detail_recycle_header to thirteen typed
 * child views under a ConstraintLayout root: text views, a LinearLayout, a rounded image and a
 * SleTextButton. inflate creates the tree detached, adds it to parent when asked, and passes it to
 * bind. bind looks the children up in the same order as the constructor parameters and builds the
 * binding only when all thirteen are found. The first missing ID ends the search and is named in
 * the thrown exception.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemFreeConflateDetailRecycleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conflateNeed;

  /**
   * 内容数量
   */
  @NonNull
  public final TextView countTv;

  /**
   * sortCount and sortXin are looked up from the root, not from inside this container, so bind
   * finds them wherever they sit in the tree.
   */
  @NonNull
  public final LinearLayout filterLayout;

  /**
   * bind assigns the found view to a TextView. The layout's view for this ID must be a TextView or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView gachaCatPawView;

  /**
   * 扭蛋图片
   */
  @NonNull
  public final RoundImageView imgContent;

  /**
   * Typed as the silhouette library's SleTextButton, unlike the text fields around it.
   */
  @NonNull
  public final SleTextButton maskTv;

  /**
   * 扭蛋名称
   */
  @NonNull
  public final TextView nameTv;

  /**
   * 按数量排序
   */
  @NonNull
  public final TextView sortCount;

  /**
   * 按心排序
   */
  @NonNull
  public final TextView sortXin;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * 多少心
   */
  @NonNull
  public final TextView xinTv;

  /**
   * Ten of the thirteen children are TextView parameters. Swapping two of them in the call at the
   * end of bind would still compile and would bind the wrong views to those fields.
   */
  private ItemFreeConflateDetailRecycleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conflateNeed, @NonNull TextView countTv,
      @NonNull LinearLayout filterLayout, @NonNull TextView gachaCatPawView,
      @NonNull RoundImageView imgContent, @NonNull SleTextButton maskTv, @NonNull TextView nameTv,
      @NonNull TextView sortCount, @NonNull TextView sortXin, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView xinTv) {
    this.rootView = rootView;
    this.conflateNeed = conflateNeed;
    this.countTv = countTv;
    this.filterLayout = filterLayout;
    this.gachaCatPawView = gachaCatPawView;
    this.imgContent = imgContent;
    this.maskTv = maskTv;
    this.nameTv = nameTv;
    this.sortCount = sortCount;
    this.sortXin = sortXin;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.xinTv = xinTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeConflateDetailRecycleHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeConflateDetailRecycleHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_free_conflate_detail_recycle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeConflateDetailRecycleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the search. A break leaves id on the first lookup
    // that returned null.
    missingId: {
      id = R.id.conflateNeed;
      TextView conflateNeed = ViewBindings.findChildViewById(rootView, id);
      if (conflateNeed == null) {
        break missingId;
      }

      // countTv is read as a TextView here but as a SleTextButton in
      // ItemFreeConflateDetailRecycleBinding. Each layout's view for this ID must therefore match
      // the type its own binding expects.
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // The ID gacha_cat_paw_view is bound as a TextView here, unlike the GachaCatPawView bound
      // under the same ID in ItemBradeLiaHotMachineBinding, so the two layouts must keep their
      // own view types.
      id = R.id.gacha_cat_paw_view;
      TextView gachaCatPawView = ViewBindings.findChildViewById(rootView, id);
      if (gachaCatPawView == null) {
        break missingId;
      }

      id = R.id.imgContent;
      RoundImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.maskTv;
      SleTextButton maskTv = ViewBindings.findChildViewById(rootView, id);
      if (maskTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sortCount;
      TextView sortCount = ViewBindings.findChildViewById(rootView, id);
      if (sortCount == null) {
        break missingId;
      }

      id = R.id.sortXin;
      TextView sortXin = ViewBindings.findChildViewById(rootView, id);
      if (sortXin == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.xinTv;
      TextView xinTv = ViewBindings.findChildViewById(rootView, id);
      if (xinTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemFreeConflateDetailRecycleHeaderBinding((ConstraintLayout) rootView,
          conflateNeed, countTv, filterLayout, gachaCatPawView, imgContent, maskTv, nameTv,
          sortCount, sortXin, tv1, tv2, tv3, xinTv);
    }
    // For example, if tv2 is absent, id still holds R.id.tv2 from its lookup, and the exception
    // names tv2 even though tv1 passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
