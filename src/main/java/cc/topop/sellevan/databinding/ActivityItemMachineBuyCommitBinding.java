/*
 * Binds the views of the activity_item_machine_buy_commit layout to typed, final fields so callers
 * can reach them without repeated id lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up twelve children in a fixed order, wraps the productInfo child in
 * its own nested binding, and only then constructs the instance. If any required id is absent, the
 * whole bind fails with a NullPointerException naming that id, so a half-filled binding is never
 * returned. The root is kept private and reached through getRoot.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyPriceView;
import cc.topop.sellevan.ui.widget.BuyAgreementView;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.PayItemListView;
import cc.topop.sellevan.ui.widget.RoundImageView;

public final class ActivityItemMachineBuyCommitBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout because bind casts the inflated root to that
     * class; callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BuyAgreementView agreeView;

    @NonNull
    public final View btnbg;

    @NonNull
    public final ConstraintLayout clFirstContent;

    @NonNull
    public final ConstraintLayout conTopContainer;

    @NonNull
    public final RoundImageView ivCover;

    @NonNull
    public final OqsCommonButtonRoundView oqsButtonView;

    /**
     * Holds a nested binding rather than a raw view, so the included layout's own children are
     * reached through this object's fields.
     */
    @NonNull
    public final LayoutMachineBuyCommitMsgBinding productInfo;

    @NonNull
    public final TextView resversTips;

    @NonNull
    public final PayItemListView shopBuyPayList;

    @NonNull
    public final TextView tvArrivalTime;

    @NonNull
    public final TextView tvPayDesc;

    @NonNull
    public final MachineBuyPriceView tvPriceDes;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded; it stores
     * the arguments as given and checks nothing itself.
     */
    private ActivityItemMachineBuyCommitBinding(@NonNull ConstraintLayout rootView,
            @NonNull BuyAgreementView agreeView, @NonNull View btnbg,
            @NonNull ConstraintLayout clFirstContent, @NonNull ConstraintLayout conTopContainer,
            @NonNull RoundImageView ivCover, @NonNull OqsCommonButtonRoundView oqsButtonView,
            @NonNull LayoutMachineBuyCommitMsgBinding productInfo,
            @NonNull TextView resversTips, @NonNull PayItemListView shopBuyPayList,
            @NonNull TextView tvArrivalTime, @NonNull TextView tvPayDesc,
            @NonNull MachineBuyPriceView tvPriceDes) {
        this.rootView = rootView;
        this.agreeView = agreeView;
        this.btnbg = btnbg;
        this.clFirstContent = clFirstContent;
        this.conTopContainer = conTopContainer;
        this.ivCover = ivCover;
        this.oqsButtonView = oqsButtonView;
        this.productInfo = productInfo;
        this.resversTips = resversTips;
        this.shopBuyPayList = shopBuyPayList;
        this.tvArrivalTime = tvArrivalTime;
        this.tvPayDesc = tvPayDesc;
        this.tvPriceDes = tvPriceDes;
    }

    /**
     * Returns the same root instance bind received, so adding it to a window or container shows
     * every bound view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityItemMachineBuyCommitBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument inflate with no parent and no attach; the caller must
        // place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityItemMachineBuyCommitBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater build layout params
        // suited to that parent without adding the view, so attaching stays under this method's
        // control.
        View root = inflater.inflate(R.layout.activity_item_machine_buy_commit, parent, false);
        // When attachToParent is true, parent must be non-null because it is dereferenced here;
        // with false, a null parent is allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if bind throws, the root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityItemMachineBuyCommitBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        // The labeled block lets each failed lookup jump past the constructor while id still holds
        // the id that was not found.
        missingId: {
            id = R.id.agreeView;
            BuyAgreementView agreeView = ViewBindings.findChildViewById(rootView, id);
            if (agreeView == null) {
                break missingId;
            }

            id = R.id.btnbg;
            View btnbg = ViewBindings.findChildViewById(rootView, id);
            if (btnbg == null) {
                break missingId;
            }

            id = R.id.cl_first_content;
            ConstraintLayout clFirstContent = ViewBindings.findChildViewById(rootView, id);
            if (clFirstContent == null) {
                break missingId;
            }

            id = R.id.con_top_container;
            ConstraintLayout conTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (conTopContainer == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.oqs_button_view;
            OqsCommonButtonRoundView oqsButtonView = ViewBindings.findChildViewById(rootView, id);
            if (oqsButtonView == null) {
                break missingId;
            }

            id = R.id.productInfo;
            // The included layout's root is found by the include's id, then wrapped by
            // LayoutMachineBuyCommitMsgBinding.bind before the remaining lookups run.
            View productInfo = ViewBindings.findChildViewById(rootView, id);
            if (productInfo == null) {
                break missingId;
            }
            LayoutMachineBuyCommitMsgBinding binding_productInfo = LayoutMachineBuyCommitMsgBinding.bind(productInfo);

            id = R.id.resversTips;
            TextView resversTips = ViewBindings.findChildViewById(rootView, id);
            if (resversTips == null) {
                break missingId;
            }

            id = R.id.shopBuyPayList;
            PayItemListView shopBuyPayList = ViewBindings.findChildViewById(rootView, id);
            if (shopBuyPayList == null) {
                break missingId;
            }

            id = R.id.tv_arrival_time;
            TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivalTime == null) {
                break missingId;
            }

            id = R.id.tv_pay_desc;
            TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPayDesc == null) {
                break missingId;
            }

            id = R.id.tv_price_des;
            MachineBuyPriceView tvPriceDes = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceDes == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new ActivityItemMachineBuyCommitBinding((ConstraintLayout) rootView, agreeView,
                btnbg, clFirstContent, conTopContainer, ivCover, oqsButtonView,
                binding_productInfo, resversTips, shopBuyPayList, tvArrivalTime, tvPayDesc,
                tvPriceDes);
        }
        // Example: if tv_arrival_time is absent, every check before it passes and id equals
        // R.id.tv_arrival_time at the break. getResourceName then returns a name of the form
        // package:id/tv_arrival_time, which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
