/*
 * Binds dialog_achieve_center, whose ConstraintLayout root holds a Banner, two ImageViews and a
 * RecyclerView. Callers inflate through either overload or bind an existing tree. The lookup in
 * bind runs in the order of the fields and returns a binding only once all four are found, so each
 * public field is non-null from construction on.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.youth.banner.Banner;

public final class DialogAchieveCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner achiDialogBanner;

  @NonNull
  public final ImageView achieveDialogBg;

  @NonNull
  public final ImageView achieveDialogClose;

  @NonNull
  public final RecyclerView achieveIndicator;

  private DialogAchieveCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner achiDialogBanner, @NonNull ImageView achieveDialogBg,
      @NonNull ImageView achieveDialogClose, @NonNull RecyclerView achieveIndicator) {
    this.rootView = rootView;
    this.achiDialogBanner = achiDialogBanner;
    this.achieveDialogBg = achieveDialogBg;
    this.achieveDialogClose = achieveDialogClose;
    this.achieveIndicator = achieveIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchieveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals inflating with no parent and no attach, so the returned root carries no parent
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchieveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView below does that when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_achieve_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchieveCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, with achiDialogBanner and achieveDialogBg present but achieveDialogClose
    // absent, id is R.id.achieveDialogClose at the break. achieveIndicator is then not searched,
    // and the message reports achieveDialogClose.
    missingId: {
      id = R.id.achiDialogBanner;
      // A view with this ID that is not a Banner makes this assignment throw ClassCastException rather
      // than the missing-view error.
      Banner achiDialogBanner = ViewBindings.findChildViewById(rootView, id);
      if (achiDialogBanner == null) {
        break missingId;
      }

      id = R.id.achieveDialogBg;
      // A missing background image ends the bind like any other child; none of these lookups is
      // optional.
      ImageView achieveDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (achieveDialogBg == null) {
        break missingId;
      }

      id = R.id.achieveDialogClose;
      ImageView achieveDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (achieveDialogClose == null) {
        break missingId;
      }

      id = R.id.achieveIndicator;
      // This view must be a RecyclerView, or the assignment throws.
      RecyclerView achieveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (achieveIndicator == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root type; any other root throws
      // ClassCastException here.
      return new DialogAchieveCenterBinding((ConstraintLayout) rootView, achiDialogBanner,
          achieveDialogBg, achieveDialogClose, achieveIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
