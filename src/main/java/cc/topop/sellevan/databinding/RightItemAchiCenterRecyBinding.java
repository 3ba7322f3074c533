/*
 * Binds the right_item_achi_center_recy layout to typed references for an achievement row: a
 * divider line, an action button, an icon, a name and two tip texts. inflate builds the tree and
 * passes its root to bind; bind can also wrap a root the caller inflated. bind finds each of the
 * six children by ID in a fixed order and builds the holder only when all are present. A missing
 * one aborts with an exception naming the first absent ID. The IDs in this layout are camelCase,
 * unlike the snake_case IDs of the other bindings here.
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

import com.freddy.silhouette.widget.button.SleTextButton;

public final class RightItemAchiCenterRecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View achieveLine;

  @NonNull
  public final SleTextButton btnAchieve;

  @NonNull
  public final ImageView ivAchieve;

  @NonNull
  public final TextView tvAchieveName;

  @NonNull
  public final TextView tvAchieveTip1;

  @NonNull
  public final TextView tvAchieveTip2;

  private RightItemAchiCenterRecyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View achieveLine, @NonNull SleTextButton btnAchieve, @NonNull ImageView ivAchieve,
      @NonNull TextView tvAchieveName, @NonNull TextView tvAchieveTip1,
      @NonNull TextView tvAchieveTip2) {
    this.rootView = rootView;
    this.achieveLine = achieveLine;
    this.btnAchieve = btnAchieve;
    this.ivAchieve = ivAchieve;
    this.tvAchieveName = tvAchieveName;
    this.tvAchieveTip1 = tvAchieveTip1;
    this.tvAchieveTip2 = tvAchieveTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightItemAchiCenterRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightItemAchiCenterRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. Attachment happens below
    // through addView, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.right_item_achi_center_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightItemAchiCenterRecyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // achieveLine is kept as a plain View, so any view type in the layout satisfies this lookup.
      id = R.id.achieveLine;
      View achieveLine = ViewBindings.findChildViewById(rootView, id);
      if (achieveLine == null) {
        break missingId;
      }

      id = R.id.btnAchieve;
      // The lookup result is assigned as SleTextButton, so the view with this ID must be that
      // widget or a subclass, or the assignment fails.
      SleTextButton btnAchieve = ViewBindings.findChildViewById(rootView, id);
      if (btnAchieve == null) {
        break missingId;
      }

      id = R.id.ivAchieve;
      ImageView ivAchieve = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieve == null) {
        break missingId;
      }

      id = R.id.tvAchieveName;
      TextView tvAchieveName = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveName == null) {
        break missingId;
      }

      id = R.id.tvAchieveTip1;
      TextView tvAchieveTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveTip1 == null) {
        break missingId;
      }

      id = R.id.tvAchieveTip2;
      TextView tvAchieveTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveTip2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all child checks have passed.
      return new RightItemAchiCenterRecyBinding((ConstraintLayout) rootView, achieveLine, btnAchieve,
          ivAchieve, tvAchieveName, tvAchieveTip1, tvAchieveTip2);
    }
    // Runs only when a lookup broke out early. id still holds the failing ID, which is turned into
    // a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
