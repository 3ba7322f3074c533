/*
 * Binds the item_award layout: a ConstraintLayout root with a people_layout LinearLayout and a
 * tv_title TextView. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds both views by ID and stores them, with the root, in final fields.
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

public final class ItemAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout peopleLayout;

  @NonNull
  public final TextView tvTitle;

  private ItemAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout peopleLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.peopleLayout = peopleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned loose, without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // people_layout is checked before tv_title, so if both are missing, only people_layout is
    // named in the exception.
    missingId: {
      id = R.id.people_layout;
      LinearLayout peopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemAwardBinding((ConstraintLayout) rootView, peopleLayout, tvTitle);
    }
    // The numeric ID is turned into its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
