/*
 * Turns the activity_test_app layout, rooted in a ScrollView, into an object holding twenty
 * required child views: fourteen Buttons, four EditTexts and two TextViews. The inflate overloads
 * inflate without attaching, optionally add the root to a parent, and pass it to bind. bind
 * searches for each child by ID in a fixed order and builds the binding only if all are found;
 * otherwise it throws with the name of the first missing ID.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class ActivityTestAppBinding implements ViewBinding {
  /**
   * Typed ScrollView, so getRoot returns a ScrollView. A ScrollView holds one direct child, so the
   * twenty views are found by searching beneath the root rather than as its direct children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGrayModel;

  @NonNull
  public final Button btnJumpCustRouter;

  @NonNull
  public final Button btnQrscan;

  @NonNull
  public final Button btnSwitchConflate;

  @NonNull
  public final Button btnSwitchFlea;

  @NonNull
  public final Button btnSwitchOfflineService;

  @NonNull
  public final Button btnSwitchOnlineService;

  @NonNull
  public final Button btnSwitchStageService;

  @NonNull
  public final Button btnTestRouter;

  @NonNull
  public final Button channelChange;

  @NonNull
  public final Button copyToekn;

  /**
   * Typed TextView, so a Button or EditText with this ID would also be accepted, since both extend
   * TextView.
   */
  @NonNull
  public final TextView curChannel;

  @NonNull
  public final Button dnsSwitch;

  /**
   * etInputRouter, inputChannel, inputOqId and inputToken are the four EditText fields. bind
   * requires an EditText or subclass at each of their IDs.
   */
  @NonNull
  public final EditText etInputRouter;

  @NonNull
  public final EditText inputChannel;

  @NonNull
  public final EditText inputOqId;

  @NonNull
  public final EditText inputToken;

  @NonNull
  public final Button jumpCusOq;

  @NonNull
  public final Button reSetToken;

  @NonNull
  public final TextView tvCurService;

  /**
   * Parameters follow field order, and bind passes the views by position. Many of the Button
   * parameters sit next to each other, so swapping two would compile and silently exchange fields.
   */
  private ActivityTestAppBinding(@NonNull ScrollView rootView, @NonNull Button btnGrayModel,
      @NonNull Button btnJumpCustRouter, @NonNull Button btnQrscan,
      @NonNull Button btnSwitchConflate, @NonNull Button btnSwitchFlea,
      @NonNull Button btnSwitchOfflineService, @NonNull Button btnSwitchOnlineService,
      @NonNull Button btnSwitchStageService, @NonNull Button btnTestRouter,
      @NonNull Button channelChange, @NonNull Button copyToekn, @NonNull TextView curChannel,
      @NonNull Button dnsSwitch, @NonNull EditText etInputRouter, @NonNull EditText inputChannel,
      @NonNull EditText inputOqId, @NonNull EditText inputToken, @NonNull Button jumpCusOq,
      @NonNull Button reSetToken, @NonNull TextView tvCurService) {
    this.rootView = rootView;
    this.btnGrayModel = btnGrayModel;
    this.btnJumpCustRouter = btnJumpCustRouter;
    this.btnQrscan = btnQrscan;
    this.btnSwitchConflate = btnSwitchConflate;
    this.btnSwitchFlea = btnSwitchFlea;
    this.btnSwitchOfflineService = btnSwitchOfflineService;
    this.btnSwitchOnlineService = btnSwitchOnlineService;
    this.btnSwitchStageService = btnSwitchStageService;
    this.btnTestRouter = btnTestRouter;
    this.channelChange = channelChange;
    this.copyToekn = copyToekn;
    this.curChannel = curChannel;
    this.dnsSwitch = dnsSwitch;
    this.etInputRouter = etInputRouter;
    this.inputChannel = inputChannel;
    this.inputOqId = inputOqId;
    this.inputToken = inputToken;
    this.jumpCusOq = jumpCusOq;
    this.reSetToken = reSetToken;
    this.tvCurService = tvCurService;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching by hand keeps the inflated ScrollView as
    // the view bound, and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAppBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, with id holding the ID that
    // was not found.
    missingId: {
      // If btn_grayModel and btn_jump_cust_router are present but btn_qrscan is missing, id stops
      // at btn_qrscan and the exception names it. The later IDs are never searched.
      id = R.id.btn_grayModel;
      Button btnGrayModel = ViewBindings.findChildViewById(rootView, id);
      if (btnGrayModel == null) {
        break missingId;
      }

      id = R.id.btn_jump_cust_router;
      Button btnJumpCustRouter = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpCustRouter == null) {
        break missingId;
      }

      id = R.id.btn_qrscan;
      Button btnQrscan = ViewBindings.findChildViewById(rootView, id);
      if (btnQrscan == null) {
        break missingId;
      }

      id = R.id.btn_switch_conflate;
      Button btnSwitchConflate = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchConflate == null) {
        break missingId;
      }

      id = R.id.btn_switch_flea;
      Button btnSwitchFlea = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchFlea == null) {
        break missingId;
      }

      id = R.id.btn_switch_offline_service;
      Button btnSwitchOfflineService = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchOfflineService == null) {
        break missingId;
      }

      id = R.id.btn_switch_online_service;
      Button btnSwitchOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchOnlineService == null) {
        break missingId;
      }

      id = R.id.btn_switch_stage_service;
      Button btnSwitchStageService = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchStageService == null) {
        break missingId;
      }

      id = R.id.btn_test_router;
      Button btnTestRouter = ViewBindings.findChildViewById(rootView, id);
      if (btnTestRouter == null) {
        break missingId;
      }

      id = R.id.channelChange;
      Button channelChange = ViewBindings.findChildViewById(rootView, id);
      if (channelChange == null) {
        break missingId;
      }

      id = R.id.copyToekn;
      Button copyToekn = ViewBindings.findChildViewById(rootView, id);
      if (copyToekn == null) {
        break missingId;
      }

      id = R.id.curChannel;
      TextView curChannel = ViewBindings.findChildViewById(rootView, id);
      if (curChannel == null) {
        break missingId;
      }

      id = R.id.dnsSwitch;
      Button dnsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dnsSwitch == null) {
        break missingId;
      }

      id = R.id.et_input_router;
      EditText etInputRouter = ViewBindings.findChildViewById(rootView, id);
      if (etInputRouter == null) {
        break missingId;
      }

      id = R.id.inputChannel;
      EditText inputChannel = ViewBindings.findChildViewById(rootView, id);
      if (inputChannel == null) {
        break missingId;
      }

      id = R.id.inputOqId;
      EditText inputOqId = ViewBindings.findChildViewById(rootView, id);
      if (inputOqId == null) {
        break missingId;
      }

      id = R.id.inputToken;
      EditText inputToken = ViewBindings.findChildViewById(rootView, id);
      if (inputToken == null) {
        break missingId;
      }

      id = R.id.jumpCusOq;
      Button jumpCusOq = ViewBindings.findChildViewById(rootView, id);
      if (jumpCusOq == null) {
        break missingId;
      }

      id = R.id.reSetToken;
      Button reSetToken = ViewBindings.findChildViewById(rootView, id);
      if (reSetToken == null) {
        break missingId;
      }

      id = R.id.tv_cur_service;
      TextView tvCurService = ViewBindings.findChildViewById(rootView, id);
      if (tvCurService == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The unchecked cast throws ClassCastException
      // if the layout root is not a ScrollView.
      return new ActivityTestAppBinding((ScrollView) rootView, btnGrayModel, btnJumpCustRouter,
          btnQrscan, btnSwitchConflate, btnSwitchFlea, btnSwitchOfflineService,
          btnSwitchOnlineService, btnSwitchStageService, btnTestRouter, channelChange, copyToekn,
          curChannel, dnsSwitch, etInputRouter, inputChannel, inputOqId, inputToken, jumpCusOq,
          reSetToken, tvCurService);
    }
    // getResourceName converts the numeric ID into its resource name, so the message identifies
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
