/*
 * Gives typed access to the views of the dialog_noob_result layout, whose root is a LinearLayout.
 * The inflate methods create the tree and call bind. bind takes the root itself as eggGuestLayout
 * and looks up three child views by id, throwing on the first one missing. eggGuestLayout and the
 * private rootView therefore hold the same object.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class DialogNoobResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout eggGuestLayout;

  @NonNull
  public final RecyclerView noobPrizesRcy;

  @NonNull
  public final TextView tvCenterMsg;

  @NonNull
  public final TextView tvCenterTips;

  private DialogNoobResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eggGuestLayout, @NonNull RecyclerView noobPrizesRcy,
      @NonNull TextView tvCenterMsg, @NonNull TextView tvCenterTips) {
    this.rootView = rootView;
    this.eggGuestLayout = eggGuestLayout;
    this.noobPrizesRcy = noobPrizesRcy;
    this.tvCenterMsg = tvCenterMsg;
    this.tvCenterTips = tvCenterTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoobResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned unplaced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoobResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attaching happens below.
    View root = inflater.inflate(R.layout.dialog_noob_result, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoobResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // A null lookup breaks out with id still naming the missing view, so the return runs only
    // after all three lookups succeed.
    missingId: {
      // The root is used directly rather than looked up, so it can never be reported missing; a
      // non-LinearLayout root fails here with a ClassCastException.
      LinearLayout eggGuestLayout = (LinearLayout) rootView;

      id = R.id.noob_prizes_rcy;
      RecyclerView noobPrizesRcy = ViewBindings.findChildViewById(rootView, id);
      if (noobPrizesRcy == null) {
        break missingId;
      }

      id = R.id.tv_center_msg;
      TextView tvCenterMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterMsg == null) {
        break missingId;
      }

      id = R.id.tv_center_tips;
      TextView tvCenterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTips == null) {
        break missingId;
      }

      // rootView is cast again to the object already held as eggGuestLayout, so both arguments are
      // one view.
      return new DialogNoobResultBinding((LinearLayout) rootView, eggGuestLayout, noobPrizesRcy,
          tvCenterMsg, tvCenterTips);
    }
    // Turns the id into a full name such as package:id/noob_prizes_rcy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
