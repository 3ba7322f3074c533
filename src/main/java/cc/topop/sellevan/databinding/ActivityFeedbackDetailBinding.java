/*
 * Binds the activity_feedback_detail layout. inflate builds the tree from that resource and passes
 * it to bind, which resolves twenty-one required child views by id, one after another, and hands
 * them with the root to the private constructor. The first lookup that returns null ends the
 * search, and bind throws a NullPointerException naming that id, so a returned binding never holds
 * a null field. Several fields carry a prefix that does not match their class, so go by the
 * declared types, not the names, when calling methods on them.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

/**
 * Only holds view references. It adds no listeners, text or adapters, so all content is set by
 * whoever receives the binding.
 */
public final class ActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout despite its prefix, so ConstraintLayout-specific calls on it will not
   * compile.
   */
  @NonNull
  public final LinearLayout clFirstContent;

  @NonNull
  public final ConstraintLayout clReplay;

  @NonNull
  public final RoundImageView ivFirstAvatar;

  @NonNull
  public final RoundImageView ivSecondAvatar;

  /**
   * Bound as found. bind sets no adapter, so items appear only once the caller supplies one.
   */
  @NonNull
  public final RecyclerView rvImageData;

  /**
   * The same id name is looked up by the feedback2 binding. Each search is confined to its own
   * root view, so the two layouts never see each other's views.
   */
  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackContentTip;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvFeedbackTimeTip;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final TextView tvFeedbackTypeTip;

  @NonNull
  public final TextView tvFirstContent;

  @NonNull
  public final TextView tvFirstTime;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvReplayTip;

  /**
   * Typed ConstraintLayout despite the tv prefix, like tvResultReplaySecond below, so it has no
   * setText.
   */
  @NonNull
  public final ConstraintLayout tvResultReplay;

  @NonNull
  public final ConstraintLayout tvResultReplaySecond;

  @NonNull
  public final TextView tvSecondContent;

  @NonNull
  public final TextView tvSecondTime;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind with all twenty-one child views already checked
   * non-null.
   */
  private ActivityFeedbackDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clFirstContent, @NonNull ConstraintLayout clReplay,
      @NonNull RoundImageView ivFirstAvatar, @NonNull RoundImageView ivSecondAvatar,
      @NonNull RecyclerView rvImageData, @NonNull TextView tvFeedbackContent,
      @NonNull TextView tvFeedbackContentTip, @NonNull TextView tvFeedbackTime,
      @NonNull TextView tvFeedbackTimeTip, @NonNull TextView tvFeedbackType,
      @NonNull TextView tvFeedbackTypeTip, @NonNull TextView tvFirstContent,
      @NonNull TextView tvFirstTime, @NonNull TextView tvFirstTitle, @NonNull TextView tvReplayTip,
      @NonNull ConstraintLayout tvResultReplay, @NonNull ConstraintLayout tvResultReplaySecond,
      @NonNull TextView tvSecondContent, @NonNull TextView tvSecondTime,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clFirstContent = clFirstContent;
    this.clReplay = clReplay;
    this.ivFirstAvatar = ivFirstAvatar;
    this.ivSecondAvatar = ivSecondAvatar;
    this.rvImageData = rvImageData;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackContentTip = tvFeedbackContentTip;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvFeedbackTimeTip = tvFeedbackTimeTip;
    this.tvFeedbackType = tvFeedbackType;
    this.tvFeedbackTypeTip = tvFeedbackTypeTip;
    this.tvFirstContent = tvFirstContent;
    this.tvFirstTime = tvFirstTime;
    this.tvFirstTitle = tvFirstTitle;
    this.tvReplayTip = tvReplayTip;
    this.tvResultReplay = tvResultReplay;
    this.tvResultReplaySecond = tvResultReplaySecond;
    this.tvSecondContent = tvSecondContent;
    this.tvSecondTime = tvSecondTime;
    this.tvSecondTitle = tvSecondTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself, and the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    // Attaching by hand requires a non-null parent when attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the listed order, and each break jumps past the return to the throw with id
    // still set to the failed lookup. If both cl_replay and tv_status were absent, only cl_replay
    // would be reported.
    missingId: {
      id = R.id.cl_first_content;
      LinearLayout clFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (clFirstContent == null) {
        break missingId;
      }

      id = R.id.cl_replay;
      ConstraintLayout clReplay = ViewBindings.findChildViewById(rootView, id);
      if (clReplay == null) {
        break missingId;
      }

      id = R.id.iv_first_avatar;
      // The result is cast to the declared local type, so a view found under this id that is not a
      // RoundImageView fails with ClassCastException instead of being treated as absent.
      RoundImageView ivFirstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstAvatar == null) {
        break missingId;
      }

      id = R.id.iv_second_avatar;
      RoundImageView ivSecondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondAvatar == null) {
        break missingId;
      }

      id = R.id.rv_image_data;
      RecyclerView rvImageData = ViewBindings.findChildViewById(rootView, id);
      if (rvImageData == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content_tip;
      TextView tvFeedbackContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContentTip == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time_tip;
      TextView tvFeedbackTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type_tip;
      TextView tvFeedbackTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTypeTip == null) {
        break missingId;
      }

      id = R.id.tv_first_content;
      TextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = R.id.tv_first_time;
      TextView tvFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTime == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_replay_tip;
      TextView tvReplayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayTip == null) {
        break missingId;
      }

      id = R.id.tv_result_replay;
      ConstraintLayout tvResultReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvResultReplay == null) {
        break missingId;
      }

      id = R.id.tv_result_replay_second;
      ConstraintLayout tvResultReplaySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvResultReplaySecond == null) {
        break missingId;
      }

      id = R.id.tv_second_content;
      TextView tvSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContent == null) {
        break missingId;
      }

      id = R.id.tv_second_time;
      TextView tvSecondTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTime == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return non-null. The cast assumes the layout
      // root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityFeedbackDetailBinding((ConstraintLayout) rootView, clFirstContent, clReplay,
          ivFirstAvatar, ivSecondAvatar, rvImageData, tvFeedbackContent, tvFeedbackContentTip,
          tvFeedbackTime, tvFeedbackTimeTip, tvFeedbackType, tvFeedbackTypeTip, tvFirstContent,
          tvFirstTime, tvFirstTitle, tvReplayTip, tvResultReplay, tvResultReplaySecond,
          tvSecondContent, tvSecondTime, tvSecondTitle, tvStatus);
    }
    // getResourceName yields the package:type/entry form, so an absent tv_status gives a message
    // ending in :id/tv_status after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
