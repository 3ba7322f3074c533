/*
 * Binds the item_me_share_user_item layout to a holder with a container and four text views for
 * name, position, result description and time. inflate creates the tree and delegates to bind.
 * bind reuses the root as the container, then looks up the four text views in order. It returns a
 * populated holder or throws naming the first missing ID.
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

public final class ItemMeShareUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView, because bind casts the root once and passes it for both; changes
   * made through either reference affect the one root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvTime;

  private ItemMeShareUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvName, @NonNull TextView tvPosition,
      @NonNull TextView tvResultDesc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.container = container;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvResultDesc = tvResultDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeShareUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeShareUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added below only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_me_share_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeShareUserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root directly, so this step has no null check and the container can never
      // be the view reported missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvPosition = ViewBindings.findChildViewById(rootView, R.id.tv_position);
      if (tvPosition == null) {
        id = R.id.tv_position;
        break missingId;
      }
      // Reached only when tv_name and tv_position were both found; a missing tv_result_desc stops
      // the sequence before tv_time is searched.
      TextView tvResultDesc = ViewBindings.findChildViewById(rootView, R.id.tv_result_desc);
      if (tvResultDesc == null) {
        id = R.id.tv_result_desc;
        break missingId;
      }
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }
      return new ItemMeShareUserItemBinding((ConstraintLayout) rootView, container, tvName,
          tvPosition, tvResultDesc, tvTime);
    }
    // The message uses the resource name of the first missing view, found by converting the
    // numeric ID recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
