/*
 * Binds the conflate_detail_header layout and exposes its LinearLayout root and three required
 * ImageView children as final fields. Callers use either inflate overload or call bind on a view
 * that is already inflated. Both routes reach the same lookup, which yields a binding only when
 * every child exists.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ConflateDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuize;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivToysCabinet;

  private ConflateDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuize,
      @NonNull ImageView ivShare, @NonNull ImageView ivToysCabinet) {
    this.rootView = rootView;
    this.ivGuize = ivGuize;
    this.ivShare = ivShare;
    this.ivToysCabinet = ivToysCabinet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConflateDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConflateDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below handles attachToParent instead of the inflater, so bind runs on
    // the same root whatever the flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.conflate_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConflateDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run iv_guize, then iv_share, then iv_toys_cabinet. A break skips the return and
    // leaves id on the child that was not found, and the code after the block turns that ID into a
    // resource name.
    missingId: {
      id = R.id.iv_guize;
      ImageView ivGuize = ViewBindings.findChildViewById(rootView, id);
      if (ivGuize == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_toys_cabinet;
      ImageView ivToysCabinet = ViewBindings.findChildViewById(rootView, id);
      if (ivToysCabinet == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ConflateDetailHeaderBinding((LinearLayout) rootView, ivGuize, ivShare,
          ivToysCabinet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
