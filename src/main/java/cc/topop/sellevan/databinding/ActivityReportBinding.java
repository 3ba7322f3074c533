/*
 * Binds the activity_report layout: a ConstraintLayout root plus ten required children, among them
 * an EditText, an AddPhotoView and a round button view. Both inflate overloads inflate the layout
 * and delegate to bind, which resolves each child by id in declaration order. bind throws
 * NullPointerException naming the first id it cannot find, so callers either get a binding with
 * every field non-null or get no binding at all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.addphoto.AddPhotoView;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddPhotoView addPhotoview;

  /**
   * A ConstraintLayout found beneath the root; it is not the root itself.
   */
  @NonNull
  public final ConstraintLayout conFeedBackContainer;

  @NonNull
  public final EditText etEvaluate;

  @NonNull
  public final OqsCommonButtonRoundView oqsBtnPublish;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackDetail;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvWordNumber;

  /**
   * The constructor is private: bind is the only caller, and it passes the views in the order it
   * finds them.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddPhotoView addPhotoview, @NonNull ConstraintLayout conFeedBackContainer,
      @NonNull EditText etEvaluate, @NonNull OqsCommonButtonRoundView oqsBtnPublish,
      @NonNull TextView tvContactPhone, @NonNull TextView tvFeedbackContent,
      @NonNull TextView tvFeedbackDetail, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvPhotoTitle, @NonNull TextView tvWordNumber) {
    this.rootView = rootView;
    this.addPhotoview = addPhotoview;
    this.conFeedBackContainer = conFeedBackContainer;
    this.etEvaluate = etEvaluate;
    this.oqsBtnPublish = oqsBtnPublish;
    this.tvContactPhone = tvContactPhone;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackDetail = tvFeedbackDetail;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvWordNumber = tvWordNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added with addView before bind validates it. parent
   * must then be non-null, or a NullPointerException is thrown before bind is reached.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the inflater from returning parent, because bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order of the checks fixes which id is reported. For example, if add_photoview is found
    // but both et_evaluate and tv_word_number are missing, the block is left at et_evaluate, and
    // tv_word_number is not looked up.
    missingId: {
      id = R.id.add_photoview;
      AddPhotoView addPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoview == null) {
        break missingId;
      }

      id = R.id.con_feed_back_container;
      ConstraintLayout conFeedBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (conFeedBackContainer == null) {
        break missingId;
      }

      id = R.id.et_evaluate;
      EditText etEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluate == null) {
        break missingId;
      }

      id = R.id.oqs_btn_publish;
      OqsCommonButtonRoundView oqsBtnPublish = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnPublish == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_detail;
      TextView tvFeedbackDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackDetail == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_photo_title;
      TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_number;
      TextView tvWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumber == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityReportBinding((ConstraintLayout) rootView, addPhotoview,
          conFeedBackContainer, etEvaluate, oqsBtnPublish, tvContactPhone, tvFeedbackContent,
          tvFeedbackDetail, tvPhoneNum, tvPhotoTitle, tvWordNumber);
    }
    // id is the resource id of the first view not found. getResourceName expands it to a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
