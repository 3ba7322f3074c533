/*
 * Binds the item_second_hand_buy2 layout to seven typed child views: an inner ConstraintLayout, an
 * avatar image, a round button view, a plain View and three text views. Both inflate overloads end
 * in bind, which looks up each child under the root by ID in field order. bind either returns a
 * binding holding all seven or throws, naming the first missing ID. The root is kept separately
 * and exposed through getRoot for attaching to a list or parent.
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

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

public final class ItemSecondHandBuy2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ID below the root, so it is a different view from rootView even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout conItemContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final OqsCommonButtonRoundView oqsCommonBtnGoBuy;

  @NonNull
  public final View secondBuyLine;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvUserName;

  private ItemSecondHandBuy2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItemContainer, @NonNull ImageView ivAvatar,
      @NonNull OqsCommonButtonRoundView oqsCommonBtnGoBuy, @NonNull View secondBuyLine,
      @NonNull TextView tvPrice, @NonNull TextView tvRemainTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.conItemContainer = conItemContainer;
    this.ivAvatar = ivAvatar;
    this.oqsCommonBtnGoBuy = oqsCommonBtnGoBuy;
    this.secondBuyLine = secondBuyLine;
    this.tvPrice = tvPrice;
    this.tvRemainTime = tvRemainTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondHandBuy2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondHandBuy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is added to below only when asked, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_second_hand_buy2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondHandBuy2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.con_item_container;
      ConstraintLayout conItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (conItemContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.oqs_common_btn_go_buy;
      // The lookup is typed by the local variable, so a view with this ID of another class would
      // fail with ClassCastException rather than the missing-view exception.
      OqsCommonButtonRoundView oqsCommonBtnGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (oqsCommonBtnGoBuy == null) {
        break missingId;
      }

      id = R.id.secondBuyLine;
      View secondBuyLine = ViewBindings.findChildViewById(rootView, id);
      if (secondBuyLine == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, so every public field is set.
      return new ItemSecondHandBuy2Binding((ConstraintLayout) rootView, conItemContainer, ivAvatar,
          oqsCommonBtnGoBuy, secondBuyLine, tvPrice, tvRemainTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
