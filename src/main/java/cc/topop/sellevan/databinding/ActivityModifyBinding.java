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
import cc.topop.sellevan.ui.mine.myinfo.view.MineItem;

/**
 * A view binding class for the layout file {@code R.layout.activity_modify}.
 * <p>
 * This class is used to hold references to various views in the layout, 
 * allowing for easy access to the views in the activity or fragment 
 * that is using this layout.
 */
public final class ActivityModifyBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The view that contains the avatar layout in the modification screen. */
  @NonNull
  public final ConstraintLayout avatarLayout;

  /** The view that contains the container for the top section of the modification screen. */
  @NonNull
  public final ConstraintLayout conTopContainer;

  /** The view that contains the ID layout in the modification screen. */
  @NonNull
  public final ConstraintLayout idLayout;

  /** The ImageView for the avatar navigation in the modification screen. */
  @NonNull
  public final ImageView ivAvatarNav;

  /** The ImageView for the ID tip in the modification screen. */
  @NonNull
  public final ImageView ivIdTip;

  /** The ImageView for the avatar modification option in the modification screen. */
  @NonNull
  public final ImageView ivModifyAvatar;

  /** The ImageView for the nickname in the modification screen. */
  @NonNull
  public final ImageView ivNickName;

  /** The ImageView for the phone number in the modification screen. */
  @NonNull
  public final ImageView ivPhone;

  /** The ImageView for the sync WeChat option in the modification screen. */
  @NonNull
  public final ImageView ivSyncWechat;

  /** The ImageView for the WeChat option in the modification screen. */
  @NonNull
  public final ImageView ivWechat;

  /** The view that contains the nickname layout in the modification screen. */
  @NonNull
  public final ConstraintLayout nicknameLayout;

  /** The view that contains the phone layout in the modification screen. */
  @NonNull
  public final ConstraintLayout phoneLayout;

  /** The view that contains the avatar tip in the modification screen. */
  @NonNull
  public final TextView tvAvatarTip;

  /** The view that allows the user to delete their account in the modification screen. */
  @NonNull
  public final MineItem tvDeleteAccount;

  /** The view that displays the user's ID in the modification screen. */
  @NonNull
  public final TextView tvId;

  /** The view that displays the ID tip in the modification screen. */
  @NonNull
  public final TextView tvIdTip;

  /** The view that displays the user's nickname in the modification screen. */
  @NonNull
  public final TextView tvNickName;

  /** The view that displays the nickname tip in the modification screen. */
  @NonNull
  public final TextView tvNickNameTip;

  /** The view that displays the user's phone number in the modification screen. */
  @NonNull
  public final TextView tvPhoneNumber;

  /** The view that displays the phone number tip in the modification screen. */
  @NonNull
  public final TextView tvPhoneNumberTip;

  /** The view that displays the user's WeChat number in the modification screen. */
  @NonNull
  public final TextView tvWeixinNumber;

  /** The view that displays the WeChat tip in the modification screen. */
  @NonNull
  public final TextView tvWeixinTip;

  /** The view that contains the WeChat layout in the modification screen. */
  @NonNull
  public final ConstraintLayout wechatLayout;

  /**
   * Private constructor for the ActivityModifyBinding class.
   * @param rootView The root view of the layout.
   * @param avatarLayout The view that contains the avatar layout in the modification screen.
   * @param conTopContainer The view that contains the container for the top section of the modification screen.
   * @param idLayout The view that contains the ID layout in the modification screen.
   * @param ivAvatarNav The ImageView for the avatar navigation in the modification screen.
   * @param ivIdTip The ImageView for the ID tip in the modification screen.
   * @param ivModifyAvatar The ImageView for the avatar modification option in the modification screen.
   * @param ivNickName The ImageView for the nickname in the modification screen.
   * @param ivPhone The ImageView for the phone number in the modification screen.
   * @param ivSyncWechat The ImageView for the sync WeChat option in the modification screen.
   * @param ivWechat The ImageView for the WeChat option in the modification screen.
   * @param nicknameLayout The view that contains the nickname layout in the modification screen.
   * @param phoneLayout The view that contains the phone layout in the modification screen.
   * @param tvAvatarTip The view that contains the avatar tip in the modification screen.
   * @param tvDeleteAccount The view that allows the user to delete their account in the modification screen.
   * @param tvId The view that displays the user's ID in the modification screen.
   * @param tvIdTip The view that displays the ID tip in the modification screen.
   * @param tvNickName The view that displays the user's nickname in the modification screen.
   * @param tvNickNameTip The view that displays the nickname tip in the modification screen.
   * @param tvPhoneNumber The view that displays the user's phone number in the modification screen.
   * @param tvPhoneNumberTip The view that displays the phone number tip in the modification screen.
   * @param tvWeixinNumber The view that displays the user's WeChat number in the modification screen.
   * @param tvWeixinTip The view that displays the WeChat tip in the modification screen.
   * @param wechatLayout The view that contains the WeChat layout in the modification screen.
   */
  private ActivityModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull ConstraintLayout conTopContainer,
      @NonNull ConstraintLayout idLayout, @NonNull ImageView ivAvatarNav,
      @NonNull ImageView ivIdTip, @NonNull ImageView ivModifyAvatar, @NonNull ImageView ivNickName,
      @NonNull ImageView ivPhone, @NonNull ImageView ivSyncWechat, @NonNull ImageView ivWechat,
      @NonNull ConstraintLayout nicknameLayout, @NonNull ConstraintLayout phoneLayout,
      @NonNull TextView tvAvatarTip, @NonNull MineItem tvDeleteAccount, @NonNull TextView tvId,
      @NonNull TextView tvIdTip, @NonNull TextView tvNickName, @NonNull TextView tvNickNameTip,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPhoneNumberTip,
      @NonNull TextView tvWeixinNumber, @NonNull TextView tvWeixinTip,
      @NonNull ConstraintLayout wechatLayout) {
    // All views arrive already resolved by bind, so the constructor only stores them and makes no
    // lookups or checks of its own.
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.conTopContainer = conTopContainer;
    this.idLayout = idLayout;
    this.ivAvatarNav = ivAvatarNav;
    this.ivIdTip = ivIdTip;
    this.ivModifyAvatar = ivModifyAvatar;
    this.ivNickName = ivNickName;
    this.ivPhone = ivPhone;
    this.ivSyncWechat = ivSyncWechat;
    this.ivWechat = ivWechat;
    this.nicknameLayout = nicknameLayout;
    this.phoneLayout = phoneLayout;
    this.tvAvatarTip = tvAvatarTip;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvId = tvId;
    this.tvIdTip = tvIdTip;
    this.tvNickName = tvNickName;
    this.tvNickNameTip = tvNickNameTip;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberTip = tvPhoneNumberTip;
    this.tvWeixinNumber = tvWeixinNumber;
    this.tvWeixinTip = tvWeixinTip;
    this.wechatLayout = wechatLayout;
  }

  /**
   * Returns the same ConstraintLayout passed to bind, so callers can set it as content or add it
   * to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params, so its root-level layout width and
    // height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false so the parent only supplies layout
    // params; attaching is done separately below so the returned root is the inflated view, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_modify, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent throws here, so callers must pass a parent
      // whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so on any break the ID of the first
    // missing view is the one reported below. Views are checked in this fixed order and the first
    // absence stops the rest.
    missingId: {
      id = R.id.avatar_layout;
      // The search covers the subtree under rootView, so a matching ID anywhere inside it
      // satisfies the lookup, not only a direct child.
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.con_top_container;
      ConstraintLayout conTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (conTopContainer == null) {
        break missingId;
      }

      id = R.id.id_layout;
      ConstraintLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar_nav;
      ImageView ivAvatarNav = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarNav == null) {
        break missingId;
      }

      id = R.id.iv_idTip;
      ImageView ivIdTip = ViewBindings.findChildViewById(rootView, id);
      if (ivIdTip == null) {
        break missingId;
      }

      id = R.id.iv_modify_avatar;
      ImageView ivModifyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_nickName;
      ImageView ivNickName = ViewBindings.findChildViewById(rootView, id);
      if (ivNickName == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_sync_wechat;
      ImageView ivSyncWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      ConstraintLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_avatar_tip;
      TextView tvAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTip == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      // This lookup expects the view with this ID to be a MineItem; a different view type under
      // the same ID fails at the assignment rather than returning null.
      MineItem tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_tip;
      TextView tvIdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTip == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_tip;
      TextView tvNickNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameTip == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_tip;
      TextView tvPhoneNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberTip == null) {
        break missingId;
      }

      id = R.id.tv_weixin_number;
      TextView tvWeixinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixinNumber == null) {
        break missingId;
      }

      id = R.id.tv_weixin_tip;
      TextView tvWeixinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixinTip == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      ConstraintLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      // The cast requires the root of the bound hierarchy to be a ConstraintLayout; any other root
      // type throws ClassCastException here after all child views were found.
      return new ActivityModifyBinding((ConstraintLayout) rootView, avatarLayout, conTopContainer,
          idLayout, ivAvatarNav, ivIdTip, ivModifyAvatar, ivNickName, ivPhone, ivSyncWechat,
          ivWechat, nicknameLayout, phoneLayout, tvAvatarTip, tvDeleteAccount, tvId, tvIdTip,
          tvNickName, tvNickNameTip, tvPhoneNumber, tvPhoneNumberTip, tvWeixinNumber, tvWeixinTip,
          wechatLayout);
    }
    // Reached only after a break, when id holds the ID of the first view that was not found;
    // getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so every public
    // view field is non-null once construction succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
