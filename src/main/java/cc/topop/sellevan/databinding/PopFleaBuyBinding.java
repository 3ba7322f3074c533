/*
 * Binds the pop_flea_buy layout, whose root is a SleConstraintLayout, to seventeen typed child
 * views. Callers obtain an instance from one of the inflate overloads or from bind on a view they
 * inflated themselves, and then use the public final fields. bind checks each child ID in turn and
 * throws at the first one that is missing, so every field of a returned binding is non-null. Text
 * fields, images, the pay list view and the commit button are all reached through the same
 * binding, which has no state besides these references.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.GachaCatPawImageView;
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView;
import cc.topop.sellevan.ui.widget.PayItemListView;
import cc.topop.sellevan.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;

public final class PopFleaBuyBinding implements ViewBinding {

    /**
     * Typed as SleConstraintLayout rather than a plain ViewGroup; getRoot returns that type, so
     * callers can use its methods without casting.
     */
    @NonNull
    private final SleConstraintLayout rootView;

    /**
     * gachaCatPawView, ivCover, oqsCommitBtnBuyView and payLayout are the project's own widget
     * classes. The lookup fails with a ClassCastException if the layout declares a different class
     * under these IDs.
     */
    @NonNull
    public final GachaCatPawImageView gachaCatPawView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundImageView ivCover;

    @NonNull
    public final OqsCommonButtonRoundView oqsCommitBtnBuyView;

    @NonNull
    public final PayItemListView payLayout;

    /**
     * payTypeListCard is the CardView found by the payTypeListCard ID; payLayout, the
     * PayItemListView, is a separate field with its own ID.
     */
    @NonNull
    public final CardView payTypeListCard;

    @NonNull
    public final TextView pointTips;

    @NonNull
    public final TextView priceFlag;

    @NonNull
    public final TextView tvMachineName;

    @NonNull
    public final TextView tvPayTypeLabel;

    /**
     * The remaining fields are TextViews held only as references; the binding neither sets nor
     * reads their text.
     */
    @NonNull
    public final TextView tvPayTypeTip;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvReserveTip;

    @NonNull
    public final TextView tvSellPrice;

    @NonNull
    public final TextView tvSellPriceLabel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeLabel;

    /**
     * Takes the root plus seventeen views in the same order as the fields. It is private, so bind
     * is the only way to create an instance.
     */
    private PopFleaBuyBinding(@NonNull SleConstraintLayout rootView,
            @NonNull GachaCatPawImageView gachaCatPawView, @NonNull ImageView ivClose,
            @NonNull RoundImageView ivCover, @NonNull OqsCommonButtonRoundView oqsCommitBtnBuyView,
            @NonNull PayItemListView payLayout, @NonNull CardView payTypeListCard,
            @NonNull TextView pointTips, @NonNull TextView priceFlag,
            @NonNull TextView tvMachineName, @NonNull TextView tvPayTypeLabel,
            @NonNull TextView tvPayTypeTip, @NonNull TextView tvProductName,
            @NonNull TextView tvReserveTip, @NonNull TextView tvSellPrice,
            @NonNull TextView tvSellPriceLabel, @NonNull TextView tvTime,
            @NonNull TextView tvTimeLabel) {
        this.rootView = rootView;
        this.gachaCatPawView = gachaCatPawView;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.oqsCommitBtnBuyView = oqsCommitBtnBuyView;
        this.payLayout = payLayout;
        this.payTypeListCard = payTypeListCard;
        this.pointTips = pointTips;
        this.priceFlag = priceFlag;
        this.tvMachineName = tvMachineName;
        this.tvPayTypeLabel = tvPayTypeLabel;
        this.tvPayTypeTip = tvPayTypeTip;
        this.tvProductName = tvProductName;
        this.tvReserveTip = tvReserveTip;
        this.tvSellPrice = tvSellPrice;
        this.tvSellPriceLabel = tvSellPriceLabel;
        this.tvTime = tvTime;
        this.tvTimeLabel = tvTimeLabel;
    }

    /**
     * Returns the same root instance on every call; the binding never replaces it.
     */
    @Override
    @NonNull
    public SleConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFleaBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached. The caller adds getRoot to a container or
        // sets it as window content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFleaBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, then adds the root itself when attachToParent is true, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.pop_flea_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFleaBuyBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the code after the labeled block can name the view that
        // was missing.
        int id;
        missingId: {
            // Each step assigns id, searches the children of rootView, and breaks out of the
            // labeled block on null. The order of steps decides which ID gets reported.
            id = R.id.gacha_cat_paw_view;
            GachaCatPawImageView gachaCatPawView = ViewBindings.findChildViewById(rootView, id);
            if (gachaCatPawView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.oqs_commit_btn_buy_view;
            OqsCommonButtonRoundView oqsCommitBtnBuyView = ViewBindings.findChildViewById(rootView, id);
            if (oqsCommitBtnBuyView == null) {
                break missingId;
            }

            id = R.id.pay_layout;
            PayItemListView payLayout = ViewBindings.findChildViewById(rootView, id);
            if (payLayout == null) {
                break missingId;
            }

            // payTypeListCard and pointTips use camel-case resource IDs, unlike the snake-case IDs
            // around them; each field's lookup must match the layout's exact spelling.
            id = R.id.payTypeListCard;
            CardView payTypeListCard = ViewBindings.findChildViewById(rootView, id);
            if (payTypeListCard == null) {
                break missingId;
            }

            id = R.id.pointTips;
            TextView pointTips = ViewBindings.findChildViewById(rootView, id);
            if (pointTips == null) {
                break missingId;
            }

            id = R.id.priceFlag;
            TextView priceFlag = ViewBindings.findChildViewById(rootView, id);
            if (priceFlag == null) {
                break missingId;
            }

            id = R.id.tv_machine_name;
            TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
            if (tvMachineName == null) {
                break missingId;
            }

            id = R.id.tv_pay_type_label;
            TextView tvPayTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTypeLabel == null) {
                break missingId;
            }

            id = R.id.tv_pay_type_tip;
            TextView tvPayTypeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTypeTip == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_reserve_tip;
            TextView tvReserveTip = ViewBindings.findChildViewById(rootView, id);
            if (tvReserveTip == null) {
                break missingId;
            }

            id = R.id.tv_sell_price;
            TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSellPrice == null) {
                break missingId;
            }

            id = R.id.tv_sell_price_label;
            TextView tvSellPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSellPriceLabel == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // tv_time_label is the last check; if it passes, all seventeen views were found.
            id = R.id.tv_time_label;
            TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLabel == null) {
                break missingId;
            }

            // The cast requires a SleConstraintLayout root; a layout whose root has another type
            // throws here even when every child is found.
            return new PopFleaBuyBinding((SleConstraintLayout) rootView, gachaCatPawView, ivClose,
                    ivCover, oqsCommitBtnBuyView, payLayout, payTypeListCard, pointTips, priceFlag,
                    tvMachineName, tvPayTypeLabel, tvPayTypeTip, tvProductName, tvReserveTip,
                    tvSellPrice, tvSellPriceLabel, tvTime, tvTimeLabel);
        }
        // Example: if tv_sell_price alone is absent, the lookups stop there with id equal to
        // R.id.tv_sell_price, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
