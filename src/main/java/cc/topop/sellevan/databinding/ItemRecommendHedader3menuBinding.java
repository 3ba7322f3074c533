/*
 * Holds typed references to the item_recommend_hedader_3menu layout: a RoundImageView menuImg and
 * a TextView menuTitle under a ConstraintLayout root. Both inflate methods end in bind, which
 * finds the two children by id. It throws a NullPointerException naming the first one missing. The
 * ids and field types match ItemRecommendHeaderThemeBinding, but the layout inflated here is
 * different.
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

public final class ItemRecommendHedader3menuBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The cast in bind requires a ConstraintLayout as the layout's top
   * element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView menuImg;

  @NonNull
  public final TextView menuTitle;

  private ItemRecommendHedader3menuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView menuImg, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuImg = menuImg;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendHedader3menuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendHedader3menuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the view is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_recommend_hedader_3menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendHedader3menuBinding bind(@NonNull View rootView) {
    int id;
    // menuImg is searched first. If it is absent, the break skips the menuTitle lookup and that id
    // goes into the message.
    missingId: {
      id = R.id.menuImg;
      RoundImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // Both lookups passed, so neither field of the result is null.
      return new ItemRecommendHedader3menuBinding((ConstraintLayout) rootView, menuImg, menuTitle);
    }
    // The resource name, for example package:id/menuImg, identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
