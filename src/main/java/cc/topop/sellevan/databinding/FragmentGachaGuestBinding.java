/*
 * Binds the views of the fragment_gacha_guest layout to typed final fields so callers can reach
 * each child without calling findViewById themselves. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up 36 required ids in a fixed order, stops at the first
 * one it cannot find and throws with that id's resource name. When all are found, it hands the
 * root and every view to the private constructor, so an instance only exists with all fields
 * filled, and getRoot returns the very view bind received.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class FragmentGachaGuestBinding implements ViewBinding {
  /**
   * Holds the same view object given to bind, cast to ConstraintLayout. It is kept private and
   * exposed only through getRoot, which is what a fragment returns as its content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the id of the same name. They are final and set
   * once in the constructor, so they always point at the views of the one inflation this binding
   * came from.
   */
  @NonNull
  public final SleTextButton bg1;

  @NonNull
  public final SleTextButton bg2;

  @NonNull
  public final SleTextButton bg3;

  @NonNull
  public final SleTextButton bg4;

  @NonNull
  public final ImageView createSharePic;

  @NonNull
  public final ConstraintLayout downloadSharePicLayout;

  @NonNull
  public final ImageView ivDownloadSharePic;

  @NonNull
  public final ImageView ivNewShareOverview;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShareToUse;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout lastDay;

  @NonNull
  public final TextView lastDayNum;

  /**
   * Typed as plain View, so only View methods are reachable on it without a further cast; the same
   * holds for leftDian2, rightDian1, rightDian2 and the three viewLine fields.
   */
  @NonNull
  public final View leftDian1;

  @NonNull
  public final View leftDian2;

  @NonNull
  public final LinearLayout mineke;

  @NonNull
  public final TextView minekeNum;

  /**
   * Typed as ScrollView because bind assigns the lookup result to a ScrollView variable; if the
   * layout put a different widget under this id, that assignment would throw ClassCastException.
   */
  @NonNull
  public final ScrollView newShareContent;

  @NonNull
  public final LinearLayout overview;

  @NonNull
  public final ConstraintLayout overviewMenuLayout;

  @NonNull
  public final TextView overviewNum;

  @NonNull
  public final LinearLayout rechargeApply;

  @NonNull
  public final TextView rechargeApplyNum;

  @NonNull
  public final View rightDian1;

  @NonNull
  public final View rightDian2;

  @NonNull
  public final ImageView sendShareLink;

  @NonNull
  public final ImageView sharePicContent;

  @NonNull
  public final ConstraintLayout sharePicLayout;

  @NonNull
  public final ImageView shareTipsPic;

  @NonNull
  public final TextView tvUseDetail;

  @NonNull
  public final TextView tvUseNum;

  @NonNull
  public final TextView tvUseTip;

  @NonNull
  public final TextView tvUseTip1;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null. The 37 parameters must stay in the same order as the argument list
   * at the end of bind, because many share a type and a swap would still compile.
   */
  private FragmentGachaGuestBinding(@NonNull ConstraintLayout rootView, @NonNull SleTextButton bg1,
      @NonNull SleTextButton bg2, @NonNull SleTextButton bg3, @NonNull SleTextButton bg4,
      @NonNull ImageView createSharePic, @NonNull ConstraintLayout downloadSharePicLayout,
      @NonNull ImageView ivDownloadSharePic, @NonNull ImageView ivNewShareOverview,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivShareToUse, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout lastDay, @NonNull TextView lastDayNum, @NonNull View leftDian1,
      @NonNull View leftDian2, @NonNull LinearLayout mineke, @NonNull TextView minekeNum,
      @NonNull ScrollView newShareContent, @NonNull LinearLayout overview,
      @NonNull ConstraintLayout overviewMenuLayout, @NonNull TextView overviewNum,
      @NonNull LinearLayout rechargeApply, @NonNull TextView rechargeApplyNum,
      @NonNull View rightDian1, @NonNull View rightDian2, @NonNull ImageView sendShareLink,
      @NonNull ImageView sharePicContent, @NonNull ConstraintLayout sharePicLayout,
      @NonNull ImageView shareTipsPic, @NonNull TextView tvUseDetail, @NonNull TextView tvUseNum,
      @NonNull TextView tvUseTip, @NonNull TextView tvUseTip1, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    // Plain field stores with no checks; the non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.createSharePic = createSharePic;
    this.downloadSharePicLayout = downloadSharePicLayout;
    this.ivDownloadSharePic = ivDownloadSharePic;
    this.ivNewShareOverview = ivNewShareOverview;
    this.ivQrCode = ivQrCode;
    this.ivShareToUse = ivShareToUse;
    this.ivTopBg = ivTopBg;
    this.lastDay = lastDay;
    this.lastDayNum = lastDayNum;
    this.leftDian1 = leftDian1;
    this.leftDian2 = leftDian2;
    this.mineke = mineke;
    this.minekeNum = minekeNum;
    this.newShareContent = newShareContent;
    this.overview = overview;
    this.overviewMenuLayout = overviewMenuLayout;
    this.overviewNum = overviewNum;
    this.rechargeApply = rechargeApply;
    this.rechargeApplyNum = rechargeApplyNum;
    this.rightDian1 = rightDian1;
    this.rightDian2 = rightDian2;
    this.sendShareLink = sendShareLink;
    this.sharePicContent = sharePicContent;
    this.sharePicLayout = sharePicLayout;
    this.shareTipsPic = shareTipsPic;
    this.tvUseDetail = tvUseDetail;
    this.tvUseNum = tvUseNum;
    this.tvUseTip = tvUseTip;
    this.tvUseTip1 = tvUseTip1;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction, never a copy and never re-inflated.
    return rootView;
  }

  @NonNull
  public static FragmentGachaGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since parent.addView is then called
   * on it.
   */
  @NonNull
  public static FragmentGachaGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the inflater use the parent to build
    // the root's layout params. The returned view is then the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_gacha_guest, parent, false);
    // Attaching is done by hand after inflation so the same root view is both added to the parent
    // and handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, so a root that is already inflated, such as a
   * fragment's view, can be bound without inflating again. The root must be a ConstraintLayout, or
   * the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static FragmentGachaGuestBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // The labeled block acts as a shared failure exit. Any break jumps past the return straight to
    // the exception code below, instead of repeating the throw for each view.
    missingId: {
      // Each step stores the id before looking it up, so a break always leaves id set to the view
      // that was missing. With both bg1 and bg2 absent, only bg1 is reported, since lookups run
      // top to bottom.
      id = R.id.bg1;
      // findChildViewById searches only the root's descendants, not the root itself. Its generic
      // result is cast to the declared type here, so a view of another class under this id fails
      // with ClassCastException rather than a null.
      SleTextButton bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      SleTextButton bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      SleTextButton bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      SleTextButton bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.createSharePic;
      ImageView createSharePic = ViewBindings.findChildViewById(rootView, id);
      if (createSharePic == null) {
        break missingId;
      }

      id = R.id.downloadSharePicLayout;
      ConstraintLayout downloadSharePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadSharePicLayout == null) {
        break missingId;
      }

      id = R.id.ivDownloadSharePic;
      ImageView ivDownloadSharePic = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadSharePic == null) {
        break missingId;
      }

      id = R.id.ivNewShareOverview;
      ImageView ivNewShareOverview = ViewBindings.findChildViewById(rootView, id);
      if (ivNewShareOverview == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivShareToUse;
      ImageView ivShareToUse = ViewBindings.findChildViewById(rootView, id);
      if (ivShareToUse == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // LinearLayout containers such as this one and the TextView that follows are looked up
      // separately. The binding holds both the container and its number field, even though the
      // second may sit inside the first.
      id = R.id.lastDay;
      LinearLayout lastDay = ViewBindings.findChildViewById(rootView, id);
      if (lastDay == null) {
        break missingId;
      }

      id = R.id.lastDayNum;
      TextView lastDayNum = ViewBindings.findChildViewById(rootView, id);
      if (lastDayNum == null) {
        break missingId;
      }

      id = R.id.leftDian1;
      View leftDian1 = ViewBindings.findChildViewById(rootView, id);
      if (leftDian1 == null) {
        break missingId;
      }

      id = R.id.leftDian2;
      View leftDian2 = ViewBindings.findChildViewById(rootView, id);
      if (leftDian2 == null) {
        break missingId;
      }

      id = R.id.mineke;
      LinearLayout mineke = ViewBindings.findChildViewById(rootView, id);
      if (mineke == null) {
        break missingId;
      }

      id = R.id.minekeNum;
      TextView minekeNum = ViewBindings.findChildViewById(rootView, id);
      if (minekeNum == null) {
        break missingId;
      }

      id = R.id.newShareContent;
      ScrollView newShareContent = ViewBindings.findChildViewById(rootView, id);
      if (newShareContent == null) {
        break missingId;
      }

      id = R.id.overview;
      LinearLayout overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.overviewMenuLayout;
      ConstraintLayout overviewMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewMenuLayout == null) {
        break missingId;
      }

      id = R.id.overviewNum;
      TextView overviewNum = ViewBindings.findChildViewById(rootView, id);
      if (overviewNum == null) {
        break missingId;
      }

      id = R.id.rechargeApply;
      LinearLayout rechargeApply = ViewBindings.findChildViewById(rootView, id);
      if (rechargeApply == null) {
        break missingId;
      }

      id = R.id.rechargeApplyNum;
      TextView rechargeApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (rechargeApplyNum == null) {
        break missingId;
      }

      id = R.id.rightDian1;
      View rightDian1 = ViewBindings.findChildViewById(rootView, id);
      if (rightDian1 == null) {
        break missingId;
      }

      id = R.id.rightDian2;
      View rightDian2 = ViewBindings.findChildViewById(rootView, id);
      if (rightDian2 == null) {
        break missingId;
      }

      id = R.id.sendShareLink;
      ImageView sendShareLink = ViewBindings.findChildViewById(rootView, id);
      if (sendShareLink == null) {
        break missingId;
      }

      id = R.id.sharePicContent;
      ImageView sharePicContent = ViewBindings.findChildViewById(rootView, id);
      if (sharePicContent == null) {
        break missingId;
      }

      // ConstraintLayout children like this one are found the same way as leaf views; being a
      // layout gives them no special handling in bind.
      id = R.id.sharePicLayout;
      ConstraintLayout sharePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePicLayout == null) {
        break missingId;
      }

      id = R.id.shareTipsPic;
      ImageView shareTipsPic = ViewBindings.findChildViewById(rootView, id);
      if (shareTipsPic == null) {
        break missingId;
      }

      id = R.id.tvUseDetail;
      TextView tvUseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDetail == null) {
        break missingId;
      }

      id = R.id.tvUseNum;
      TextView tvUseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNum == null) {
        break missingId;
      }

      id = R.id.tvUseTip;
      TextView tvUseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTip == null) {
        break missingId;
      }

      id = R.id.tvUseTip1;
      TextView tvUseTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTip1 == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // This is the last of the 36 lookups; reaching the return below means every required view
      // was found.
      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The root is cast here and not checked earlier, so a non-ConstraintLayout root fails only
      // after all child lookups have succeeded.
      return new FragmentGachaGuestBinding((ConstraintLayout) rootView, bg1, bg2, bg3, bg4,
          createSharePic, downloadSharePicLayout, ivDownloadSharePic, ivNewShareOverview, ivQrCode,
          ivShareToUse, ivTopBg, lastDay, lastDayNum, leftDian1, leftDian2, mineke, minekeNum,
          newShareContent, overview, overviewMenuLayout, overviewNum, rechargeApply,
          rechargeApplyNum, rightDian1, rightDian2, sendShareLink, sharePicContent, sharePicLayout,
          shareTipsPic, tvUseDetail, tvUseNum, tvUseTip, tvUseTip1, viewLine1, viewLine2,
          viewLine3);
    }
    // Turns the numeric id back into a readable name of the form "<package>:id/bg1". This reads
    // the id left by the failed step, and that id must exist in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException with the resource name appended, so the
    // message names the exact id absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
