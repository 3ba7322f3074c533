/*
 * Binds item_conflate_detail_recycle_header and exposes eight child views beside the root. bind
 * checks the ids in a fixed order: countTv, gacha_cat_paw_view, imgContent, maskTv, nameTv, tv1,
 * tv2, tv3. It reuses one id variable, so the first lookup that fails is the one named in the
 * exception. Both inflate overloads end in bind, so every instance holds all eight views.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemConflateDetailRecycleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  /**
   * Found under R.id.gacha_cat_paw_view. The field name is the camel-case form of that id, and the
   * view is typed as a plain TextView.
   */
  @NonNull
  public final TextView gachaCatPawView;

  @NonNull
  public final RoundImageView imgContent;

  @NonNull
  public final SleTextButton maskTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Takes views that bind has already found. Six of the eight are TextViews, so swapping two
   * arguments, such as tv1 and tv2, would still compile but bind the wrong views. The argument
   * order must match the call in bind.
   */
  private ItemConflateDetailRecycleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull TextView gachaCatPawView,
      @NonNull RoundImageView imgContent, @NonNull SleTextButton maskTv, @NonNull TextView nameTv,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.gachaCatPawView = gachaCatPawView;
    this.imgContent = imgContent;
    this.maskTv = maskTv;
    this.nameTv = nameTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConflateDetailRecycleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConflateDetailRecycleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Inflating with attachToRoot false and then calling addView attaches the root at most once. A
    // null parent is allowed only when attachParent is false.
    View root = inflater.inflate(R.layout.item_conflate_detail_recycle_header, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConflateDetailRecycleHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Example: if maskTv and tv3 are both missing, the lookup stops at maskTv. id still holds
    // R.id.maskTv, nameTv through tv3 are never searched, and only maskTv appears in the message.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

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

      // The cast comes after all eight lookups, so the root type is checked last.
      return new ItemConflateDetailRecycleHeaderBinding((ConstraintLayout) rootView, countTv,
          gachaCatPawView, imgContent, maskTv, nameTv, tv1, tv2, tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
