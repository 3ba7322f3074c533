/*
 * Binds the activity_about layout: a ConstraintLayout root with two TextViews and a
 * MineSettingItemView. inflate creates the layout, and bind then finds each view by ID. A missing
 * child makes bind throw NullPointerException naming that view's resource ID.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beianTip;

  @NonNull
  public final TextView tvChannelType;

  @NonNull
  public final MineSettingItemView version;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView beianTip,
      @NonNull TextView tvChannelType, @NonNull MineSettingItemView version) {
    this.rootView = rootView;
    this.beianTip = beianTip;
    this.tvChannelType = tvChannelType;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are taken from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call, with id set to the
    // view that was not found.
    missingId: {
      id = R.id.beianTip;
      TextView beianTip = ViewBindings.findChildViewById(rootView, id);
      if (beianTip == null) {
        break missingId;
      }

      id = R.id.tvChannelType;
      TextView tvChannelType = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelType == null) {
        break missingId;
      }

      id = R.id.version;
      MineSettingItemView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, beianTip, tvChannelType,
          version);
    }
    // Builds the exception message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
