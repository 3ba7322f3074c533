/*
 * Gives typed access to the views of the layout_gachapon_pro layout, so callers skip per-view
 * lookups. Either inflate overload inflates that layout and passes the root to bind. bind looks up
 * each required child by id and builds the instance only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing id. The root must be a ConstraintLayout
 * and is exposed both through getRoot and as proContent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutGachaponProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commonBtn;

  @NonNull
  public final ConstraintLayout proContent;

  @NonNull
  public final ImageView proImgBgBottom;

  @NonNull
  public final ImageView proImgBgMid;

  @NonNull
  public final ImageView proImgBgTop;

  @NonNull
  public final TextView proText;

  @NonNull
  public final ScrollView protextScroll;

  private LayoutGachaponProBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView commonBtn,
      @NonNull ConstraintLayout proContent, @NonNull ImageView proImgBgBottom,
      @NonNull ImageView proImgBgMid, @NonNull ImageView proImgBgTop, @NonNull TextView proText,
      @NonNull ScrollView protextScroll) {
    this.rootView = rootView;
    this.commonBtn = commonBtn;
    this.proContent = proContent;
    this.proImgBgBottom = proImgBgBottom;
    this.proImgBgMid = proImgBgMid;
    this.proImgBgTop = proImgBgTop;
    this.proText = proText;
    this.protextScroll = protextScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaponProBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaponProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand below lets a parent still supply layout params
    // while attachment follows the caller's flag; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_gachapon_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaponProBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path. id is set
    // before every lookup, so it still holds the failing id.
    missingId: {
      id = R.id.common_btn;
      ImageView commonBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonBtn == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so no missing-id check can apply to it.
      ConstraintLayout proContent = (ConstraintLayout) rootView;

      id = R.id.proImgBgBottom;
      ImageView proImgBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (proImgBgBottom == null) {
        break missingId;
      }

      id = R.id.proImgBgMid;
      ImageView proImgBgMid = ViewBindings.findChildViewById(rootView, id);
      if (proImgBgMid == null) {
        break missingId;
      }

      id = R.id.proImgBgTop;
      ImageView proImgBgTop = ViewBindings.findChildViewById(rootView, id);
      if (proImgBgTop == null) {
        break missingId;
      }

      id = R.id.proText;
      TextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      id = R.id.protextScroll;
      ScrollView protextScroll = ViewBindings.findChildViewById(rootView, id);
      if (protextScroll == null) {
        break missingId;
      }

      return new LayoutGachaponProBinding((ConstraintLayout) rootView, commonBtn, proContent,
          proImgBgBottom, proImgBgMid, proImgBgTop, proText, protextScroll);
    }
    // Example: if common_btn is found but proImgBgBottom is not, id still holds
    // R.id.proImgBgBottom and the message ends with that id's full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
