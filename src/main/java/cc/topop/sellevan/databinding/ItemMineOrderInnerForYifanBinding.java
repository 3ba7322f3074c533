/*
 * Binds the item_mine_order_inner_for_yifan layout, a ConstraintLayout root holding a
 * RoundImageView and four text views, into final typed fields. inflate builds the tree and passes
 * its root to bind, which checks the five ids in order and either builds the binding or throws,
 * naming the first id it could not find.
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

public final class ItemMineOrderInnerForYifanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundImageView rather than ImageView, so the view found under iv_content in this
   * layout must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPostcardDesc;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only once all five lookups have returned non-null views.
   */
  private ItemMineOrderInnerForYifanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivContent, @NonNull TextView tvCount,
      @NonNull TextView tvPostcardDesc, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvCount = tvCount;
    this.tvPostcardDesc = tvPostcardDesc;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received.
    return rootView;
  }

  @NonNull
  public static ItemMineOrderInnerForYifanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without LayoutParams taken from its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineOrderInnerForYifanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; false makes the inflater return the new root, which
    // bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.item_mine_order_inner_for_yifan, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all five views set or throws; it never returns null.
   */
  @NonNull
  public static ItemMineOrderInnerForYifanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out lands on the error path with id holding the id of the failed lookup.
    missingId: {
      // iv_content and tv_title are the same ids that ItemMineOrderInnerBinding looks up, and the
      // lookup is made only below this layout's own root.
      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_postcard_desc;
      TextView tvPostcardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardDesc == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ItemMineOrderInnerForYifanBinding((ConstraintLayout) rootView, ivContent, tvCount,
          tvPostcardDesc, tvSubTitle, tvTitle);
    }
    // Turns the integer id into its full resource name, for example
    // cc.topop.sellevan:id/tv_postcard_desc, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
