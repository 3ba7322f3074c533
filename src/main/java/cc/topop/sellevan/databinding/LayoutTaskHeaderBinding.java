/*
 * Inflates or wraps the layout_task_header view tree and holds its five required children as typed
 * final fields. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. bind throws a NullPointerException naming the first id it cannot find. Only when all five
 * are found does it cast the root to ConstraintLayout and build the binding.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class LayoutTaskHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeName;

  @NonNull
  public final TextView codeNum;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final RoundImageView ivGoChai;

  @NonNull
  public final RoundImageView ivGoJifen;

  private LayoutTaskHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codeName,
      @NonNull TextView codeNum, @NonNull TextView codeText, @NonNull RoundImageView ivGoChai,
      @NonNull RoundImageView ivGoJifen) {
    this.rootView = rootView;
    this.codeName = codeName;
    this.codeNum = codeNum;
    this.codeText = codeText;
    this.ivGoChai = ivGoChai;
    this.ivGoJifen = ivGoJifen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent can still supply layout parameters without
   * the inflater adding the view. The view is then added by hand only when asked, so parent must
   * be non-null whenever attachToParent is true. bind runs after addView, so if a lookup fails the
   * root has already been added.
   */
  @NonNull
  public static LayoutTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so any break leaves id at the missing view.
    // For example, if codeNum is absent, codeText and both image views are never searched and the
    // message names R.id.codeNum.
    missingId: {
      id = R.id.codeName;
      TextView codeName = ViewBindings.findChildViewById(rootView, id);
      if (codeName == null) {
        break missingId;
      }

      id = R.id.codeNum;
      TextView codeNum = ViewBindings.findChildViewById(rootView, id);
      if (codeNum == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.iv_go_chai;
      RoundImageView ivGoChai = ViewBindings.findChildViewById(rootView, id);
      if (ivGoChai == null) {
        break missingId;
      }

      id = R.id.iv_go_jifen;
      RoundImageView ivGoJifen = ViewBindings.findChildViewById(rootView, id);
      if (ivGoJifen == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type gives
      // ClassCastException rather than the missing-id error.
      return new LayoutTaskHeaderBinding((ConstraintLayout) rootView, codeName, codeNum, codeText,
          ivGoChai, ivGoJifen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
