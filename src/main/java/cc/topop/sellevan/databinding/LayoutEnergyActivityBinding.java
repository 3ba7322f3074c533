/*
 * Gives typed access to a screen layout with a ConstraintLayout root and fourteen required
 * children. These include three custom value views, a header of image and text views, a custom
 * silhouette constraint layout, and a RecyclerView inside a custom swipe-refresh layout. The
 * inflate overloads create the view tree and delegate to bind. bind looks up each child by id in
 * declaration order and either returns a fully populated binding or throws on the first id it
 * cannot resolve. Instances hold only final view references and keep no other state.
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
import cc.topop.sellevan.ui.widget.BalanceView;
import cc.topop.sellevan.ui.widget.CookieView;
import cc.topop.sellevan.ui.widget.EnergyView;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class LayoutEnergyActivityBinding implements ViewBinding {
  /**
   * Root view of the layout, stored separately from the child fields and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BalanceView coinNumLayout;

  @NonNull
  public final CookieView cookieNumLayout;

  @NonNull
  public final EnergyView energyNumLayout;

  @NonNull
  public final ImageView fleaBack;

  @NonNull
  public final TextView fleaTitle;

  @NonNull
  public final ImageView headerBgView;

  @NonNull
  public final View headerLine;

  @NonNull
  public final ImageView ivWelfareTips;

  @NonNull
  public final SleConstraintLayout mineEnergyLayout;

  @NonNull
  public final ImageView sortLayoutBitmap;

  @NonNull
  public final TextView welfareDetail;

  @NonNull
  public final RecyclerView welfareList;

  @NonNull
  public final GachaSwipeRefreshLayout welfareRefresh;

  @NonNull
  public final TextView welfareTitle;

  /**
   * Only bind calls this, and only after each lookup returned non-null, so none of the fourteen
   * child fields can be null.
   */
  private LayoutEnergyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BalanceView coinNumLayout, @NonNull CookieView cookieNumLayout,
      @NonNull EnergyView energyNumLayout, @NonNull ImageView fleaBack,
      @NonNull TextView fleaTitle, @NonNull ImageView headerBgView, @NonNull View headerLine,
      @NonNull ImageView ivWelfareTips, @NonNull SleConstraintLayout mineEnergyLayout,
      @NonNull ImageView sortLayoutBitmap, @NonNull TextView welfareDetail,
      @NonNull RecyclerView welfareList, @NonNull GachaSwipeRefreshLayout welfareRefresh,
      @NonNull TextView welfareTitle) {
    this.rootView = rootView;
    this.coinNumLayout = coinNumLayout;
    this.cookieNumLayout = cookieNumLayout;
    this.energyNumLayout = energyNumLayout;
    this.fleaBack = fleaBack;
    this.fleaTitle = fleaTitle;
    this.headerBgView = headerBgView;
    this.headerLine = headerLine;
    this.ivWelfareTips = ivWelfareTips;
    this.mineEnergyLayout = mineEnergyLayout;
    this.sortLayoutBitmap = sortLayoutBitmap;
    this.welfareDetail = welfareDetail;
    this.welfareList = welfareList;
    this.welfareRefresh = welfareRefresh;
    this.welfareTitle = welfareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnergyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnergyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to LayoutInflater, so the returned view is always the layout
    // root and never the parent; when true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_energy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnergyActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of the lookups fixes which id is reported when several are missing: only the first
    // gap is seen, because the break skips all later lookups. For example, if both fleaTitle and
    // welfareList are absent, the exception names fleaTitle.
    missingId: {
      id = R.id.coinNumLayout;
      // Each found view is cast to the field's declared type, so an id present in the layout on a
      // view of a different class throws ClassCastException instead of reaching the missing-id
      // path.
      BalanceView coinNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinNumLayout == null) {
        break missingId;
      }

      id = R.id.cookieNumLayout;
      CookieView cookieNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (cookieNumLayout == null) {
        break missingId;
      }

      id = R.id.energyNumLayout;
      EnergyView energyNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (energyNumLayout == null) {
        break missingId;
      }

      id = R.id.fleaBack;
      ImageView fleaBack = ViewBindings.findChildViewById(rootView, id);
      if (fleaBack == null) {
        break missingId;
      }

      id = R.id.fleaTitle;
      TextView fleaTitle = ViewBindings.findChildViewById(rootView, id);
      if (fleaTitle == null) {
        break missingId;
      }

      id = R.id.headerBgView;
      ImageView headerBgView = ViewBindings.findChildViewById(rootView, id);
      if (headerBgView == null) {
        break missingId;
      }

      id = R.id.headerLine;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.ivWelfareTips;
      ImageView ivWelfareTips = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareTips == null) {
        break missingId;
      }

      id = R.id.mineEnergyLayout;
      SleConstraintLayout mineEnergyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineEnergyLayout == null) {
        break missingId;
      }

      id = R.id.sortLayoutBitmap;
      ImageView sortLayoutBitmap = ViewBindings.findChildViewById(rootView, id);
      if (sortLayoutBitmap == null) {
        break missingId;
      }

      id = R.id.welfareDetail;
      TextView welfareDetail = ViewBindings.findChildViewById(rootView, id);
      if (welfareDetail == null) {
        break missingId;
      }

      id = R.id.welfareList;
      RecyclerView welfareList = ViewBindings.findChildViewById(rootView, id);
      if (welfareList == null) {
        break missingId;
      }

      id = R.id.welfareRefresh;
      GachaSwipeRefreshLayout welfareRefresh = ViewBindings.findChildViewById(rootView, id);
      if (welfareRefresh == null) {
        break missingId;
      }

      id = R.id.welfareTitle;
      TextView welfareTitle = ViewBindings.findChildViewById(rootView, id);
      if (welfareTitle == null) {
        break missingId;
      }

      // All fourteen references are now known to be non-null; the root cast to ConstraintLayout is
      // the last point where a wrong layout can fail.
      return new LayoutEnergyActivityBinding((ConstraintLayout) rootView, coinNumLayout,
          cookieNumLayout, energyNumLayout, fleaBack, fleaTitle, headerBgView, headerLine,
          ivWelfareTips, mineEnergyLayout, sortLayoutBitmap, welfareDetail, welfareList,
          welfareRefresh, welfareTitle);
    }
    // id still holds the value assigned just before the failed lookup. Its resource name is placed
    // in the NullPointerException message so the missing view can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
