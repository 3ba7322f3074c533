/*
 * Holds typed references to the item_recomd_header layout: an ImageView ivContent and a TextView
 * tvContent under a ConstraintLayout root. The two inflate methods inflate the layout and then
 * call bind. Bind finds both children or throws, so a returned binding always has both fields set.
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

public final class ItemRecomdHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The cast in bind makes a ConstraintLayout root a requirement of the
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvContent;

  private ItemRecomdHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecomdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false, then calling addView only on request, lets parent supply layout parameters
    // either way. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_recomd_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomdHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If ivContent is absent the break happens before tvContent is searched, so only that first
    // absence is reported.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemRecomdHeaderBinding((ConstraintLayout) rootView, ivContent, tvContent);
    }
    // id still holds the value of the failed lookup. Its resource name, such as
    // package:id/tv_content, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
