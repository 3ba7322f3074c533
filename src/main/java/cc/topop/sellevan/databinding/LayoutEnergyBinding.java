/*
 * Gives typed access to a small layout made of a ConstraintLayout with two image views and a text
 * view. The inflate overloads inflate it and delegate to bind, which checks the three children by
 * id. Unlike the other children, the content field is not looked up: it is the root itself.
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

public final class LayoutEnergyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView energyLeftImg;

  @NonNull
  public final ImageView energyRightImg;

  @NonNull
  public final TextView mineEnergyNum;

  /**
   * Private so that instances come only from bind; rootView and content always refer to the same
   * ConstraintLayout object.
   */
  private LayoutEnergyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView energyLeftImg,
      @NonNull ImageView energyRightImg, @NonNull TextView mineEnergyNum) {
    this.rootView = rootView;
    this.content = content;
    this.energyLeftImg = energyLeftImg;
    this.energyRightImg = energyRightImg;
    this.mineEnergyNum = mineEnergyNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the returned view; a non-null parent only lends its layout
    // params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.layout_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnergyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If energyLeftImg is missing, control breaks out while id still equals R.id.energyLeftImg,
    // and the exception below reports that name; the later lookups never run.
    missingId: {
      // No lookup happens here: content is the root cast directly, so it cannot be missing. A root
      // that is not a ConstraintLayout throws ClassCastException before any child is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.energyLeftImg;
      ImageView energyLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (energyLeftImg == null) {
        break missingId;
      }

      id = R.id.energyRightImg;
      ImageView energyRightImg = ViewBindings.findChildViewById(rootView, id);
      if (energyRightImg == null) {
        break missingId;
      }

      id = R.id.mineEnergyNum;
      TextView mineEnergyNum = ViewBindings.findChildViewById(rootView, id);
      if (mineEnergyNum == null) {
        break missingId;
      }

      return new LayoutEnergyBinding((ConstraintLayout) rootView, content, energyLeftImg,
          energyRightImg, mineEnergyNum);
    }
    // Turns the leftover id into its resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
