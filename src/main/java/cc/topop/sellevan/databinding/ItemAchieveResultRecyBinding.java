/*
 * Binds item_achieve_result_recy: a ConstraintLayout root holding an ImageView achieveResultImg, a
 * TextView achieveResultName and a SleConstraintLayout resultImgLayout. inflate creates the tree,
 * optionally attaches it, and then calls bind. bind resolves the three children in that order and
 * builds the instance, throwing a NullPointerException with the resource name of the first one
 * missing.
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

import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class ItemAchieveResultRecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achieveResultImg;

  @NonNull
  public final TextView achieveResultName;

  @NonNull
  public final SleConstraintLayout resultImgLayout;

  private ItemAchieveResultRecyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achieveResultImg, @NonNull TextView achieveResultName,
      @NonNull SleConstraintLayout resultImgLayout) {
    this.rootView = rootView;
    this.achieveResultImg = achieveResultImg;
    this.achieveResultName = achieveResultName;
    this.resultImgLayout = resultImgLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchieveResultRecyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no layout
    // params from a parent and sits in no hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchieveResultRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets its layout params, while attachToRoot stays false;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_achieve_result_recy, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchieveResultRecyBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The image is looked up first, so if it and the name are both missing, the exception names
      // achieveResultImg.
      ImageView achieveResultImg = ViewBindings.findChildViewById(rootView, R.id.achieveResultImg);
      if (achieveResultImg == null) {
        id = R.id.achieveResultImg;
        break missingId;
      }
      TextView achieveResultName = ViewBindings.findChildViewById(rootView,
          R.id.achieveResultName);
      if (achieveResultName == null) {
        id = R.id.achieveResultName;
        break missingId;
      }
      // The view under resultImgLayout must be a SleConstraintLayout or a subclass, or this
      // assignment throws ClassCastException.
      SleConstraintLayout resultImgLayout = ViewBindings.findChildViewById(rootView,
          R.id.resultImgLayout);
      if (resultImgLayout == null) {
        id = R.id.resultImgLayout;
        break missingId;
      }
      // The root is cast to ConstraintLayout only after all three children are found, so a missing
      // child is reported before a wrong root type.
      return new ItemAchieveResultRecyBinding((ConstraintLayout) rootView, achieveResultImg,
          achieveResultName, resultImgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
