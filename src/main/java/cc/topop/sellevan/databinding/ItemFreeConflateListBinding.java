/*
 * Binds R.layout.item_free_conflate_list to typed fields: a ConstraintLayout with a count text, a
 * rounded image, a SleTextButton and a name text. inflate creates the tree detached, optionally
 * adds it to parent and calls bind. bind finds all four children or throws naming the first
 * missing ID.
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
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemFreeConflateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView here, while ItemFreeConflateDetailRecycleBinding binds the same countTv
   * ID as a SleTextButton. Each layout's view for this ID must fit its own binding's type.
   */
  @NonNull
  public final TextView countTv;

  /**
   * 图片
   */
  @NonNull
  public final RoundImageView imgContent;

  @NonNull
  public final SleTextButton maskTv;

  /**
   * 名字
   */
  @NonNull
  public final TextView nameTv;

  private ItemFreeConflateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull RoundImageView imgContent,
      @NonNull SleTextButton maskTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.imgContent = imgContent;
    this.maskTv = maskTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeConflateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeConflateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true, the addView below requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_free_conflate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeConflateListBinding bind(@NonNull View rootView) {
    int id;
    // The search order is countTv, imgContent, maskTv, nameTv. If imgContent and nameTv are both
    // missing, the exception names only imgContent.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.imgContent;
      RoundImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.maskTv;
      SleTextButton maskTv = ViewBindings.findChildViewById(rootView, id);
      if (maskTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // All four lookups have succeeded here. The root is cast only now, so a root of the wrong
      // type throws ClassCastException at this point.
      return new ItemFreeConflateListBinding((ConstraintLayout) rootView, countTv, imgContent,
          maskTv, nameTv);
    }
    // id still holds the ID whose lookup returned null. Its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
