/*
 * Binds the item_option_data layout, a RelativeLayout row whose five required children (two
 * images, a view named line2 and two text views) become public final fields. The inflate overloads
 * produce the view tree and funnel into bind, which resolves each child by ID in declaration order
 * and aborts with a NullPointerException at the first ID it cannot find. contentContainer is not
 * looked up: it is the root RelativeLayout itself, so it and getRoot() are the same object.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ItemOptionDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvSettingMessage;

  @NonNull
  public final TextView tvTitle;

  private ItemOptionDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentContainer, @NonNull ImageView ivImage,
      @NonNull ImageView ivNav, @NonNull View line2, @NonNull TextView tvSettingMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ivImage = ivImage;
    this.ivNav = ivNav;
    this.line2 = line2;
    this.tvSettingMessage = tvSettingMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the layout's root rather than parent, which is what bind
    // expects; parent is still used to derive LayoutParams.
    View root = inflater.inflate(R.layout.item_option_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionDataBinding bind(@NonNull View rootView) {
    // The root layout doubles as the content container.
    final RelativeLayout root = (RelativeLayout) rootView;

    // A view that exists under this ID but is not an ImageView fails with ClassCastException on
    // assignment, because the generic result is cast at the call site.
    final int R_id_ivImage = R.id.iv_image;
    final ImageView ivImage = ViewBindings.findChildViewById(rootView, R_id_ivImage);
    if (ivImage == null) throw missingId(rootView, R_id_ivImage);

    final int R_id_ivNav = R.id.iv_nav;
    final ImageView ivNav = ViewBindings.findChildViewById(rootView, R_id_ivNav);
    if (ivNav == null) throw missingId(rootView, R_id_ivNav);

    final int line2Id = R.id.line2;
    final View line2 = ViewBindings.findChildViewById(rootView, line2Id);
    if (line2 == null) throw missingId(rootView, line2Id);

    final int R_id_tvSettingMessage = R.id.tv_setting_message;
    final TextView tvSettingMessage = ViewBindings.findChildViewById(rootView, R_id_tvSettingMessage);
    if (tvSettingMessage == null) throw missingId(rootView, R_id_tvSettingMessage);

    final int R_id_tvTitle = R.id.tv_title;
    final TextView tvTitle = ViewBindings.findChildViewById(rootView, R_id_tvTitle);
    if (tvTitle == null) throw missingId(rootView, R_id_tvTitle);

    return new ItemOptionDataBinding(root, root, ivImage, ivNav, line2, tvSettingMessage, tvTitle);
  }

  private static NullPointerException missingId(@NonNull View rootView, int id) {
    // Builds but does not throw the exception; the message carries the resource name rather than
    // the raw integer, so a missing child can be identified from the message alone.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
