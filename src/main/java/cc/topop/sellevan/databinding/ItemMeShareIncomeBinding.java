/*
 * Binds the item_me_share_income layout to a holder with an avatar image of the app's own
 * RoundCircleWithBorderImageView type, a separator-named View and four text views. The inflate
 * overloads create the tree and pass the root to bind. bind resolves the six IDs in order, then
 * builds the holder, or throws naming the first ID not found. Callers use the final fields to fill
 * the row.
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
import cc.topop.sellevan.ui.widget.RoundCircleWithBorderImageView;

public final class ItemMeShareIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns the found view typed to this field, so the iv_avatar view in the
   * layout must be a RoundCircleWithBorderImageView or the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final RoundCircleWithBorderImageView ivAvatar;

  @NonNull
  public final View shareItemLine;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvUserName;

  private ItemMeShareIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleWithBorderImageView ivAvatar, @NonNull View shareItemLine,
      @NonNull TextView tvCreateTime, @NonNull TextView tvMoney, @NonNull TextView tvStatusDesc,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.shareItemLine = shareItemLine;
    this.tvCreateTime = tvCreateTime;
    this.tvMoney = tvMoney;
    this.tvStatusDesc = tvStatusDesc;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeShareIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeShareIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching; the root is added to parent only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_me_share_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeShareIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null breaks out. If iv_avatar and tv_money were both
    // missing, the message would name iv_avatar, as it is checked first.
    missingId: {
      RoundCircleWithBorderImageView ivAvatar = ViewBindings.findChildViewById(rootView,
          R.id.iv_avatar);
      if (ivAvatar == null) {
        id = R.id.iv_avatar;
        break missingId;
      }
      // This ID uses camel case while the others use underscores; the lookup must match the ID
      // exactly as declared.
      View shareItemLine = ViewBindings.findChildViewById(rootView, R.id.shareItemLine);
      if (shareItemLine == null) {
        id = R.id.shareItemLine;
        break missingId;
      }
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, R.id.tv_create_time);
      if (tvCreateTime == null) {
        id = R.id.tv_create_time;
        break missingId;
      }
      TextView tvMoney = ViewBindings.findChildViewById(rootView, R.id.tv_money);
      if (tvMoney == null) {
        id = R.id.tv_money;
        break missingId;
      }
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, R.id.tv_status_desc);
      if (tvStatusDesc == null) {
        id = R.id.tv_status_desc;
        break missingId;
      }
      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        id = R.id.tv_user_name;
        break missingId;
      }
      // The root is cast here; a root element other than ConstraintLayout fails with a
      // ClassCastException.
      return new ItemMeShareIncomeBinding((ConstraintLayout) rootView, ivAvatar, shareItemLine,
          tvCreateTime, tvMoney, tvStatusDesc, tvUserName);
    }
    // id is assigned on every path that reaches here, so the name lookup always has a value.
    // getResourceName throws if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
