/*
 * Gives typed access to the layout_muilt_logistic_topview layout, whose root is a LinearLayout:
 * inflate creates the view tree, and bind finds ten child views by id and keeps them in public
 * final fields beside the root. Two of the fields are RecyclerViews and two are silhouette library
 * widgets, a SleTextButton and a SleConstraintLayout. The private constructor means a binding
 * exists only after every lookup in bind has found its view, so callers never see a partly filled
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class LayoutMuiltLogisticTopviewBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot returns it, and bind casts its argument to LinearLayout, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final SleTextButton copyOrder;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final TextView lookAllLogistic;

  /**
   * Bound as found in the layout; this class sets no adapter or layout manager, so callers must
   * attach both before any items appear.
   */
  @NonNull
  public final RecyclerView muiltLogisticRecy;

  @NonNull
  public final SleConstraintLayout totalItemLayout;

  /**
   * Second list in the layout, handled like muiltLogisticRecy: it holds no adapter until a caller
   * sets one.
   */
  @NonNull
  public final RecyclerView totallogisticRecy;

  @NonNull
  public final TextView totalogistic;

  @NonNull
  public final TextView tvLogisticsName;

  @NonNull
  public final TextView tvOrderNum;

  private LayoutMuiltLogisticTopviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conTop, @NonNull SleTextButton copyOrder, @NonNull ImageView ivBox,
      @NonNull TextView lookAllLogistic, @NonNull RecyclerView muiltLogisticRecy,
      @NonNull SleConstraintLayout totalItemLayout, @NonNull RecyclerView totallogisticRecy,
      @NonNull TextView totalogistic, @NonNull TextView tvLogisticsName,
      @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.conTop = conTop;
    this.copyOrder = copyOrder;
    this.ivBox = ivBox;
    this.lookAllLogistic = lookAllLogistic;
    this.muiltLogisticRecy = muiltLogisticRecy;
    this.totalItemLayout = totalItemLayout;
    this.totallogisticRecy = totallogisticRecy;
    this.totalogistic = totalogistic;
    this.tvLogisticsName = tvLogisticsName;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMuiltLogisticTopviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMuiltLogisticTopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params that suit it; attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.layout_muilt_logistic_topview, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and it calls addView on parent, so that case needs
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMuiltLogisticTopviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Views are looked up in field order, and id is set before each lookup, so a break leaves id
    // on the first view that is missing and the later views go unchecked.
    missingId: {
      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.copy_order;
      SleTextButton copyOrder = ViewBindings.findChildViewById(rootView, id);
      if (copyOrder == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      // Field names are the camel case of their ids whatever style the id uses, so lookAllLogistic
      // keeps its name while totallogistic_recy becomes totallogisticRecy.
      id = R.id.lookAllLogistic;
      TextView lookAllLogistic = ViewBindings.findChildViewById(rootView, id);
      if (lookAllLogistic == null) {
        break missingId;
      }

      id = R.id.muiltLogisticRecy;
      RecyclerView muiltLogisticRecy = ViewBindings.findChildViewById(rootView, id);
      if (muiltLogisticRecy == null) {
        break missingId;
      }

      id = R.id.totalItemLayout;
      // findChildViewById is generic, so if the view with this id is not a SleConstraintLayout,
      // the cast implied by this assignment throws ClassCastException instead of returning null.
      SleConstraintLayout totalItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalItemLayout == null) {
        break missingId;
      }

      id = R.id.totallogistic_recy;
      RecyclerView totallogisticRecy = ViewBindings.findChildViewById(rootView, id);
      if (totallogisticRecy == null) {
        break missingId;
      }

      id = R.id.totalogistic;
      TextView totalogistic = ViewBindings.findChildViewById(rootView, id);
      if (totalogistic == null) {
        break missingId;
      }

      id = R.id.tv_logistics_name;
      TextView tvLogisticsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; this is the sole path that builds a
      // binding.
      return new LayoutMuiltLogisticTopviewBinding((LinearLayout) rootView, conTop, copyOrder,
          ivBox, lookAllLogistic, muiltLogisticRecy, totalItemLayout, totallogisticRecy,
          totalogistic, tvLogisticsName, tvOrderNum);
    }
    // Turns the numeric id left by the break into its resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
