/*
 * Wraps item_conflate_detail_recycle. inflate builds the view tree and hands it to bind. bind
 * resolves countTv, imgContent and toGetConflate in that order and creates the binding only when
 * all three exist. The root must be a ConstraintLayout, because bind casts it after the lookups.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemConflateDetailRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layouts in this package use the same id R.id.countTv, but here the view is typed
   * SleTextButton rather than TextView. bind assigns the generic lookup result to this type, so a
   * view of another class under that id fails with a ClassCastException.
   */
  @NonNull
  public final SleTextButton countTv;

  @NonNull
  public final RoundImageView imgContent;

  @NonNull
  public final SleTextButton toGetConflate;

  private ItemConflateDetailRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton countTv, @NonNull RoundImageView imgContent,
      @NonNull SleTextButton toGetConflate) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.imgContent = imgContent;
    this.toGetConflate = toGetConflate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConflateDetailRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not turned into layout params. The
    // returned root has none until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConflateDetailRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Inflates against parent only to resolve layout params. Attaching is left to the check below,
    // which needs a non-null parent when attachParent is true.
    View root = inflater.inflate(R.layout.item_conflate_detail_recycle, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConflateDetailRecycleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.countTv;
      SleTextButton countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.imgContent;
      RoundImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.toGetConflate;
      SleTextButton toGetConflate = ViewBindings.findChildViewById(rootView, id);
      if (toGetConflate == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root that has every child but is not
      // a ConstraintLayout therefore ends in a ClassCastException, not the missing-id exception.
      return new ItemConflateDetailRecycleBinding((ConstraintLayout) rootView, countTv, imgContent,
          toGetConflate);
    }
    // getResourceName returns the full package:type/entry name. If toGetConflate is absent, the
    // message ends in id/toGetConflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
