/*
 * Wraps the one-view layout_gacha_danmu_item layout: inflate builds the tree and bind looks for
 * danmuTv below the root. It returns a binding only when danmuTv is found and otherwise throws a
 * NullPointerException that names the id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class LayoutGachaDanmuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton danmuTv;

  private LayoutGachaDanmuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton danmuTv) {
    this.rootView = rootView;
    this.danmuTv = danmuTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaDanmuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaDanmuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root for bind; a non-null parent
    // is required when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gacha_danmu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaDanmuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.danmuTv;
      SleTextButton danmuTv = ViewBindings.findChildViewById(rootView, id);
      if (danmuTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutGachaDanmuItemBinding((ConstraintLayout) rootView, danmuTv);
    }
    // With a single lookup, id can only be R.id.danmuTv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
