/*
 * Binds the header_oqs_noob_main layout to typed references: its ConstraintLayout root and three
 * ImageViews with ids iv_back, iv_noob_bg and iv_noob_help. Both inflate overloads end in bind,
 * which resolves the three children in that fixed order. It either returns a filled instance or
 * throws, naming the first id it could not find. The fields are final and set once in the private
 * constructor, so an instance always holds every view.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class HeaderOqsNoobMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoobBg;

  @NonNull
  public final ImageView ivNoobHelp;

  private HeaderOqsNoobMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNoobBg, @NonNull ImageView ivNoobHelp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoobBg = ivNoobBg;
    this.ivNoobHelp = ivNoobHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOqsNoobMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no parent layout
    // params and is left out of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOqsNoobMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_oqs_noob_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOqsNoobMainBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both iv_back and iv_noob_help are absent, the
      // exception names only iv_back.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }
      ImageView ivNoobBg = ViewBindings.findChildViewById(rootView, R.id.iv_noob_bg);
      if (ivNoobBg == null) {
        id = R.id.iv_noob_bg;
        break missingId;
      }
      ImageView ivNoobHelp = ViewBindings.findChildViewById(rootView, R.id.iv_noob_help);
      if (ivNoobHelp == null) {
        id = R.id.iv_noob_help;
        break missingId;
      }
      return new HeaderOqsNoobMainBinding((ConstraintLayout) rootView, ivBack, ivNoobBg, ivNoobHelp);
    }
    // The numeric id is turned into its full resource name, in package:type/entry form, so the
    // error message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
