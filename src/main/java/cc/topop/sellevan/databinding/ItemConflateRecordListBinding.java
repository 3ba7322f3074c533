/*
 * Holds the views of item_conflate_record_list: a nested RecyclerView imgList, a plain View named
 * line, three text views, a RoundImageView and a SleTextButton. inflate only creates the tree, and
 * bind resolves the seven ids in the order of the fields, creating the binding only when every one
 * exists. The binding sets no adapter, text or image on any view; it only hands out references.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemConflateRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final RoundImageView imgContent;

  @NonNull
  public final RecyclerView imgList;

  /**
   * Typed as View, so the lookup accepts any view class under R.id.line, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final SleTextButton productCount;

  @NonNull
  public final TextView timeTv;

  /**
   * countTv, nameTv and timeTv are all TextViews. Swapping their positions would compile but
   * attach the wrong views, so the order must match the call in bind.
   */
  private ItemConflateRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull RoundImageView imgContent,
      @NonNull RecyclerView imgList, @NonNull View line, @NonNull TextView nameTv,
      @NonNull SleTextButton productCount, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.imgContent = imgContent;
    this.imgList = imgList;
    this.line = line;
    this.nameTv = nameTv;
    this.productCount = productCount;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConflateRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConflateRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Inflates with attachToRoot false and attaches below only on request. With attachParent true
    // and a null parent, the addView call cannot run.
    View root = inflater.inflate(R.layout.item_conflate_record_list, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConflateRecordListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Example: if imgList is missing, id is left at R.id.imgList. line, nameTv, productCount and
    // timeTv are never searched, and the message names imgList.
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

      id = R.id.imgList;
      RecyclerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.productCount;
      SleTextButton productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all seven lookups succeed.
      return new ItemConflateRecordListBinding((ConstraintLayout) rootView, countTv, imgContent,
          imgList, line, nameTv, productCount, timeTv);
    }
    // getResourceName turns the failed id into its full package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
