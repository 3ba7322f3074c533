/*
 * Gives typed access to the five child views of the layout_conflate_confirm layout: an AddSubView,
 * a RoundImageView and three TextViews. The inflate overloads create the tree and delegate to
 * bind. bind resolves each child by id in a fixed order and passes them, along with the root cast
 * to ConstraintLayout, to the private constructor. If a child is missing, bind throws instead of
 * returning, so every field of a returned binding is non-null.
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
import cc.topop.sellevan.ui.widget.AddSubView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class LayoutConflateConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddSubView countView;

  @NonNull
  public final RoundImageView imgContent;

  @NonNull
  public final TextView text1Desc;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private LayoutConflateConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddSubView countView, @NonNull RoundImageView imgContent,
      @NonNull TextView text1Desc, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.countView = countView;
    this.imgContent = imgContent;
    this.text1Desc = text1Desc;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConflateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConflateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for the root's layout params, since the inflater is never asked to
    // attach. The addView below attaches the root when requested, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.layout_conflate_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConflateConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go countView, imgContent, text1Desc, tv1, tv2, and stop at the first null. For
    // example, if tv1 and tv2 are both missing, only tv1 appears in the exception.
    missingId: {
      id = R.id.countView;
      AddSubView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.imgContent;
      RoundImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.text1Desc;
      TextView text1Desc = ViewBindings.findChildViewById(rootView, id);
      if (text1Desc == null) {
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

      // The cast fails with ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new LayoutConflateConfirmBinding((ConstraintLayout) rootView, countView, imgContent,
          text1Desc, tv1, tv2);
    }
    // Reached only by a break; at that point id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
