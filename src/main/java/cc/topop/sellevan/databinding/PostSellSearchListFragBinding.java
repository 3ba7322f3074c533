/*
 * Wraps the root of the post_sell_search_list_frag layout and holds no child references, so
 * binding only checks and casts the root.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cc.topop.sellevan.R;

public final class PostSellSearchListFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PostSellSearchListFragBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostSellSearchListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostSellSearchListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while root stays
    // the returned view; it is added to parent only on request.
    View root = inflater.inflate(R.layout.post_sell_search_list_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostSellSearchListFragBinding bind(@NonNull View rootView) {
    // The only check here is for a null root, which throws NullPointerException with the message
    // rootView. The cast after it then requires the root to be a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostSellSearchListFragBinding((ConstraintLayout) rootView);
  }
}
