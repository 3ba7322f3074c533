package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

/**
 * A binding class for the `activity_oqsnoobmain.xml` layout.
 */
public final class ActivityOqsnoobmainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView for the gift image.
   */
  @NonNull
  public final ImageView ivGift;

  /**
   * The RecyclerView for the gift list.
   */
  @NonNull
  public final RecyclerView rcyNoobGift;

  /**
   * The ConstraintLayout for the tips section.
   */
  @NonNull
  public final ConstraintLayout tipsLayout;

  /**
   * The TextView for the gift name.
   */
  @NonNull
  public final TextView tvGiftName;

  /**
   * Private constructor for the ActivityOqsnoobmainBinding class.
   * @param rootView The root view of the layout.
   * @param ivGift The ImageView for the gift image.
   * @param rcyNoobGift The RecyclerView for the gift list.
   * @param tipsLayout The ConstraintLayout for the tips section.
   * @param tvGiftName The TextView for the gift name.
   */
  private ActivityOqsnoobmainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull RecyclerView rcyNoobGift, @NonNull ConstraintLayout tipsLayout,
      @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.rcyNoobGift = rcyNoobGift;
    this.tipsLayout = tipsLayout;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds the views in the `LayoutInflater` to the `ActivityOqsnoobmainBinding`.
   * @param inflater The `LayoutInflater` used to inflate the layout.
   * @return The `ActivityOqsnoobmainBinding` bound to the inflated views.
   */
  @NonNull
  public static ActivityOqsnoobmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds the views in the `LayoutInflater` to the `ActivityOqsnoobmainBinding`.
   * @param inflater The `LayoutInflater` used to inflate the layout.
   * @param parent The `ViewGroup` to host the inflated layout.
   * @param attachToParent Whether to attach the inflated layout to the provided parent `ViewGroup`.
   * @return The `ActivityOqsnoobmainBinding` bound to the inflated views.
   */
  @NonNull
  public static ActivityOqsnoobmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent params apply without adding the view; the
    // manual addView below keeps the returned root as the inflated view.
    View root = inflater.inflate(R.layout.activity_oqsnoobmain, parent, false);
    if (attachToParent) {
      // Throws on a null parent when attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the `View` to the `ActivityOqsnoobmainBinding`.
   * @param rootView The root view of the layout.
   * @return The `ActivityOqsnoobmainBinding` bound to the views in the `View`.
   * @throws NullPointerException if any of the views is not found.
   */
  @NonNull
  public static ActivityOqsnoobmainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each stores its ID first, so the error names the first view
    // that was not found.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.rcy_noob_gift;
      RecyclerView rcyNoobGift = ViewBindings.findChildViewById(rootView, id);
      if (rcyNoobGift == null) {
        break missingId;
      }

      // This ID is camel-cased, unlike the others in this layout, and must match the layout file
      // exactly or the lookup fails.
      id = R.id.tipsLayout;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; binding any other root throws
      // ClassCastException.
      return new ActivityOqsnoobmainBinding((ConstraintLayout) rootView, ivGift, rcyNoobGift,
          tipsLayout, tvGiftName);
    }
    // Reached only after a break; id then holds the first missing ID, shown by resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
