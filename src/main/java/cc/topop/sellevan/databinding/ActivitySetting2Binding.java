/*
 * Gives typed access to the views of the activity_setting2 layout: one TextView and twelve
 * MineSettingItemView rows, plus the ConstraintLayout root. inflate builds the tree from the
 * layout resource and passes the root to bind, which can also be called on a root that is already
 * inflated. bind searches for all thirteen children by id in field order. It returns an instance
 * only when every one is found, and otherwise throws an exception naming the first missing id.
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
import cc.topop.sellevan.ui.mine.myinfo.view.MineSettingItemView;

public final class ActivitySetting2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the object passed to bind, cast to ConstraintLayout, so a
   * root of any other class makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView oqsBtnExitLogin;

  @NonNull
  public final MineSettingItemView viewAboutApp;

  @NonNull
  public final MineSettingItemView viewAddressManage;

  @NonNull
  public final MineSettingItemView viewBlacklist;

  @NonNull
  public final MineSettingItemView viewCheckUpdate;

  @NonNull
  public final MineSettingItemView viewComplainFeekback;

  @NonNull
  public final MineSettingItemView viewDevTest;

  @NonNull
  public final MineSettingItemView viewModifyData;

  @NonNull
  public final MineSettingItemView viewOpenNotification;

  @NonNull
  public final MineSettingItemView viewPrivacyPolicy;

  @NonNull
  public final MineSettingItemView viewQualPolicy;

  @NonNull
  public final MineSettingItemView viewUserInfoSecurityComplaint;

  @NonNull
  public final MineSettingItemView viewUserPolicy;

  /**
   * Private, so instances are built only by bind, after every argument has been found non-null.
   */
  private ActivitySetting2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView oqsBtnExitLogin, @NonNull MineSettingItemView viewAboutApp,
      @NonNull MineSettingItemView viewAddressManage, @NonNull MineSettingItemView viewBlacklist,
      @NonNull MineSettingItemView viewCheckUpdate,
      @NonNull MineSettingItemView viewComplainFeekback, @NonNull MineSettingItemView viewDevTest,
      @NonNull MineSettingItemView viewModifyData,
      @NonNull MineSettingItemView viewOpenNotification,
      @NonNull MineSettingItemView viewPrivacyPolicy, @NonNull MineSettingItemView viewQualPolicy,
      @NonNull MineSettingItemView viewUserInfoSecurityComplaint,
      @NonNull MineSettingItemView viewUserPolicy) {
    this.rootView = rootView;
    this.oqsBtnExitLogin = oqsBtnExitLogin;
    this.viewAboutApp = viewAboutApp;
    this.viewAddressManage = viewAddressManage;
    this.viewBlacklist = viewBlacklist;
    this.viewCheckUpdate = viewCheckUpdate;
    this.viewComplainFeekback = viewComplainFeekback;
    this.viewDevTest = viewDevTest;
    this.viewModifyData = viewModifyData;
    this.viewOpenNotification = viewOpenNotification;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.viewQualPolicy = viewQualPolicy;
    this.viewUserInfoSecurityComplaint = viewUserInfoSecurityComplaint;
    this.viewUserPolicy = viewUserPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must add the
    // returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching here by hand instead of
    // through the inflater keeps the returned value as the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetting2Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id holding the id
    // that failed; only if all thirteen lookups succeed is the return reached.
    missingId: {
      id = R.id.oqs_btn_exit_login;
      // The lookup result takes the type of the variable it is assigned to, so a view of a
      // different class under this id fails with ClassCastException instead of a null.
      TextView oqsBtnExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnExitLogin == null) {
        break missingId;
      }

      id = R.id.view_about_app;
      MineSettingItemView viewAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutApp == null) {
        break missingId;
      }

      id = R.id.view_address_manage;
      MineSettingItemView viewAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressManage == null) {
        break missingId;
      }

      id = R.id.view_blacklist;
      MineSettingItemView viewBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (viewBlacklist == null) {
        break missingId;
      }

      id = R.id.view_check_update;
      MineSettingItemView viewCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckUpdate == null) {
        break missingId;
      }

      id = R.id.view_complain_feekback;
      MineSettingItemView viewComplainFeekback = ViewBindings.findChildViewById(rootView, id);
      if (viewComplainFeekback == null) {
        break missingId;
      }

      id = R.id.view_dev_test;
      MineSettingItemView viewDevTest = ViewBindings.findChildViewById(rootView, id);
      if (viewDevTest == null) {
        break missingId;
      }

      id = R.id.view_modify_data;
      MineSettingItemView viewModifyData = ViewBindings.findChildViewById(rootView, id);
      if (viewModifyData == null) {
        break missingId;
      }

      id = R.id.view_open_notification;
      MineSettingItemView viewOpenNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenNotification == null) {
        break missingId;
      }

      id = R.id.view_privacy_policy;
      MineSettingItemView viewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.view_qual_policy;
      MineSettingItemView viewQualPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewQualPolicy == null) {
        break missingId;
      }

      id = R.id.view_user_info_security_complaint;
      MineSettingItemView viewUserInfoSecurityComplaint =
          ViewBindings.findChildViewById(rootView, id);
      if (viewUserInfoSecurityComplaint == null) {
        break missingId;
      }

      id = R.id.view_user_policy;
      MineSettingItemView viewUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewUserPolicy == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the thirteen children follow in the same order
      // as the constructor's parameters.
      return new ActivitySetting2Binding((ConstraintLayout) rootView, oqsBtnExitLogin, viewAboutApp,
          viewAddressManage, viewBlacklist, viewCheckUpdate, viewComplainFeekback, viewDevTest,
          viewModifyData, viewOpenNotification, viewPrivacyPolicy, viewQualPolicy,
          viewUserInfoSecurityComplaint, viewUserPolicy);
    }
    // Example: if view_dev_test is missing, the six lookups before it succeed, id holds
    // R.id.view_dev_test at the break, and its resource name ends the message; the later rows are
    // never searched for, so a second missing id shows up only once the first one is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
