/*
 * Gives typed access to the root ConstraintLayout of R.layout.layout_gacha_label and the three
 * ImageView children inside it. Both inflate overloads end in bind. The constructor is private, so
 * bind is the only place an instance is built. bind looks up each child by ID in a fixed order. It
 * either returns a binding with every field filled or throws a NullPointerException naming the
 * first ID it could not find.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutGachaLabelBinding implements ViewBinding {
  /**
   * This is the object getRoot returns, and callers reach it only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBadgeNew;

  @NonNull
  public final ImageView ivBadgeReserve;

  @NonNull
  public final ImageView ivMachineCollectLabel;

  private LayoutGachaLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBadgeNew,
      @NonNull ImageView ivBadgeReserve, @NonNull ImageView ivMachineCollectLabel) {
    this.rootView = rootView;
    this.ivBadgeNew = ivBadgeNew;
    this.ivBadgeReserve = ivBadgeReserve;
    this.ivMachineCollectLabel = ivMachineCollectLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attachment is left to
    // the step below; attachToParent true therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_gacha_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so on break the code after this block reports exactly the ID
    // that failed; for example, if iv_badge_new is found and iv_badge_reserve is not, the message
    // names iv_badge_reserve.
    missingId: {
      id = R.id.iv_badge_new;
      ImageView ivBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeNew == null) {
        break missingId;
      }

      id = R.id.iv_badge_reserve;
      ImageView ivBadgeReserve = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeReserve == null) {
        break missingId;
      }

      id = R.id.iv_machine_collect_label;
      ImageView ivMachineCollectLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineCollectLabel == null) {
        break missingId;
      }

      // This cast runs only after all three lookups succeed, and it throws ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new LayoutGachaLabelBinding((ConstraintLayout) rootView, ivBadgeNew, ivBadgeReserve,
          ivMachineCollectLabel);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
