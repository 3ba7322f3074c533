/*
 * Binds the item_address layout, a ConstraintLayout root with eleven named descendants: three
 * TextViews, two ImageViews, two ConstraintLayouts, a LinearLayout, a SelectCheckView and two
 * views typed only as View. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves each ID in a fixed order and feeds all the results to the private constructor.
 * Callers reach the views through the public final fields once bind returns, and getRoot gives the
 * container to place in a parent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.SelectCheckView;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as plain View, so any widget class under bottom_line satisfies the binding; the
   * same holds for viewAddressItemBottomGe1.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout conAlterAddress;

  @NonNull
  public final ConstraintLayout conDeleteAddress;

  @NonNull
  public final ImageView ivAlter;

  /**
   * This is held as SelectCheckView, so the view under iv_default_address_icon must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SelectCheckView ivDefaultAddressIcon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDefaultAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final View viewAddressItemBottomGe1;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ConstraintLayout conAlterAddress, @NonNull ConstraintLayout conDeleteAddress,
      @NonNull ImageView ivAlter, @NonNull SelectCheckView ivDefaultAddressIcon,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llDefaultAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvPhoneNum,
      @NonNull View viewAddressItemBottomGe1) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.conAlterAddress = conAlterAddress;
    this.conDeleteAddress = conDeleteAddress;
    this.ivAlter = ivAlter;
    this.ivDefaultAddressIcon = ivDefaultAddressIcon;
    this.ivDelete = ivDelete;
    this.llDefaultAddress = llDefaultAddress;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhoneNum = tvPhoneNum;
    this.viewAddressItemBottomGe1 = viewAddressItemBottomGe1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no LayoutParams from a container until one is
    // set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the code adds the root itself,
    // which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eleven lookups run in declaration order and stop at the first failure. For example, if
    // tv_address and tv_name are both missing, the break happens at tv_address with id =
    // R.id.tv_address. Only that name appears in the message, and tv_name is never searched.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.con_alter_address;
      ConstraintLayout conAlterAddress = ViewBindings.findChildViewById(rootView, id);
      if (conAlterAddress == null) {
        break missingId;
      }

      id = R.id.con_delete_address;
      ConstraintLayout conDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (conDeleteAddress == null) {
        break missingId;
      }

      id = R.id.iv_alter;
      ImageView ivAlter = ViewBindings.findChildViewById(rootView, id);
      if (ivAlter == null) {
        break missingId;
      }

      id = R.id.iv_default_address_icon;
      SelectCheckView ivDefaultAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultAddressIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_default_address;
      LinearLayout llDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.view_address_item_bottom_ge_1;
      View viewAddressItemBottomGe1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressItemBottomGe1 == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAddressBinding((ConstraintLayout) rootView, bottomLine, conAlterAddress,
          conDeleteAddress, ivAlter, ivDefaultAddressIcon, ivDelete, llDefaultAddress, tvAddress,
          tvName, tvPhoneNum, viewAddressItemBottomGe1);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_phone_num produces a
    // message ending in the entry name tv_phone_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
