/*
 * Binds the putforward_tip_layout layout to its two text views, tvPutforwardTip and
 * tvPutforwardWarn. inflate creates the tree and delegates to bind. bind finds both views by id,
 * throws a NullPointerException naming the first one that is missing, and otherwise builds the
 * binding around the ConstraintLayout root.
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

public final class PutforwardTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPutforwardTip;

  @NonNull
  public final TextView tvPutforwardWarn;

  private PutforwardTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPutforwardTip, @NonNull TextView tvPutforwardWarn) {
    this.rootView = rootView;
    this.tvPutforwardTip = tvPutforwardTip;
    this.tvPutforwardWarn = tvPutforwardWarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PutforwardTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PutforwardTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. The root is
    // then added only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.putforward_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PutforwardTipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tv_putforward_tip is checked first, so if both views are missing the message names only that
    // one.
    missingId: {
      id = R.id.tv_putforward_tip;
      TextView tvPutforwardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPutforwardTip == null) {
        break missingId;
      }

      id = R.id.tv_putforward_warn;
      TextView tvPutforwardWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvPutforwardWarn == null) {
        break missingId;
      }

      return new PutforwardTipLayoutBinding((ConstraintLayout) rootView, tvPutforwardTip,
          tvPutforwardWarn);
    }
    // The resource name in package:type/entry form identifies the missing view in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
