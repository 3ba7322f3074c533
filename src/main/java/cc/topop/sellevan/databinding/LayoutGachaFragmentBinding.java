/*
 * Binds the gachaContent, topSearch and zhanWei views of the layout_gacha_fragment layout to typed
 * fields. inflate builds the tree and bind resolves the three ids in turn, constructing the
 * binding only when all three are found. Otherwise it throws a NullPointerException naming the
 * missing id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.HomeTopSearchView;

public final class LayoutGachaFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gachaContent;

  @NonNull
  public final HomeTopSearchView topSearch;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id; no cast can fail for
   * it.
   */
  @NonNull
  public final View zhanWei;

  private LayoutGachaFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gachaContent, @NonNull HomeTopSearchView topSearch,
      @NonNull View zhanWei) {
    this.rootView = rootView;
    this.gachaContent = gachaContent;
    this.topSearch = topSearch;
    this.zhanWei = zhanWei;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gacha_fragment, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gachaContent;
      ConstraintLayout gachaContent = ViewBindings.findChildViewById(rootView, id);
      if (gachaContent == null) {
        break missingId;
      }

      id = R.id.topSearch;
      HomeTopSearchView topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      id = R.id.zhanWei;
      View zhanWei = ViewBindings.findChildViewById(rootView, id);
      if (zhanWei == null) {
        break missingId;
      }

      // Arguments follow constructor order; the root must be a ConstraintLayout or this cast
      // throws.
      return new LayoutGachaFragmentBinding((ConstraintLayout) rootView, gachaContent, topSearch,
          zhanWei);
    }
    // id still holds the id whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
