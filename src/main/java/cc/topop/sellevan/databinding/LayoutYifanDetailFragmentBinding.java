/*
 * Binds layout_yifan_detail_fragment, whose root is a LinearLayout, to three RecyclerViews, a
 * CardView and a TextView. inflate builds the tree and passes its root to bind, or a caller can
 * bind an existing tree directly. bind resolves the five ids in field order and either returns a
 * binding with all fields non-null or throws, naming the first id that was absent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutYifanDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView oqiDetailConRecy;

  @NonNull
  public final RecyclerView oqiDetailFragRecy;

  @NonNull
  public final RecyclerView oqiDetailProRecy;

  @NonNull
  public final CardView rewardLayout;

  @NonNull
  public final TextView tipsTitle;

  private LayoutYifanDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView oqiDetailConRecy, @NonNull RecyclerView oqiDetailFragRecy,
      @NonNull RecyclerView oqiDetailProRecy, @NonNull CardView rewardLayout,
      @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.oqiDetailConRecy = oqiDetailConRecy;
    this.oqiDetailFragRecy = oqiDetailFragRecy;
    this.oqiDetailProRecy = oqiDetailProRecy;
    this.rewardLayout = rewardLayout;
    this.tipsTitle = tipsTitle;
  }

  /**
   * Returns the LinearLayout given to bind, unlike the item bindings, which are rooted in a
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYifanDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_yifan_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it stops at the first of the five ids it cannot find under rootView.
   */
  @NonNull
  public static LayoutYifanDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.oqiDetailConRecy;
      RecyclerView oqiDetailConRecy = ViewBindings.findChildViewById(rootView, id);
      if (oqiDetailConRecy == null) {
        break missingId;
      }

      id = R.id.oqiDetailFragRecy;
      RecyclerView oqiDetailFragRecy = ViewBindings.findChildViewById(rootView, id);
      if (oqiDetailFragRecy == null) {
        break missingId;
      }

      id = R.id.oqiDetailProRecy;
      RecyclerView oqiDetailProRecy = ViewBindings.findChildViewById(rootView, id);
      if (oqiDetailProRecy == null) {
        break missingId;
      }

      // Example: if the CardView with id rewardLayout is absent, the three RecyclerView lookups
      // succeed, id is set to R.id.rewardLayout, the null result breaks out, and tipsTitle is
      // never checked.
      id = R.id.rewardLayout;
      CardView rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.tipsTitle;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The LinearLayout cast runs last, so a root of
      // another type with all ids present throws ClassCastException instead of the missing-view
      // error.
      return new LayoutYifanDetailFragmentBinding((LinearLayout) rootView, oqiDetailConRecy,
          oqiDetailFragRecy, oqiDetailProRecy, rewardLayout, tipsTitle);
    }
    // id still holds the id that was not found, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
