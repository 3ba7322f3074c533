/*
 * Holds typed references to the views of the act_frag_progress layout: a FrameLayout root with a
 * content frame and several empty-state views. inflate creates the layout and passes it to bind.
 * bind finds each required child by ID and throws with the missing ID's resource name if one is
 * absent.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.DefaultEmptyView;

public final class ActFragProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DefaultEmptyView defaultEmptyView;

  @NonNull
  public final DefaultEmptyView defaultEmptyViewFrag;

  @NonNull
  public final FrameLayout flEmptyFrag;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final FrameLayout viewContent;

  private ActFragProgressBinding(@NonNull FrameLayout rootView,
      @NonNull DefaultEmptyView defaultEmptyView, @NonNull DefaultEmptyView defaultEmptyViewFrag,
      @NonNull FrameLayout flEmptyFrag, @NonNull LinearLayout llEmpty,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.defaultEmptyView = defaultEmptyView;
    this.defaultEmptyViewFrag = defaultEmptyViewFrag;
    this.flEmptyFrag = flEmptyFrag;
    this.llEmpty = llEmpty;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFragProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFragProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies layout params and the view is added explicitly below. attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_frag_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFragProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names the first
    // missing view and the code after the block reports it.
    missingId: {
      id = R.id.default_empty_view;
      DefaultEmptyView defaultEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (defaultEmptyView == null) {
        break missingId;
      }

      id = R.id.default_empty_view_frag;
      DefaultEmptyView defaultEmptyViewFrag = ViewBindings.findChildViewById(rootView, id);
      if (defaultEmptyViewFrag == null) {
        break missingId;
      }

      id = R.id.fl_empty_frag;
      FrameLayout flEmptyFrag = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyFrag == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other view type throws
      // ClassCastException.
      return new ActFragProgressBinding((FrameLayout) rootView, defaultEmptyView,
          defaultEmptyViewFrag, flEmptyFrag, llEmpty, viewContent);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
