/*
 * Binds the views of the dialog_fragment_cabinet_swap_commit layout to typed final fields. inflate
 * creates the layout and passes its root to bind. bind looks up eight child views by id, then
 * either builds the instance with all of them or throws naming the first one it could not find.
 * vLine is looked up as a plain View, so any view type under that id satisfies bind.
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
import cc.topop.sellevan.ui.widget.GachaButtonView;

public final class DialogFragmentCabinetSwapCommitBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the root to that type. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCabinetSwapCommitDialogClose;

  @NonNull
  public final TextView tvCabinetSwapCommitCashUnit;

  @NonNull
  public final GachaButtonView tvCabinetSwapCommitDialogCommit;

  @NonNull
  public final TextView tvCabinetSwapCommitDialogContent;

  @NonNull
  public final TextView tvCabinetSwapCommitDialogContentTitle;

  @NonNull
  public final TextView tvCabinetSwapCommitDialogTitle;

  @NonNull
  public final TextView tvDescToGo;

  @NonNull
  public final View vLine;

  /**
   * Called only from bind with views it has already found, so no argument here is null.
   */
  private DialogFragmentCabinetSwapCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCabinetSwapCommitDialogClose,
      @NonNull TextView tvCabinetSwapCommitCashUnit,
      @NonNull GachaButtonView tvCabinetSwapCommitDialogCommit,
      @NonNull TextView tvCabinetSwapCommitDialogContent,
      @NonNull TextView tvCabinetSwapCommitDialogContentTitle,
      @NonNull TextView tvCabinetSwapCommitDialogTitle, @NonNull TextView tvDescToGo,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCabinetSwapCommitDialogClose = ivCabinetSwapCommitDialogClose;
    this.tvCabinetSwapCommitCashUnit = tvCabinetSwapCommitCashUnit;
    this.tvCabinetSwapCommitDialogCommit = tvCabinetSwapCommitDialogCommit;
    this.tvCabinetSwapCommitDialogContent = tvCabinetSwapCommitDialogContent;
    this.tvCabinetSwapCommitDialogContentTitle = tvCabinetSwapCommitDialogContentTitle;
    this.tvCabinetSwapCommitDialogTitle = tvCabinetSwapCommitDialogTitle;
    this.tvDescToGo = tvDescToGo;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout attributes are not resolved against any container, and
   * the view is left unattached for the caller to place.
   */
  @NonNull
  public static DialogFragmentCabinetSwapCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCabinetSwapCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return parent instead
    // of the layout root. Attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.dialog_fragment_cabinet_swap_commit, parent, false);
    // A true attachToParent with a null parent fails on the addView call with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCabinetSwapCommitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported when several are missing. With both tv_desc_to_go
    // and v_line absent, the message names tv_desc_to_go.
    missingId: {
      id = R.id.iv_cabinet_swap_commit_dialog_close;
      // Each typed assignment casts the generic result, so a view of the wrong type under an id
      // throws ClassCastException rather than being reported as missing.
      ImageView ivCabinetSwapCommitDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCabinetSwapCommitDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_swap_commit_cash_unit;
      TextView tvCabinetSwapCommitCashUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetSwapCommitCashUnit == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_swap_commit_dialog_commit;
      GachaButtonView tvCabinetSwapCommitDialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetSwapCommitDialogCommit == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_swap_commit_dialog_content;
      TextView tvCabinetSwapCommitDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetSwapCommitDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_swap_commit_dialog_content_title;
      TextView tvCabinetSwapCommitDialogContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetSwapCommitDialogContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_swap_commit_dialog_title;
      TextView tvCabinetSwapCommitDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetSwapCommitDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_to_go;
      TextView tvDescToGo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescToGo == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as View, so any view found under this id passes and only its absence stops bind.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new DialogFragmentCabinetSwapCommitBinding((ConstraintLayout) rootView,
          ivCabinetSwapCommitDialogClose, tvCabinetSwapCommitCashUnit, tvCabinetSwapCommitDialogCommit,
          tvCabinetSwapCommitDialogContent, tvCabinetSwapCommitDialogContentTitle,
          tvCabinetSwapCommitDialogTitle, tvDescToGo, vLine);
    }
    // Reached only by a break, with id still set to the lookup that returned null. The message
    // then carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
