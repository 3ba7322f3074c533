/*
 * Wraps the layout_wxlogin_bind_phone view tree in an immutable object that holds a typed
 * reference to each of its eight named child views. Both inflate methods end in bind, and callers
 * may also pass an already built tree straight to bind. bind looks up every view once and either
 * builds the object or throws with the resource name of the first view it could not find. Later
 * code then reads the public fields directly instead of repeating id lookups.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutWxloginBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etPhoneNum;

  @NonNull
  public final TextView etSend;

  @NonNull
  public final AppCompatEditText etVertify;

  @NonNull
  public final AppCompatTextView tips1;

  @NonNull
  public final AppCompatTextView tips2;

  @NonNull
  public final AppCompatTextView tips3;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatButton tvCommit;

  /**
   * Private, so instances come only from bind, and only after every argument was found in the
   * tree.
   */
  private LayoutWxloginBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPhoneNum, @NonNull TextView etSend,
      @NonNull AppCompatEditText etVertify, @NonNull AppCompatTextView tips1,
      @NonNull AppCompatTextView tips2, @NonNull AppCompatTextView tips3,
      @NonNull AppCompatTextView title, @NonNull AppCompatButton tvCommit) {
    this.rootView = rootView;
    this.etPhoneNum = etPhoneNum;
    this.etSend = etSend;
    this.etVertify = etVertify;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.title = title;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWxloginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWxloginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, so it returns the layout's own root
    // rather than the parent, and bind needs that root. A non-null parent still lets the root's
    // layout attributes be resolved against it; attachment is then done explicitly.
    View root = inflater.inflate(R.layout.layout_wxlogin_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWxloginBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this labelled block, so the constructor is reached only when
    // all eight views exist.
    missingId: {
      id = R.id.et_phone_num;
      AppCompatEditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_send;
      TextView etSend = ViewBindings.findChildViewById(rootView, id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.et_vertify;
      AppCompatEditText etVertify = ViewBindings.findChildViewById(rootView, id);
      if (etVertify == null) {
        break missingId;
      }

      id = R.id.tips1;
      AppCompatTextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      AppCompatTextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips3;
      AppCompatTextView tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      AppCompatButton tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      return new LayoutWxloginBindPhoneBinding((ConstraintLayout) rootView, etPhoneNum, etSend,
          etVertify, tips1, tips2, tips3, title, tvCommit);
    }
    // getResourceName turns the numeric id into its package-qualified name, ending in id/tv_commit
    // when the commit button is absent, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
