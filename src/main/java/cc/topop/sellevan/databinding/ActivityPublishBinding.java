/*
 * Binds a layout for entering text and adding photos, exposing nine required children, among them
 * an edit field, a photo picker view, a scroll view and a commit button. The inflate overloads end
 * in bind, which looks up each child, then builds the instance through the private constructor.
 * The fields are final and set once per view tree. If any child is absent, bind throws rather than
 * returning a partly filled object.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.addphoto.AddPhotoView;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddPhotoView addPhotoview;

  @NonNull
  public final OqsCommonButtonRoundView btnCommitSend;

  @NonNull
  public final ConstraintLayout conContainerInner;

  @NonNull
  public final EditText etEvaluate;

  @NonNull
  public final TextView pushTipTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvPublishPicture;

  @NonNull
  public final TextView tvWordNumber;

  /**
   * Only assigns fields, since bind has already confirmed every view is present.
   */
  private ActivityPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddPhotoView addPhotoview,
      @NonNull OqsCommonButtonRoundView btnCommitSend,
      @NonNull ConstraintLayout conContainerInner, @NonNull EditText etEvaluate,
      @NonNull TextView pushTipTv, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvEvaluate, @NonNull TextView tvPublishPicture,
      @NonNull TextView tvWordNumber) {
    this.rootView = rootView;
    this.addPhotoview = addPhotoview;
    this.btnCommitSend = btnCommitSend;
    this.conContainerInner = conContainerInner;
    this.etEvaluate = etEvaluate;
    this.pushTipTv = pushTipTv;
    this.scrollView = scrollView;
    this.tvEvaluate = tvEvaluate;
    this.tvPublishPicture = tvPublishPicture;
    this.tvWordNumber = tvWordNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching, when asked for, is
    // done by the addView below, which keeps the returned root the inflated layout.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id is set before each lookup, so when a break runs it holds the id that was not found. For
    // example, if et_evaluate is missing, the search stops there, and the six lookups after it
    // never run.
    missingId: {
      id = R.id.add_photoview;
      AddPhotoView addPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoview == null) {
        break missingId;
      }

      id = R.id.btn_commit_send;
      OqsCommonButtonRoundView btnCommitSend = ViewBindings.findChildViewById(rootView, id);
      if (btnCommitSend == null) {
        break missingId;
      }

      id = R.id.con_container_inner;
      ConstraintLayout conContainerInner = ViewBindings.findChildViewById(rootView, id);
      if (conContainerInner == null) {
        break missingId;
      }

      id = R.id.et_evaluate;
      EditText etEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluate == null) {
        break missingId;
      }

      id = R.id.pushTipTv;
      TextView pushTipTv = ViewBindings.findChildViewById(rootView, id);
      if (pushTipTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Typed as NestedScrollView. If the view under this id has another type, this assignment
      // fails with ClassCastException rather than with a break.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_publish_picture;
      TextView tvPublishPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishPicture == null) {
        break missingId;
      }

      id = R.id.tv_word_number;
      TextView tvWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded. The root must also be a
      // ConstraintLayout for this cast.
      return new ActivityPublishBinding((ConstraintLayout) rootView, addPhotoview,
              btnCommitSend,
              conContainerInner,
              etEvaluate, pushTipTv, scrollView, tvEvaluate, tvPublishPicture, tvWordNumber);
    }
    // Converts the id that was not found into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
