/*
 * Binds the views of the layout_gachapon_record layout to public fields: a swipe refresh
 * container, two RecyclerViews, a header image, a card, a background layout and a plain View named
 * imgposi. inflate loads the layout and delegates to bind. bind checks seven children by id in a
 * fixed order and throws a NullPointerException naming the first one absent. recordContent is not
 * looked up; it is the root ConstraintLayout itself.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class LayoutGachaponRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaSwipeRefreshLayout gachaRefLayout;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods.
   */
  @NonNull
  public final View imgposi;

  @NonNull
  public final SleConstraintLayout recordBg;

  @NonNull
  public final ConstraintLayout recordContent;

  @NonNull
  public final CardView recordContentBg;

  @NonNull
  public final ImageView recordHeaderImg;

  @NonNull
  public final RecyclerView recordRecy;

  @NonNull
  public final RecyclerView recordTabRecy;

  private LayoutGachaponRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaSwipeRefreshLayout gachaRefLayout, @NonNull View imgposi,
      @NonNull SleConstraintLayout recordBg, @NonNull ConstraintLayout recordContent,
      @NonNull CardView recordContentBg, @NonNull ImageView recordHeaderImg,
      @NonNull RecyclerView recordRecy, @NonNull RecyclerView recordTabRecy) {
    this.rootView = rootView;
    this.gachaRefLayout = gachaRefLayout;
    this.imgposi = imgposi;
    this.recordBg = recordBg;
    this.recordContent = recordContent;
    this.recordContentBg = recordContentBg;
    this.recordHeaderImg = recordHeaderImg;
    this.recordRecy = recordRecy;
    this.recordTabRecy = recordTabRecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaponRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaponRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params here; the root is attached in the next step,
    // and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gachapon_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaponRecordBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the constructor call and goes to the error code below, which reads the
    // last id assigned.
    missingId: {
      id = R.id.gachaRefLayout;
      // findChildViewById searches under rootView; a null result means the inflated tree has no
      // view with this id.
      GachaSwipeRefreshLayout gachaRefLayout = ViewBindings.findChildViewById(rootView, id);
      if (gachaRefLayout == null) {
        break missingId;
      }

      id = R.id.imgposi;
      View imgposi = ViewBindings.findChildViewById(rootView, id);
      if (imgposi == null) {
        break missingId;
      }

      id = R.id.recordBg;
      SleConstraintLayout recordBg = ViewBindings.findChildViewById(rootView, id);
      if (recordBg == null) {
        break missingId;
      }

      // Same object as rootView, so this field can never be the one reported missing. A root that
      // is not a ConstraintLayout fails at this cast with ClassCastException.
      ConstraintLayout recordContent = (ConstraintLayout) rootView;

      // From here on the ids use underscore names while the fields stay camelCase; the lookup goes
      // by the R.id constant, not by the field name.
      id = R.id.record_content_bg;
      CardView recordContentBg = ViewBindings.findChildViewById(rootView, id);
      if (recordContentBg == null) {
        break missingId;
      }

      id = R.id.record_header_img;
      ImageView recordHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (recordHeaderImg == null) {
        break missingId;
      }

      id = R.id.record_recy;
      RecyclerView recordRecy = ViewBindings.findChildViewById(rootView, id);
      if (recordRecy == null) {
        break missingId;
      }

      id = R.id.record_tab_recy;
      RecyclerView recordTabRecy = ViewBindings.findChildViewById(rootView, id);
      if (recordTabRecy == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new LayoutGachaponRecordBinding((ConstraintLayout) rootView, gachaRefLayout, imgposi,
          recordBg, recordContent, recordContentBg, recordHeaderImg, recordRecy, recordTabRecy);
    }
    // Example: if record_recy is missing, the block exits with id equal to R.id.record_recy. The
    // exception reads "Missing required view with ID: " plus that id's package:id/entry name, and
    // record_tab_recy is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
