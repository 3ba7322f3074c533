/*
 * Binds the prize_achieve_dialog_recy_item layout. inflate builds the view tree, and bind collects
 * achieveImg, achieveImgBg and achieveTips by id before calling the private constructor with them
 * and the root. The lookups run in that fixed order and stop at the first missing view, which is
 * reported by resource name in a NullPointerException. A returned binding therefore always holds
 * all three views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class PrizeAchieveDialogRecyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achieveImg;

  @NonNull
  public final SleConstraintLayout achieveImgBg;

  @NonNull
  public final TextView achieveTips;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private PrizeAchieveDialogRecyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achieveImg, @NonNull SleConstraintLayout achieveImgBg,
      @NonNull TextView achieveTips) {
    this.rootView = rootView;
    this.achieveImg = achieveImg;
    this.achieveImgBg = achieveImgBg;
    this.achieveTips = achieveTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeAchieveDialogRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeAchieveDialogRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent-based layout params. Attaching
    // separately keeps the layout root as the value bound, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.prize_achieve_dialog_recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeAchieveDialogRecyItemBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past this labelled block with id still set to the lookup that returned null.
    missingId: {
      id = R.id.achieveImg;
      ImageView achieveImg = ViewBindings.findChildViewById(rootView, id);
      if (achieveImg == null) {
        break missingId;
      }

      id = R.id.achieveImgBg;
      SleConstraintLayout achieveImgBg = ViewBindings.findChildViewById(rootView, id);
      if (achieveImgBg == null) {
        break missingId;
      }

      id = R.id.achieveTips;
      TextView achieveTips = ViewBindings.findChildViewById(rootView, id);
      if (achieveTips == null) {
        break missingId;
      }

      return new PrizeAchieveDialogRecyItemBinding((ConstraintLayout) rootView, achieveImg,
          achieveImgBg, achieveTips);
    }
    // For example, if achieveImg is present but achieveImgBg is not, id still holds the
    // achieveImgBg id when control lands here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
