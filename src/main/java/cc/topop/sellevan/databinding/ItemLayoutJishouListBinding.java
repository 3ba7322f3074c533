/*
 * Keeps typed references to a list item layout with a ConstraintLayout root, also exposed as
 * content, plus six required descendants. One of these is an included layout wrapped in its own
 * LayoutOuqiPriceLikeBinding. bind checks the descendants in a fixed order, taking content from
 * the root between the first and second lookups. It builds the holder only when all are present
 * and otherwise throws naming the first missing ID. getRoot and content return the same object.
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
import cc.topop.sellevan.ui.widget.GachaCatPawImageView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ItemLayoutJishouListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conContainer;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final GachaCatPawImageView gachaCatPawView;

  @NonNull
  public final ConstraintLayout gachaPriceLayout;

  /**
   * A nested binding rather than a View, so callers reach the included layout's views through it.
   */
  @NonNull
  public final LayoutOuqiPriceLikeBinding includeGachaCommonBottom;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final TextView tvContent;

  private ItemLayoutJishouListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conContainer, @NonNull ConstraintLayout content,
      @NonNull GachaCatPawImageView gachaCatPawView,
      @NonNull ConstraintLayout gachaPriceLayout,
      @NonNull LayoutOuqiPriceLikeBinding includeGachaCommonBottom,
      @NonNull RoundImageView ivContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.conContainer = conContainer;
    this.content = content;
    this.gachaCatPawView = gachaCatPawView;
    this.gachaPriceLayout = gachaPriceLayout;
    this.includeGachaCommonBottom = includeGachaCommonBottom;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutJishouListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutJishouListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_layout_jishou_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutJishouListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.con_container;
      ConstraintLayout conContainer = ViewBindings.findChildViewById(rootView, id);
      if (conContainer == null) {
        break missingId;
      }

      // No lookup: the root itself is cast, so a root of another type throws ClassCastException
      // here, after con_container was already found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.gacha_cat_paw_view;
      GachaCatPawImageView gachaCatPawView = ViewBindings.findChildViewById(rootView, id);
      if (gachaCatPawView == null) {
        break missingId;
      }

      id = R.id.gachaPriceLayout;
      ConstraintLayout gachaPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (gachaPriceLayout == null) {
        break missingId;
      }

      id = R.id.include_gacha_common_bottom;
      View includeGachaCommonBottom = ViewBindings.findChildViewById(rootView, id);
      // Checked before the nested bind, so a missing include is reported under its own ID by this
      // method's message.
      if (includeGachaCommonBottom == null) {
        break missingId;
      }
      // The included root is handed to that binding's bind, which resolves the views inside it.
      // Any failure there comes from that call, not from the missingId path.
      LayoutOuqiPriceLikeBinding binding_includeGachaCommonBottom = LayoutOuqiPriceLikeBinding.bind(includeGachaCommonBottom);

      // Looked up after the include, so iv_content is reached only once the nested binding has
      // been built.
      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemLayoutJishouListBinding((ConstraintLayout) rootView, conContainer, content,
          gachaCatPawView, gachaPriceLayout, binding_includeGachaCommonBottom, ivContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
