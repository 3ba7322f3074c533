/*
 * Binds the views of the layout_image_watcher_dialog_post layout, including a nested comment-bar
 * binding, to typed fields. The inflate overloads build the view tree and hand its root to bind.
 * bind checks eighteen child ids in a fixed order, wraps the included sub-layout in its own
 * binding, and takes imgContent from the root itself. If any id is absent, bind throws a
 * NullPointerException naming it, and no binding object is created. Instances exist only through
 * bind or inflate, and all fields are final after construction.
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
import androidx.viewpager2.widget.ViewPager2;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LayoutImageWatcherDialogPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final SleTextButton cancel;

  @NonNull
  public final ConstraintLayout conBottomView;

  /**
   * This is the root view, not a child found by id, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout imgContent;

  @NonNull
  public final ViewPager2 imgWatcherViewPager;

  @NonNull
  public final TextView imgdian;

  @NonNull
  public final TextView imgping;

  @NonNull
  public final TextView imgshare;

  /**
   * Holds a binding for the included sub-layout, not a raw View; its children are reached through
   * this object's own fields.
   */
  @NonNull
  public final LayoutPostDetailSendCommentBinding includePostDetailSendComment;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivMoreAction;

  /**
   * Declared as plain View, so the layout may use any view class for this id without a cast
   * failing in bind.
   */
  @NonNull
  public final View ivVipBackground;

  @NonNull
  public final View lineGe;

  @NonNull
  public final SleTextButton saveImg;

  @NonNull
  public final SleTextButton tvIntor;

  @NonNull
  public final SleTextButton tvLevel;

  @NonNull
  public final SleTextButton tvOffical;

  @NonNull
  public final TextView tvUserName;

  /**
   * Also typed as plain View, so any widget class placed at view_keyboard_mask is accepted.
   */
  @NonNull
  public final View viewKeyboardMask;

  /**
   * This constructor is private and only stores the references that bind has already found. The
   * argument order must match the call in bind, because several parameters share a type and a swap
   * would still compile.
   */
  private LayoutImageWatcherDialogPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull SleTextButton cancel,
      @NonNull ConstraintLayout conBottomView, @NonNull ConstraintLayout imgContent,
      @NonNull ViewPager2 imgWatcherViewPager, @NonNull TextView imgdian, @NonNull TextView imgping,
      @NonNull TextView imgshare, @NonNull LayoutPostDetailSendCommentBinding includePostDetailSendComment,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivMoreAction,
      @NonNull View ivVipBackground, @NonNull View lineGe, @NonNull SleTextButton saveImg,
      @NonNull SleTextButton tvIntor, @NonNull SleTextButton tvLevel,
      @NonNull SleTextButton tvOffical, @NonNull TextView tvUserName,
      @NonNull View viewKeyboardMask) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.cancel = cancel;
    this.conBottomView = conBottomView;
    this.imgContent = imgContent;
    this.imgWatcherViewPager = imgWatcherViewPager;
    this.imgdian = imgdian;
    this.imgping = imgping;
    this.imgshare = imgshare;
    this.includePostDetailSendComment = includePostDetailSendComment;
    this.ivAvatar = ivAvatar;
    this.ivMoreAction = ivMoreAction;
    this.ivVipBackground = ivVipBackground;
    this.lineGe = lineGe;
    this.saveImg = saveImg;
    this.tvIntor = tvIntor;
    this.tvLevel = tvLevel;
    this.tvOffical = tvOffical;
    this.tvUserName = tvUserName;
    this.viewKeyboardMask = viewKeyboardMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageWatcherDialogPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageWatcherDialogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so the returned value is always the
    // layout root. If attachToParent is true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_image_watcher_dialog_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageWatcherDialogPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each typed lookup assigns findChildViewById's generic result to a concrete type. If a view
    // with the right id exists but is of another class, the assignment throws ClassCastException
    // rather than reaching the missing-id path.
    missingId: {
      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      SleTextButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.con_bottom_view;
      ConstraintLayout conBottomView = ViewBindings.findChildViewById(rootView, id);
      if (conBottomView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. It is done between two
      // lookups, so a non-ConstraintLayout root fails only after actionLayout, cancel and
      // con_bottom_view have been found.
      ConstraintLayout imgContent = (ConstraintLayout) rootView;

      id = R.id.imgWatcherViewPager;
      ViewPager2 imgWatcherViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imgWatcherViewPager == null) {
        break missingId;
      }

      id = R.id.imgdian;
      TextView imgdian = ViewBindings.findChildViewById(rootView, id);
      if (imgdian == null) {
        break missingId;
      }

      id = R.id.imgping;
      TextView imgping = ViewBindings.findChildViewById(rootView, id);
      if (imgping == null) {
        break missingId;
      }

      id = R.id.imgshare;
      TextView imgshare = ViewBindings.findChildViewById(rootView, id);
      if (imgshare == null) {
        break missingId;
      }

      id = R.id.include_post_detail_send_comment;
      // Only the included root is looked up here, as a plain View. Its presence is checked before
      // the nested bind is called.
      View includePostDetailSendComment = ViewBindings.findChildViewById(rootView, id);
      if (includePostDetailSendComment == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a problem inside the included layout
      // surfaces there, before iv_avatar or any later id is checked.
      LayoutPostDetailSendCommentBinding binding_includePostDetailSendComment = LayoutPostDetailSendCommentBinding.bind(includePostDetailSendComment);

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more_action;
      ImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.iv_vip_background;
      View ivVipBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBackground == null) {
        break missingId;
      }

      id = R.id.line_ge;
      View lineGe = ViewBindings.findChildViewById(rootView, id);
      if (lineGe == null) {
        break missingId;
      }

      id = R.id.saveImg;
      SleTextButton saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      id = R.id.tv_intor;
      SleTextButton tvIntor = ViewBindings.findChildViewById(rootView, id);
      if (tvIntor == null) {
        break missingId;
      }

      id = R.id.tv_level;
      SleTextButton tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_offical;
      SleTextButton tvOffical = ViewBindings.findChildViewById(rootView, id);
      if (tvOffical == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_keyboard_mask;
      View viewKeyboardMask = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboardMask == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups succeed. rootView is cast again here, and
      // imgContent holds that same root.
      return new LayoutImageWatcherDialogPostBinding((ConstraintLayout) rootView, actionLayout,
          cancel, conBottomView, imgContent, imgWatcherViewPager, imgdian, imgping, imgshare,
          binding_includePostDetailSendComment, ivAvatar, ivMoreAction, ivVipBackground, lineGe,
          saveImg, tvIntor, tvLevel, tvOffical, tvUserName, viewKeyboardMask);
    }
    // This runs only after a break, so id is the first id in the lookup order that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
