/*
 * Binds the activity_message layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up three child views by id, in a fixed order,
 * and stores them with the root in an immutable holder. Callers read the public fields and show
 * the layout through getRoot. If a required view is absent, binding stops at the first missing id
 * and throws instead of returning a partly filled object.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cc.topop.sellevan.R;

import com.angcyo.tablayout.DslTabLayout;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conStrip;

  @NonNull
  public final DslTabLayout messageTopTabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conStrip, @NonNull DslTabLayout messageTopTabLayout,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.conStrip = conStrip;
    this.messageTopTabLayout = messageTopTabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs. The parent still supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.con_strip;
      ConstraintLayout conStrip = ViewBindings.findChildViewById(rootView, id);
      if (conStrip == null) {
        break missingId;
      }

      id = R.id.messageTopTabLayout;
      DslTabLayout messageTopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTopTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMessageBinding((ConstraintLayout) rootView, conStrip,
          messageTopTabLayout, vpContent);
    }
    // Control reaches this point only through a break. For example, if vp_content is absent, id
    // still holds R.id.vp_content, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
