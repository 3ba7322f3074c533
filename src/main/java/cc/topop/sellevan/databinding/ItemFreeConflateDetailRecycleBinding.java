/*
 * Binds R.layout.item_free_conflate_detail_recycle to typed fields: a ConstraintLayout with two
 * SleTextButton views, a rounded image and a text view. inflate creates the view tree detached,
 * optionally adds it to parent, and passes it to bind. bind looks the four views up in a fixed
 * order and builds the binding only if every one is present. Otherwise it throws with the resource
 * name of the first absent ID.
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

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemFreeConflateDetailRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton countTv;

  /**
   * 扭蛋图片
   */
  @NonNull
  public final RoundImageView imgContent;

  @NonNull
  public final SleTextButton toGetConflate;

  @NonNull
  public final TextView xinTv;

  private ItemFreeConflateDetailRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton countTv, @NonNull RoundImageView imgContent,
      @NonNull SleTextButton toGetConflate, @NonNull TextView xinTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.imgContent = imgContent;
    this.toGetConflate = toGetConflate;
    this.xinTv = xinTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeConflateDetailRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeConflateDetailRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation. The addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_free_conflate_detail_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeConflateDetailRecycleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run countTv, imgContent, toGetConflate, then xinTv. If countTv and xinTv were both
    // absent, only countTv is reported, because the first break ends the search.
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

      id = R.id.xinTv;
      TextView xinTv = ViewBindings.findChildViewById(rootView, id);
      if (xinTv == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only after all four children were found.
      return new ItemFreeConflateDetailRecycleBinding((ConstraintLayout) rootView, countTv,
          imgContent, toGetConflate, xinTv);
    }
    // getResourceName turns the int ID left in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
