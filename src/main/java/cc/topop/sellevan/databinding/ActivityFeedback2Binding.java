/*
 * Binds the activity_feedback2 layout. inflate builds the view tree from that resource and passes
 * it to bind. bind looks up ten required child views by id in a fixed order and stores them, with
 * the root, in final fields of a new instance. If any lookup returns null, bind stops at that id
 * and throws a NullPointerException naming it, so a caller gets either a binding with every field
 * set or no binding at all. getRoot returns the layout root for the caller to place.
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

/**
 * Holds typed references to the views of one inflated tree. The constructor is private, so
 * instances come only from bind, called directly or through inflate.
 */
public final class ActivityFeedback2Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to ConstraintLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddPhotoView addPhotoview;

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

  private ActivityFeedback2Binding(@NonNull ConstraintLayout rootView,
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
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, so the inflated view itself is returned, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_feedback2, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedback2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still holding the lookup that failed, skipping the
    // return and reaching the throw below. Lookups run in the listed order, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.add_photoview;
      // The result is cast to the declared local type, so a view with this id of another class
      // fails with ClassCastException rather than counting as absent.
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

      // Reached only when all ten lookups succeed.
      return new ActivityFeedback2Binding((ConstraintLayout) rootView, addPhotoview,
          conFeedBackContainer, etEvaluate, oqsBtnPublish, tvContactPhone, tvFeedbackContent,
          tvFeedbackDetail, tvPhoneNum, tvPhotoTitle, tvWordNumber);
    }
    // getResourceName gives the package:type/entry form. For example, if et_evaluate were absent,
    // the message would end with the app package followed by :id/et_evaluate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
