/*
 * Gives typed access to the views of the activity_search2 layout so callers never look them up by
 * id themselves. The inflate overloads build the view tree from that layout and pass its root to
 * bind, and bind can also be used on a root that is already inflated. bind finds each required
 * child by id in a fixed order and either returns an instance with all ten views filled in or
 * throws an exception naming the first id it could not find. Every field is final and set once in
 * the private constructor, so a returned instance holds no null view.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqiSearchHotHistoryView;

import com.angcyo.tablayout.DslTabLayout;

public final class ActivitySearch2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the object passed to bind, cast to
   * ConstraintLayout, so a layout whose root is another class fails in bind with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final ConstraintLayout conTopContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final OqiSearchHotHistoryView oqiSearchHotHistory;

  @NonNull
  public final ViewPager2 searchContent;

  @NonNull
  public final DslTabLayout searchTopTabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView viewGe;

  /**
   * Private, so instances come only from bind, directly or through inflate, which has already
   * checked every argument for null.
   */
  private ActivitySearch2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearImg,
      @NonNull ConstraintLayout conTopContainer, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull OqiSearchHotHistoryView oqiSearchHotHistory, @NonNull ViewPager2 searchContent,
      @NonNull DslTabLayout searchTopTabLayout, @NonNull TextView tvCancel,
      @NonNull TextView viewGe) {
    this.rootView = rootView;
    this.clearImg = clearImg;
    this.conTopContainer = conTopContainer;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.oqiSearchHotHistory = oqiSearchHotHistory;
    this.searchContent = searchContent;
    this.searchTopTabLayout = searchTopTabLayout;
    this.tvCancel = tvCancel;
    this.viewGe = viewGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached, so
    // the caller must place it in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below because inflating with attach set to true returns the parent rather than
    // the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearch2Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that failed; reaching the return means all ten lookups found their view.
    missingId: {
      id = R.id.clearImg;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.con_top_container;
      ConstraintLayout conTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (conTopContainer == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.oqi_search_hot_history;
      OqiSearchHotHistoryView oqiSearchHotHistory = ViewBindings.findChildViewById(rootView, id);
      if (oqiSearchHotHistory == null) {
        break missingId;
      }

      id = R.id.searchContent;
      ViewPager2 searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.searchTopTabLayout;
      DslTabLayout searchTopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTopTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_ge;
      TextView viewGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGe == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast, and every child found above is handed
      // over in constructor order.
      return new ActivitySearch2Binding((ConstraintLayout) rootView, clearImg, conTopContainer,
          etSearch, ivBack, ivSearch, oqiSearchHotHistory, searchContent, searchTopTabLayout,
          tvCancel, viewGe);
    }
    // Example: if et_search is absent, the clearImg and con_top_container lookups succeed, the
    // break leaves id equal to R.id.et_search, and the message ends with that id's full resource
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
