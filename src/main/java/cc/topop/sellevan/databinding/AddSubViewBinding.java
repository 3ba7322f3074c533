/*
 * Binds R.layout.add_sub_view to the four child views it requires: three TextView references and
 * an EditText held as tvCount. Callers get an instance either from inflate, which inflates the
 * layout, optionally adds it to a parent and then calls bind, or from bind on an existing tree.
 * bind looks each id up in turn and throws a NullPointerException naming the first one it does not
 * find.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class AddSubViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final EditText tvCount;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvSub;

  /**
   * Private so that every instance comes from bind, with all four views already resolved under the
   * same root.
   */
  private AddSubViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAdd,
      @NonNull EditText tvCount, @NonNull TextView tvMax, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
    this.tvMax = tvMax;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSubViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups go tv_add, tv_count, tvMax, then tv_sub; a layout missing both tv_count and tv_sub
    // fails on tv_count, and the constructor is never called.
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_count;
      EditText tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      return new AddSubViewBinding((ConstraintLayout) rootView, tvAdd, tvCount, tvMax, tvSub);
    }
    // Turns the failing id into its resource name for the message; this line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
