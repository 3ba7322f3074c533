/*
 * Binds the item_guest_item_info layout: three TextViews and a background View inside a
 * ConstraintLayout root. inflate creates the tree, optionally attaches it, then calls bind. bind
 * resolves the children in the order tv_desc, tv_money, tv_title, v_content_bg, and throws on the
 * first one it cannot find.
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

public final class ItemGuestItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vContentBg;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ItemGuestItemInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvMoney, @NonNull TextView tvTitle, @NonNull View vContentBg) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.vContentBg = vContentBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false makes inflate return the layout root, which is
    // then attached explicitly if requested.
    View root = inflater.inflate(R.layout.item_guest_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestItemInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it holds the id that was not found.
    int id;
    // Leaving this block by break means a child is missing. For example, a layout lacking only
    // v_content_bg passes three lookups and exits with id set to R.id.v_content_bg.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_content_bg;
      View vContentBg = ViewBindings.findChildViewById(rootView, id);
      if (vContentBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws if the layout root has another type.
      return new ItemGuestItemInfoBinding((ConstraintLayout) rootView, tvDesc, tvMoney, tvTitle,
          vContentBg);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
