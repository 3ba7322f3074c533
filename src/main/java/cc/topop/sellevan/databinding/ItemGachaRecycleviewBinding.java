/*
 * Binds the item_gacha_recycleview layout: a nested ConstraintLayout, a RecyclerView, an
 * ImageView, a count TextView and a SleTextButton under a ConstraintLayout root. inflate produces
 * the tree, and bind looks up these five children in a fixed order. bind builds the binding only
 * when all of them exist; otherwise it throws a NullPointerException with the first missing id's
 * resource name. Nothing here sets an adapter or layout manager on the RecyclerView, so callers
 * must configure it after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemGachaRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so this is a child view distinct from the root. It
   * is not the root itself, as the content field of ItemGachaAllCommonBinding is.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Exposed as a bare RecyclerView; configuring and filling it is up to the code that uses the
   * binding.
   */
  @NonNull
  public final RecyclerView contentRecy;

  @NonNull
  public final ImageView labeled;

  @NonNull
  public final TextView tvcount;

  @NonNull
  public final SleTextButton vContentBg;

  /**
   * Private; bind creates instances only after all five lookups succeed.
   */
  private ItemGachaRecycleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RecyclerView contentRecy,
      @NonNull ImageView labeled, @NonNull TextView tvcount, @NonNull SleTextButton vContentBg) {
    this.rootView = rootView;
    this.content = content;
    this.contentRecy = contentRecy;
    this.labeled = labeled;
    this.tvcount = tvcount;
    this.vContentBg = vContentBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGachaRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not turned into layout parameters, and
    // the caller must add the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGachaRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView attaches afterwards, so bind receives
    // the layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_gacha_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGachaRecycleviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // If content is found but contentRecy is missing, id still equals R.id.contentRecy at the
      // break. The message then names contentRecy, and labeled, tvcount and v_content_bg are never
      // searched.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentRecy;
      RecyclerView contentRecy = ViewBindings.findChildViewById(rootView, id);
      if (contentRecy == null) {
        break missingId;
      }

      id = R.id.labeled;
      ImageView labeled = ViewBindings.findChildViewById(rootView, id);
      if (labeled == null) {
        break missingId;
      }

      id = R.id.tvcount;
      TextView tvcount = ViewBindings.findChildViewById(rootView, id);
      if (tvcount == null) {
        break missingId;
      }

      id = R.id.v_content_bg;
      SleTextButton vContentBg = ViewBindings.findChildViewById(rootView, id);
      if (vContentBg == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. It throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ItemGachaRecycleviewBinding((ConstraintLayout) rootView, content, contentRecy,
          labeled, tvcount, vContentBg);
    }
    // Turns the last assigned id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
