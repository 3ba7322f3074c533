/*
 * Gives typed access to the views of the activity_commit_order layout. Unlike the
 * ConstraintLayout-rooted bindings alongside it, its root is a LinearLayout. It exposes a nested
 * ConstraintLayout, two TextViews, a RecyclerView and an OqsCommonButtonRoundView. inflate
 * produces the tree and passes it to bind, which resolves all five IDs before building an instance
 * and throws a NullPointerException for the first ID it cannot find.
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
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;

public final class ActivityCommitOrderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout found as a descendant of the root, separate from the root itself. Its own
   * children are not bound here.
   */
  @NonNull
  public final ConstraintLayout btom;

  @NonNull
  public final TextView emptyAddrTips;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final OqsCommonButtonRoundView tvCommitButton;

  @NonNull
  public final TextView tvPostageShow;

  /**
   * Called only from bind, after every lookup has succeeded. It stores the views without checking
   * them.
   */
  private ActivityCommitOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btom, @NonNull TextView emptyAddrTips,
      @NonNull RecyclerView recyData, @NonNull OqsCommonButtonRoundView tvCommitButton,
      @NonNull TextView tvPostageShow) {
    this.rootView = rootView;
    this.btom = btom;
    this.emptyAddrTips = emptyAddrTips;
    this.recyData = recyData;
    this.tvCommitButton = tvCommitButton;
    this.tvPostageShow = tvPostageShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated LinearLayout itself. With true, the
    // call would return parent, and bind would then look for the IDs starting from the wrong view.
    View root = inflater.inflate(R.layout.activity_commit_order, parent, false);
    // A true flag with a null parent throws on addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommitOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order btom, emptyAddrTips, recy_data, tv_commit_button,
    // tv_postage_show. id always holds the one most recently tried, so a break reports the
    // earliest missing view.
    missingId: {
      id = R.id.btom;
      ConstraintLayout btom = ViewBindings.findChildViewById(rootView, id);
      if (btom == null) {
        break missingId;
      }

      id = R.id.emptyAddrTips;
      TextView emptyAddrTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddrTips == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.tv_commit_button;
      OqsCommonButtonRoundView tvCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitButton == null) {
        break missingId;
      }

      id = R.id.tv_postage_show;
      TextView tvPostageShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPostageShow == null) {
        break missingId;
      }

      // Casts to LinearLayout; a layout whose root is a different type throws a ClassCastException
      // instead of returning.
      return new ActivityCommitOrderBinding((LinearLayout) rootView, btom, emptyAddrTips, recyData,
          tvCommitButton, tvPostageShow);
    }
    // Converts the failing id into its resource name. For example, a missing recy_data view yields
    // a message ending in id/recy_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
