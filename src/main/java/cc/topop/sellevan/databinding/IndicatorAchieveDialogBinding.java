/*
 * Binds indicator_achieve_dialog, whose root is a LinearLayout rather than a ConstraintLayout, to
 * two SleTextButton children with ids indicatorSelected and indicatorUnSelected. Callers go
 * through inflate or bind. bind finds both buttons in that order and throws a NullPointerException
 * naming the first one absent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class IndicatorAchieveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SleTextButton indicatorSelected;

  @NonNull
  public final SleTextButton indicatorUnSelected;

  private IndicatorAchieveDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SleTextButton indicatorSelected,
      @NonNull SleTextButton indicatorUnSelected) {
    this.rootView = rootView;
    this.indicatorSelected = indicatorSelected;
    this.indicatorUnSelected = indicatorUnSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorAchieveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorAchieveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indicator_achieve_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorAchieveDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // If this id exists but is not a SleTextButton, the assignment throws ClassCastException
      // instead of reporting a missing view.
      SleTextButton indicatorSelected = ViewBindings.findChildViewById(rootView,
          R.id.indicatorSelected);
      if (indicatorSelected == null) {
        id = R.id.indicatorSelected;
        break missingId;
      }
      SleTextButton indicatorUnSelected = ViewBindings.findChildViewById(rootView,
          R.id.indicatorUnSelected);
      if (indicatorUnSelected == null) {
        id = R.id.indicatorUnSelected;
        break missingId;
      }
      // The root is cast to LinearLayout; a layout whose root is of another type fails here even
      // when both buttons were found.
      return new IndicatorAchieveDialogBinding((LinearLayout) rootView, indicatorSelected,
          indicatorUnSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
