/*
 * Binds the sort_dlg_frag layout to typed references for its container, a RecyclerView, a bottom
 * frame and two round buttons. inflate builds the tree and passes its root to bind, which finds
 * four children by ID in order and throws, naming the first ID it cannot find. clContainer is the
 * root itself, so it is always the same object that getRoot returns.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

public final class SortDlgFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final OqsCommonButtonRoundView tvConfirm;

  @NonNull
  public final OqsCommonButtonRoundView tvReset;

  private SortDlgFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flBottom,
      @NonNull RecyclerView rvData, @NonNull OqsCommonButtonRoundView tvConfirm,
      @NonNull OqsCommonButtonRoundView tvReset) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flBottom = flBottom;
    this.rvData = rvData;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDlgFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDlgFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView after inflation,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sort_dlg_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDlgFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clContainer is taken from the root, not from an ID lookup. This cast runs first, so a root
      // that is not a ConstraintLayout fails with ClassCastException before any missing-ID check.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // Both buttons must be OqsCommonButtonRoundView instances, because the lookup result is
      // assigned to that type.
      OqsCommonButtonRoundView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      OqsCommonButtonRoundView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as clContainer.
      return new SortDlgFragBinding((ConstraintLayout) rootView, clContainer, flBottom, rvData,
          tvConfirm, tvReset);
    }
    // id holds whichever of the four lookups failed first, turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
