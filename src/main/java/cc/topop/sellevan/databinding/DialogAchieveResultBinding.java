/*
 * Binds dialog_achieve_result and keeps typed references to its ConstraintLayout root and six
 * required children: three ImageViews, a TextView, a RecyclerView and a SleTextButton. Both
 * inflate overloads delegate to bind. bind searches the children one by one in field order and
 * builds the binding only when all six exist. The first absent ID stops the search and becomes the
 * NullPointerException message.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class DialogAchieveResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achieveResultDialogBtn;

  @NonNull
  public final RecyclerView achieveResultRecy;

  @NonNull
  public final TextView achieveResultTips;

  @NonNull
  public final ImageView achieveResultTitle;

  @NonNull
  public final ImageView dogBg;

  @NonNull
  public final SleTextButton resultBtnBg;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it has
   * found.
   */
  private DialogAchieveResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achieveResultDialogBtn, @NonNull RecyclerView achieveResultRecy,
      @NonNull TextView achieveResultTips, @NonNull ImageView achieveResultTitle,
      @NonNull ImageView dogBg, @NonNull SleTextButton resultBtnBg) {
    this.rootView = rootView;
    this.achieveResultDialogBtn = achieveResultDialogBtn;
    this.achieveResultRecy = achieveResultRecy;
    this.achieveResultTips = achieveResultTips;
    this.achieveResultTitle = achieveResultTitle;
    this.dogBg = dogBg;
    this.resultBtnBg = resultBtnBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchieveResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without layout params generated by
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchieveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps one path into bind whether or not the
    // root is attached. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_achieve_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchieveResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The six lookups run in sequence, so a layout missing both achieveResultTips and dogBg
    // reports only achieveResultTips: the break happens at the third lookup, before dogBg is
    // tried.
    missingId: {
      id = R.id.achieveResultDialogBtn;
      ImageView achieveResultDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (achieveResultDialogBtn == null) {
        break missingId;
      }

      id = R.id.achieveResultRecy;
      // This must be a RecyclerView or a subclass, because the assignment casts whatever view
      // carries this ID.
      RecyclerView achieveResultRecy = ViewBindings.findChildViewById(rootView, id);
      if (achieveResultRecy == null) {
        break missingId;
      }

      id = R.id.achieveResultTips;
      TextView achieveResultTips = ViewBindings.findChildViewById(rootView, id);
      if (achieveResultTips == null) {
        break missingId;
      }

      id = R.id.achieveResultTitle;
      ImageView achieveResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (achieveResultTitle == null) {
        break missingId;
      }

      id = R.id.dogBg;
      ImageView dogBg = ViewBindings.findChildViewById(rootView, id);
      if (dogBg == null) {
        break missingId;
      }

      id = R.id.resultBtnBg;
      // A view with this ID of another type makes the assignment throw ClassCastException, not the
      // missing-view error.
      SleTextButton resultBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (resultBtnBg == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. Casting the root fails for a layout
      // whose root is not a ConstraintLayout.
      return new DialogAchieveResultBinding((ConstraintLayout) rootView, achieveResultDialogBtn,
          achieveResultRecy, achieveResultTips, achieveResultTitle, dogBg, resultBtnBg);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: cc.topop.sellevan:id/dogBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
