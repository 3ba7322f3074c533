/*
 * Binds layout_gacha_header, whose ConstraintLayout root holds a Banner, a RecyclerView, a
 * SortAndFilterLayout and a plain View. inflate builds the tree and passes its root to bind. bind
 * resolves the four ids in order and builds the binding only when all four are present, otherwise
 * it throws a NullPointerException naming the first id not found.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.SortAndFilterLayout;

import com.youth.banner.Banner;

public final class LayoutGachaHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerHead;

  @NonNull
  public final RecyclerView recyButtons;

  /**
   * Typed as SortAndFilterLayout; in bind the lookup result is assigned to this type, so a view
   * with that id of another class throws ClassCastException there.
   */
  @NonNull
  public final SortAndFilterLayout sortLayout;

  @NonNull
  public final View viewBannerBottomGe;

  private LayoutGachaHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerHead, @NonNull RecyclerView recyButtons,
      @NonNull SortAndFilterLayout sortLayout, @NonNull View viewBannerBottomGe) {
    this.rootView = rootView;
    this.bannerHead = bannerHead;
    this.recyButtons = recyButtons;
    this.sortLayout = sortLayout;
    this.viewBannerBottomGe = viewBannerBottomGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout's own root is returned; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_gacha_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order; the first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.banner_head;
      Banner bannerHead = ViewBindings.findChildViewById(rootView, id);
      if (bannerHead == null) {
        break missingId;
      }

      id = R.id.recy_buttons;
      RecyclerView recyButtons = ViewBindings.findChildViewById(rootView, id);
      if (recyButtons == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      SortAndFilterLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.view_banner_bottom_ge;
      View viewBannerBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerBottomGe == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new LayoutGachaHeaderBinding((ConstraintLayout) rootView, bannerHead, recyButtons,
          sortLayout, viewBannerBottomGe);
    }
    // getResourceName turns the int id into a name such as package:id/sort_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
