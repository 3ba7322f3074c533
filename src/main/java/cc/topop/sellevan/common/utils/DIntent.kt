/*
 * Opens the app's screens from one stateless object: most entries build an explicit Intent for a
 * single Activity class through the private start helper. The helper drops the call on a null
 * context, adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, then runs the caller's
 * extras block and starts the screen. Beans that a screen takes as text go through json, which
 * keeps Strings as they are and turns anything else into JSON with the shared Gson from Constants;
 * Serializable beans go into the Intent directly. Numeric ids arrive as nullable Number and are
 * narrowed to Int or Long, with 0 for null in most entries. The only held value is the fixed list
 * of order tabs, so entries can be called in any order, from Java through the @JvmStatic and
 * @JvmOverloads forms.
 */
package cc.topop.sellevan.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.bean.local.SortIntentParams
import cc.topop.sellevan.bean.local.enumtype.CabinetType
import cc.topop.sellevan.bean.local.enumtype.FunctionCardKind
import cc.topop.sellevan.bean.local.enumtype.OrderStateType
import cc.topop.sellevan.bean.local.SupplementMoneyBean
import cc.topop.sellevan.bean.responsebean.CabinetDetailProduct
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.Topic
import cc.topop.sellevan.common.ext.toJson
import cc.topop.sellevan.test.view.TestAppActivity
import cc.topop.sellevan.ui.base.view.activity.AppUpdateTipActivity
import cc.topop.sellevan.ui.bradelia.view.MyToysStoreActivity
import cc.topop.sellevan.ui.bradelia.view.PostSaleBuyActivity2
import cc.topop.sellevan.ui.bradelia.view.PostSaleCenterActivity
import cc.topop.sellevan.ui.bradelia.view.SellPublishActivity
import cc.topop.sellevan.ui.bradelia.view.SwapBuyActivity2
import cc.topop.sellevan.ui.bradelia.view.UserToysStoreActivity2
import cc.topop.sellevan.ui.buy.view.CommitOrderActivity
import cc.topop.sellevan.ui.buy.view.DontWantBuyActivity
import cc.topop.sellevan.ui.buy.view.PlaceOrderActivity
import cc.topop.sellevan.ui.conflate.ConflateActivity
import cc.topop.sellevan.ui.conflate.ConflateDetailActivity
import cc.topop.sellevan.ui.conflate.ConflateMaterialActivity
import cc.topop.sellevan.ui.conflate.ConflateRecordActivity
import cc.topop.sellevan.ui.conflate.FreeConflateDetailActivity
import cc.topop.sellevan.ui.eggcabinet.view.activity.CabinetActivity
import cc.topop.sellevan.ui.eggcabinet.view.activity.RepickMachineActivity
import cc.topop.sellevan.ui.eggcabinet.view.activity.RepickPackageActivtiy
import cc.topop.sellevan.ui.eggcabinet.view.activity.UseRepickActivity
import cc.topop.sellevan.ui.function.FunctionCardSimpleActivity
import cc.topop.sellevan.ui.home.FilterKey
import cc.topop.sellevan.ui.login.view.DeleteAccountActivity
import cc.topop.sellevan.ui.login.view.ForgetPwdActivity
import cc.topop.sellevan.ui.login.view.GuideLoginActivity
import cc.topop.sellevan.ui.login.view.LoginMainActivity
import cc.topop.sellevan.ui.login.view.PasswordLoginAcitvity
import cc.topop.sellevan.ui.login.view.VerifyLoginActivity
import cc.topop.sellevan.ui.machinebox.MachineBoxActivity
import cc.topop.sellevan.ui.machinebox.MachineBoxTryActivity
import cc.topop.sellevan.ui.machinebox.MysteryBoxActivity
import cc.topop.sellevan.ui.machinebox.MysteryBoxTryActivity
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyActivity2
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyCommitActivity
import cc.topop.sellevan.ui.machinebuy.view.SupplementMoneyActivity
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.mine.about.AboutActivity
import cc.topop.sellevan.ui.mine.address.view.AddUpdateAddressActivity2
import cc.topop.sellevan.ui.mine.address.view.MineAddressActivity
import cc.topop.sellevan.ui.mine.bindphonenumber.ChangePhoneNumActivity
import cc.topop.sellevan.ui.mine.bindphonenumber.view.BindPhoneNumActivity
import cc.topop.sellevan.ui.mine.bindphonenumber.view.WxLoginBindPhoneActivity
import cc.topop.sellevan.ui.mine.catchfish.view.PointsExCouponDetailActivity
import cc.topop.sellevan.ui.mine.catchfish.view.PointsExProductDetailActivity2
import cc.topop.sellevan.ui.mine.catchfish.view.PointsStoreActivity
import cc.topop.sellevan.ui.mine.collection.view.activity.MachineRelateActiviy
import cc.topop.sellevan.ui.mine.collection.view.activity.YiFanRelateActivity
import cc.topop.sellevan.ui.mine.eggguest.view.GachaGuestActivity2
import cc.topop.sellevan.ui.mine.eggguest.view.GachaGuestDetailActivity
import cc.topop.sellevan.ui.mine.eggguest.view.LastDayProfitActivity
import cc.topop.sellevan.ui.mine.eggguest.view.MineGuestActivity
import cc.topop.sellevan.ui.mine.eggguest.view.MonthTotalProfitActivity
import cc.topop.sellevan.ui.mine.eggguest.view.PutForwardActivity2
import cc.topop.sellevan.ui.mine.eggguest.view.WithDrawApplyActivity
import cc.topop.sellevan.ui.mine.exchange.ExchangeCouponActivity
import cc.topop.sellevan.ui.mine.exchange.ExchangeProductActivity
import cc.topop.sellevan.ui.mine.experence.view.ExperienceActivity
import cc.topop.sellevan.ui.mine.mecoupon.view.MeCouponSelectActivity
import cc.topop.sellevan.ui.mine.order.view.LogisticsActivity
import cc.topop.sellevan.ui.mine.order.view.MineOrderActivity
import cc.topop.sellevan.ui.mine.setting.view.BlackListActivity
import cc.topop.sellevan.ui.mine.setting.view.FeedBackSelectTypeActivity
import cc.topop.sellevan.ui.mine.setting.view.FeedbackActivity
import cc.topop.sellevan.ui.mine.setting.view.FeedbackDetailActivity
import cc.topop.sellevan.ui.mine.setting.view.MineFeedbackListActivity
import cc.topop.sellevan.ui.mine.setting.view.ModifyUserInfoActivity
import cc.topop.sellevan.ui.mine.setting.view.ModifyUserNickActivity
import cc.topop.sellevan.ui.mine.setting.view.MyPhotoActivity
import cc.topop.sellevan.ui.mine.setting.view.SettingActivity
import cc.topop.sellevan.ui.mine.wallet.ConsumeDetailActivity
import cc.topop.sellevan.ui.msg.view.NotificationActivity
import cc.topop.sellevan.ui.noob.view.NoobGachaMachineActivity
import cc.topop.sellevan.ui.noob.view.NoobResultActivity
import cc.topop.sellevan.ui.noob.view.OqsNoobMainActivity
import cc.topop.sellevan.ui.playegg.view.GachaResultActivity
import cc.topop.sellevan.ui.playegg.view.GachaponActivity2
import cc.topop.sellevan.ui.post.view.activity.BuyerShowActivity
import cc.topop.sellevan.ui.post.view.activity.PostDetailActivity2
import cc.topop.sellevan.ui.post.view.activity.PostTopicActivity
import cc.topop.sellevan.ui.publish.view.PublishActivity
import cc.topop.sellevan.ui.raffle.RaffleAssistActivity
import cc.topop.sellevan.ui.raffle.RaffleDetailActivity
import cc.topop.sellevan.ui.recharge.view.MineRechargeCardActivity
import cc.topop.sellevan.ui.recharge.view.RechargeActivity
import cc.topop.sellevan.ui.report.ChooseReportTypeActivity
import cc.topop.sellevan.ui.report.PostReportActivity
import cc.topop.sellevan.ui.search.view.SearchActivity
import cc.topop.sellevan.ui.sort.SortDetailListActivity
import cc.topop.sellevan.ui.sort.view.GachaRouterListActivity
import cc.topop.sellevan.ui.sort.view.SortActivity
import cc.topop.sellevan.ui.sort.view.SortPopActivity
import cc.topop.sellevan.ui.splash.AdverActivity
import cc.topop.sellevan.ui.topic.view.TopicActivity
import cc.topop.sellevan.ui.user.CircleUserDetailActivity
import cc.topop.sellevan.ui.web.CommonWebAcitvity
import cc.topop.sellevan.ui.welfare.CostDetailsActivity
import cc.topop.sellevan.ui.widget.imagewatcher.PhotoActivity
import cc.topop.sellevan.ui.yifan.ouqi.view.activity.OuQiActivity
import cc.topop.sellevan.ui.yifan.ouqi.view.activity.OuQiHotListActivity
import cc.topop.sellevan.ui.yifan.view.activity.OqiActivity
import cc.topop.sellevan.ui.yifan.view.activity.YiFanDetailActivity2
import java.io.Serializable

/**
 * Opens the app's screens: each show…/open… starts one Activity with the extras that Activity
 * reads. A null context opens nothing; a context that is not an Activity starts a new task.
 */
object DIntent {

    /**
     * Builds an explicit Intent for cls from context, lets the caller's block fill it, then starts
     * it; the block defaults to empty for screens that take no extras.
     */
    private fun start(context: Context?, cls: Class<out Activity>, extras: Intent.() -> Unit = {}) {
        // A null context ends the call silently: nothing is started and nothing is thrown here.
        context ?: return
        val intent = Intent(context, cls)
        // Starting an Activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or Android may refuse it; an Activity context keeps the new
        // screen in its own task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Runs after the NEW_TASK flag, and addFlags ORs into the flags already set, so the
        // main-screen blocks below keep NEW_TASK when called from a non-Activity context.
        intent.extras()
        context.startActivity(intent)
    }

    /**
     * Turns an object into its text extra form: null stays null, a String passes through unchanged
     * and unquoted, anything else becomes Gson JSON; e.g. a keyword abc is sent as abc, while a
     * bean with id 3 becomes a JSON object such as {"id":3}.
     */
    private fun json(any: Any?): String? = when (any) {
        // Null is returned as null so putExtra stores a null string; handing it to Gson would give
        // the text null instead.
        null -> null
        is String -> any
        else -> Constants.GLOBAL_GSON.toJson(any)
    }

    // ---- login and account ----

    @JvmStatic
    fun showGuideLoginActivity(context: Context?) = start(context, GuideLoginActivity::class.java)

    @JvmStatic
    fun showMobilLoginAcitvity(context: Context?) = start(context, LoginMainActivity::class.java)

    /**
     * The phone goes under "number"; a null phone still writes the key, with a null value.
     */
    @JvmStatic
    fun showVerifyCodeActivity(context: Context?, phone: String?) =
        start(context, VerifyLoginActivity::class.java) { putExtra("number", phone) }

    @JvmStatic
    fun showLoginActivity(context: Context?) = start(context, PasswordLoginAcitvity::class.java)

    @JvmStatic
    fun showForgetPwdActivity(context: Context?) = start(context, ForgetPwdActivity::class.java)

    /**
     * wxCode travels as the string extra JUMP_WX_AUTH_CODE; when it is null the receiving screen
     * reads null.
     */
    @JvmStatic
    fun openWxLoginBindPhoneActivity(context: Context?, wxCode: String?) =
        start(context, WxLoginBindPhoneActivity::class.java) { putExtra("JUMP_WX_AUTH_CODE", wxCode) }

    /**
     * fromGuide is written on every call, so the receiver sees an explicit false rather than a
     * missing key.
     */
    @JvmStatic
    fun openBindPhoneNumActivity(context: Context?, fromGuide: Boolean) =
        start(context, BindPhoneNumActivity::class.java) { putExtra("BIND_PHONE_NUM_FROM_GUIDE", fromGuide) }

    @JvmStatic
    fun openChangePhoneNumActivity(context: Context?) = start(context, ChangePhoneNumActivity::class.java)

    @JvmStatic
    fun openChangeNameActivity(context: Context?) = start(context, ModifyUserNickActivity::class.java)

    @JvmStatic
    @JvmOverloads
    fun openMyPhotoActivity(context: Context?, image: String? = null) =
        start(context, MyPhotoActivity::class.java) { putExtra("image", image) }

    @JvmStatic
    fun showModifyActivity(context: Context?) = start(context, ModifyUserInfoActivity::class.java)

    /**
     * userId is forwarded unchanged as text under userId and may be null.
     */
    @JvmStatic
    fun showDeleteAccountActivity(context: Context?, userId: String?) =
        start(context, DeleteAccountActivity::class.java) { putExtra("userId", userId) }

    /** Main screen on a fresh task (after the account is gone). */
    @JvmStatic
    fun showMainActivityNewTask(context: Context?) = start(context, MainActivity::class.java) {
        // CLEAR_TASK works only together with NEW_TASK, so both are added: the task's existing
        // Activities are finished and MainActivity becomes its only screen.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /** Back to the main screen after a login, closing the login screens above it. */
    @JvmStatic
    fun showMainActivityByLogin(context: Context?) = start(context, MainActivity::class.java) {
        // CLEAR_TOP finishes the screens above an existing MainActivity, and SINGLE_TOP makes that
        // instance receive the intent through onNewIntent instead of being recreated; with no
        // MainActivity in the task, a new one is started on top.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    @JvmStatic
    fun showAdverActivity(context: Context?) = start(context, AdverActivity::class.java)

    /**
     * All three extras are written on every call; with the defaults the screen gets isForce false,
     * isUpdate false and updateTip null.
     */
    @JvmStatic
    @JvmOverloads
    fun showAppUpdateActi(context: Context?, mustUpdate: Boolean = false, fromHome: Boolean = false, content: String? = null) =
        start(context, AppUpdateTipActivity::class.java) {
            // mustUpdate is sent under isForce and fromHome under isUpdate; the keys differ from
            // the parameter names, so keep this pairing when editing.
            putExtra("isForce", mustUpdate)
            putExtra("isUpdate", fromHome)
            putExtra("updateTip", content)
        }

    // ---- toy cabinet, orders, addresses ----

    @JvmStatic
    fun showEggCabinetActivity(context: Context?) = start(context, CabinetActivity::class.java)

    /** Sell back ("不想要"): the cabinet list in sell mode; [search] is a keyword or products. */
    @JvmStatic
    fun showDontBuyActivity(context: Context?, search: Any?) = start(context, DontWantBuyActivity::class.java) {
        // TYPE_GO_BUY carries CabinetType's numeric type code rather than the enum itself;
        // showGoBuyActivity uses the same key with the place-order code, so the two entries differ
        // only in this value and in the target class.
        putExtra("TYPE_GO_BUY", CabinetType.TYPE_DONT_WANT_BUY.type)
        // Through json a keyword String arrives as bare text and a list of products as a JSON
        // array, both under EGG_CABINET_BEAN; null leaves the extra null.
        putExtra("EGG_CABINET_BEAN", json(search))
    }

    /** Ship ("去发货"): the cabinet list in order mode; [search] is a keyword or products. */
    @JvmStatic
    fun showGoBuyActivity(context: Context?, search: Any?) = start(context, PlaceOrderActivity::class.java) {
        // Same key and JSON rule as showDontBuyActivity, with the place-order code and
        // PlaceOrderActivity as the target.
        putExtra("TYPE_GO_BUY", CabinetType.TYPE_PLACE_ORDER.type)
        putExtra("EGG_CABINET_BEAN", json(search))
    }

    /** The products to ship are handed over in MMKV ("JUMP_KEY_COMMITORDER") by PlaceOrderActivity. */
    @JvmStatic
    fun showCommitOrderActivity(context: Context?) = start(context, CommitOrderActivity::class.java)

    /**
     * Both extras are written on every call; with the defaults the screen gets false and -1 for
     * the address id.
     */
    @JvmStatic
    @JvmOverloads
    fun showMineAddressActivity(context: Context?, fromCommitOrder: Boolean = false, addressId: Int = -1) =
        start(context, MineAddressActivity::class.java) {
            putExtra("MINE_ADDRESS_IS_FROM_COMMIT_ORDER", fromCommitOrder)
            putExtra("MINE_ADDRESS_ID", addressId)
        }

    /**
     * Opens the address form with no extra; showAlterAddress opens the same class and adds the
     * address.
     */
    @JvmStatic
    fun showAddNewAddress(context: Context?) = start(context, AddUpdateAddressActivity2::class.java)

    /**
     * Told apart from showAddNewAddress only by this extra: the address goes through json under
     * ADD_UPDATE_ADDRESS_IMGURL.
     */
    @JvmStatic
    fun showAlterAddress(context: Context?, address: Any?) =
        start(context, AddUpdateAddressActivity2::class.java) { putExtra("ADD_UPDATE_ADDRESS_IMGURL", json(address)) }

    /**
     * Positions sent as ORDER_POS: a state's index in this list is the tab number it maps to.
     */
    private val orderTabs = listOf(
        OrderStateType.TYPE_TOTAL_ORDER,
        OrderStateType.TYPE_WAIT_SHIP,
        OrderStateType.TYPE_ALREADY_SHIPPED,
        OrderStateType.TYPE_LACK_WAIT
    )

    /**
     * indexOf gives -1 for a state not in orderTabs, and coerceAtLeast(0) turns that into 0; e.g.
     * TYPE_ALREADY_SHIPPED gives 2 and TYPE_LACK_WAIT gives 3.
     */
    @JvmStatic
    fun showMineOrderActivity(context: Context?, state: OrderStateType) =
        start(context, MineOrderActivity::class.java) { putExtra("ORDER_POS", orderTabs.indexOf(state).coerceAtLeast(0)) }

    /**
     * orderId goes as an Int extra, not as text.
     */
    @JvmStatic
    fun showLogisticsActivity(context: Context?, orderId: Int) =
        start(context, LogisticsActivity::class.java) { putExtra("orderId", orderId) }

    // ---- yifan (prize boxes) ----

    @JvmStatic
    @JvmOverloads
    fun showYiFanDetailActivity(context: Context?, boxId: Number?, redirect: String? = null) =
        start(context, YiFanDetailActivity2::class.java) {
            // The box id travels as text: null becomes "0", and toLong truncates a fractional
            // Number, so 12.9 gives "12".
            putExtra("JUMP_YIFAN_ID", (boxId ?: 0).toLong().toString())
            // redirect defaults to null and is still written.
            putExtra("redirect", redirect)
        }

    /**
     * The params map is serialised with the toJson extension under "tag", unlike showOqiActivity,
     * which uses "params" for another screen.
     */
    @JvmStatic
    fun showOqiHomeActivity(context: Context?, params: HashMap<String, String>) =
        start(context, OqiActivity::class.java) { putExtra("tag", params.toJson()) }

    @JvmStatic
    fun showOqiActivity(context: Context?, params: HashMap<String, String>) =
        start(context, OuQiActivity::class.java) { putExtra("params", params.toJson()) }

    /**
     * The hot list is opened with energy set to true and no other extras.
     */
    @JvmStatic
    fun showEnergyListActi(context: Context?) =
        start(context, OuQiHotListActivity::class.java) { putExtra("energy", true) }

    /**
     * box must be Serializable to travel as an extra; null is accepted and stored as a null value.
     */
    @JvmStatic
    fun showYiFanRelateActivity(context: Context?, box: Serializable?) =
        start(context, YiFanRelateActivity::class.java) { putExtra("data", box) }

    // ---- gacha machines and direct buy ----

    /** A shop machine opens its direct-buy page, any other machine the gacha page. */
    @JvmStatic
    fun showSwitchTwistEggDirectBuyActivity(context: Context?, machine: Machine?) {
        // A null machine opens nothing.
        machine ?: return
        // is_shop picks the target; both branches pass machine.id, which the callee narrows to Int
        // with 0 for null.
        if (machine.is_shop) showDirectBuyActivity(context, machine.id) else showGachaponActivity(context, machine.id)
    }

    /**
     * A null id becomes 0, and toInt keeps only the low 32 bits of a Long beyond the Int range.
     */
    @JvmStatic
    fun showGachaponActivity(context: Context?, machineId: Number?) =
        start(context, GachaponActivity2::class.java) { putExtra("EGG_ID", (machineId ?: 0).toInt()) }

    /** The price-cut (discount) entry opens the same gacha page. */
    @JvmStatic
    fun showGachaponActivityForDiscount(context: Context?, machineId: Number?, discount: Any?) =
        showGachaponActivity(context, machineId)

    /**
     * Same id rule as showGachaponActivity, under JUMP_MACHINE_ID.
     */
    @JvmStatic
    fun showDirectBuyActivity(context: Context?, machineId: Number?) =
        start(context, MachineBuyActivity2::class.java) { putExtra("JUMP_MACHINE_ID", (machineId ?: 0).toInt()) }

    /**
     * payData may be left out; the data key is then stored with a null value.
     */
    @JvmStatic
    @JvmOverloads
    fun showCommitMachineBuyActivity(context: Context?, payData: Serializable? = null) =
        start(context, MachineBuyCommitActivity::class.java) { putExtra("data", payData) }

    @JvmStatic
    @JvmOverloads
    fun showSupplementMoneyActivity(context: Context?, cabinetDetail: CabinetDetailProduct, coupons: Any? = null, sourceId: Int = 0) =
        start(context, SupplementMoneyActivity::class.java) {
            // The cabinet product is wrapped in SupplementMoneyBean and sent as JSON text under
            // Supplement, since json serialises anything that is not a String.
            putExtra("Supplement", json(SupplementMoneyBean(cabinetDetail)))
        }

    @JvmStatic
    fun showSelectCouponActivity(context: Context?) = start(context, MeCouponSelectActivity::class.java)

    /**
     * Any result object is accepted and sent as JSON under PLAY_EGG_RESPONSE_BEAN; a String
     * argument passes unchanged, as it is taken to be JSON already.
     */
    @JvmStatic
    fun showEggResultActivity(context: Context?, playEggResponse: Any?) =
        start(context, GachaResultActivity::class.java) { putExtra("PLAY_EGG_RESPONSE_BEAN", json(playEggResponse)) }

    /**
     * Both extras are written, isShop under is_shop.
     */
    @JvmStatic
    fun showMachineRelateActiviy(context: Context?, box: Serializable?, isShop: Boolean) =
        start(context, MachineRelateActiviy::class.java) {
            putExtra("data", box)
            putExtra("is_shop", isShop)
        }

    /**
     * Only the kind value of FunctionCardKind is sent, not the enum object.
     */
    @JvmStatic
    fun showFunctionCardDetailActivity(context: Context?, kind: FunctionCardKind) =
        start(context, FunctionCardSimpleActivity::class.java) { putExtra("kind", kind.kind) }

    // ---- blind boxes ----

    @JvmStatic
    fun showMachineBoxActivity(context: Context?, machineId: Number?) =
        start(context, MachineBoxActivity::class.java) { putExtra("machine_id", (machineId ?: 0).toInt()) }

    /**
     * The cell goes under data as a Serializable; the parameter is non-null, so a value is always
     * present.
     */
    @JvmStatic
    fun showMachineBoxCellActivity(context: Context?, cell: Serializable) =
        start(context, MysteryBoxActivity::class.java) { putExtra("data", cell) }

    /**
     * Both ids are narrowed as in showMachineBoxActivity: null becomes 0, anything else goes
     * through toInt.
     */
    @JvmStatic
    fun showMachineBoxTryActivity(context: Context?, machineId: Number?, boxId: Number?) =
        start(context, MachineBoxTryActivity::class.java) {
            putExtra("machine_id", (machineId ?: 0).toInt())
            putExtra("box_id", (boxId ?: 0).toInt())
        }

    /**
     * Same data extra as showMachineBoxCellActivity, sent to the try screen.
     */
    @JvmStatic
    fun showMachineBoxCellTryActivity(context: Context?, cell: Serializable) =
        start(context, MysteryBoxTryActivity::class.java) { putExtra("data", cell) }

    // ---- repick (换选) ----

    @JvmStatic
    @JvmOverloads
    fun showCabinetRepickActivity(context: Context?, selectId: Long? = null) =
        start(context, RepickMachineActivity::class.java) { selectId?.let { putExtra("select_id", it) } }

    @JvmStatic
    fun showCabinetRepickPackageActivity(context: Context?, isHide: Boolean) =
        start(context, RepickPackageActivtiy::class.java) { putExtra("isHide", isHide) }

    /**
     * The record id goes under select_id, the key showCabinetRepickActivity uses for its optional
     * id; here it is always present and a Long.
     */
    @JvmStatic
    fun showUseRepickActivity(context: Context?, recordId: Long) =
        start(context, UseRepickActivity::class.java) { putExtra("select_id", recordId) }

    // ---- consignment (寄售) ----

    @JvmStatic
    @JvmOverloads
    fun showPostSaleBuyActivity(context: Context?, request: Serializable, isClear: Boolean = false) =
        start(context, PostSaleBuyActivity2::class.java) {
            // request is required and isClear defaults to false; both are written on every call.
            putExtra("data", request)
            putExtra("isClear", isClear)
        }

    @JvmStatic
    fun showPostSaleCenterActivity(context: Context?) = start(context, PostSaleCenterActivity::class.java)

    /**
     * The product to publish is required and passed as a Serializable under product.
     */
    @JvmStatic
    fun showSellPublishActivity(context: Context?, product: Serializable) =
        start(context, SellPublishActivity::class.java) { putExtra("product", product) }

    @JvmStatic
    fun showMyToysStoreActivity(context: Context?) = start(context, MyToysStoreActivity::class.java)

    /**
     * user may be null; it is still written under user.
     */
    @JvmStatic
    fun showUserToysStoreActivity(context: Context?, user: Serializable?) =
        start(context, UserToysStoreActivity2::class.java) { putExtra("user", user) }

    /**
     * Three required Int extras under the snake-case keys source_id, source_type and tab_position.
     */
    @JvmStatic
    fun showSwapBuyActivity(context: Context?, sourceId: Int, sourceType: Int, tabPosition: Int) =
        start(context, SwapBuyActivity2::class.java) {
            putExtra("source_id", sourceId)
            putExtra("source_type", sourceType)
            putExtra("tab_position", tabPosition)
        }

    // ---- fusion (合成) ----

    @JvmStatic
    fun showConflateListActi(context: Context?) = start(context, ConflateActivity::class.java)

    /**
     * fusion_id is an Int; showFreeConflateDetailActi uses the same key for its own screen.
     */
    @JvmStatic
    fun showConflateDetailActi(context: Context?, fusionId: Int) =
        start(context, ConflateDetailActivity::class.java) { putExtra("fusion_id", fusionId) }

    @JvmStatic
    fun showFreeConflateDetailActi(context: Context?, fusionId: Int) =
        start(context, FreeConflateDetailActivity::class.java) { putExtra("fusion_id", fusionId) }

    /** The products that can be fused into [productId]. */
    @JvmStatic
    fun showConflateMaterialActi(context: Context?, productId: Long) =
        start(context, ConflateMaterialActivity::class.java) { putExtra("fusionProductId", productId) }

    @JvmStatic
    fun showConflateRecordActi(context: Context?) = start(context, ConflateRecordActivity::class.java)

    // ---- wallet, points, exchange ----

    @JvmStatic
    fun showRechargeActivity(context: Context?) = start(context, RechargeActivity::class.java)

    /**
     * cardImage is non-null here and is sent under cardImg.
     */
    @JvmStatic
    fun showRechargeCardActi(context: Context?, cardImage: String) =
        start(context, MineRechargeCardActivity::class.java) { putExtra("cardImg", cardImage) }

    @JvmStatic
    fun openWalletActivity(context: Context?) = start(context, ConsumeDetailActivity::class.java)

    @JvmStatic
    fun showCostDetailActi(context: Context?) = start(context, CostDetailsActivity::class.java)

    @JvmStatic
    fun showPointsActivity(context: Context?) = start(context, PointsStoreActivity::class.java)

    @JvmStatic
    fun showExCouponDetailActivity(context: Context?, prizeId: Int) =
        start(context, PointsExCouponDetailActivity::class.java) { putExtra("prize_id", prizeId) }

    /**
     * prize_id and source_type are written on every call; free_shipping_quantity is added only
     * when given, so for null the key is missing rather than null.
     */
    @JvmStatic
    fun showExProductDetailActivity(context: Context?, prizeId: Int, sourceType: Int, freeShippingQuantity: Number?) =
        start(context, PointsExProductDetailActivity2::class.java) {
            putExtra("prize_id", prizeId)
            putExtra("source_type", sourceType)
            // Narrowed with toInt, so 2.5 is sent as 2.
            freeShippingQuantity?.let { putExtra("free_shipping_quantity", it.toInt()) }
        }

    /**
     * The coupon and product exchange screens take the same three Int extras; this method and the
     * next differ only in the target class.
     */
    @JvmStatic
    fun showExchangeCouponDetailActivityNew(context: Context?, machineId: Int, prizeId: Int, sourceType: Int) =
        start(context, ExchangeCouponActivity::class.java) {
            putExtra("machine_id", machineId)
            putExtra("prize_id", prizeId)
            putExtra("source_type", sourceType)
        }

    @JvmStatic
    fun showExchangeProductDetailActivityNew(context: Context?, machineId: Int, prizeId: Int, sourceType: Int) =
        start(context, ExchangeProductActivity::class.java) {
            putExtra("machine_id", machineId)
            putExtra("prize_id", prizeId)
            putExtra("source_type", sourceType)
        }

    /**
     * values defaults to null and is written either way.
     */
    @JvmStatic
    @JvmOverloads
    fun showExperenceActivity(context: Context?, values: String? = null) =
        start(context, ExperienceActivity::class.java) { putExtra("values", values) }

    // ---- referral (蛋客) ----

    @JvmStatic
    fun showGachaGuestActivity(context: Context?) = start(context, GachaGuestActivity2::class.java)

    /**
     * The balance object goes as JSON under PUT_FORWARD_BALANCE; a null argument leaves the extra
     * null.
     */
    @JvmStatic
    fun showPutForwardActivity(context: Context?, machineGuest: Any?) =
        start(context, PutForwardActivity2::class.java) { putExtra("PUT_FORWARD_BALANCE", json(machineGuest)) }

    @JvmStatic
    fun showIncomeExpenseActivity(context: Context?) = start(context, GachaGuestDetailActivity::class.java)

    @JvmStatic
    fun showLastDayProfitActivity(context: Context?) = start(context, LastDayProfitActivity::class.java)

    @JvmStatic
    fun showMonthTotalProfitActivity(context: Context?) = start(context, MonthTotalProfitActivity::class.java)

    @JvmStatic
    fun showMineGuestActivity(context: Context?) = start(context, MineGuestActivity::class.java)

    @JvmStatic
    fun showWithDrawApplyActivity(context: Context?) = start(context, WithDrawApplyActivity::class.java)

    // ---- new users, raffles ----

    @JvmStatic
    fun showNoobActivity(context: Context?, tab: String?) =
        start(context, OqsNoobMainActivity::class.java) { putExtra("tab", tab) }

    @JvmStatic
    fun showNoobMachineActivity(context: Context?) = start(context, NoobGachaMachineActivity::class.java)

    /**
     * title and image are non-null while des may be null; the five values go under the keys title,
     * image, id, type and des.
     */
    @JvmStatic
    fun showNoobResultActivity2(context: Context?, title: String, image: String, id: Int, type: Int, des: String?) =
        start(context, NoobResultActivity::class.java) {
            putExtra("title", title)
            putExtra("image", image)
            putExtra("id", id)
            putExtra("type", type)
            putExtra("des", des)
        }

    /**
     * id and is_auto_jump are both written; isAutoJump defaults to false.
     */
    @JvmStatic
    @JvmOverloads
    fun showRaffleDetailActivity(context: Context?, raffleId: Int, isAutoJump: Boolean = false) =
        start(context, RaffleDetailActivity::class.java) {
            putExtra("id", raffleId)
            putExtra("is_auto_jump", isAutoJump)
        }

    /**
     * Uses the same id key as showRaffleDetailActivity.
     */
    @JvmStatic
    fun showRaffleAssistActivity(context: Context?, raffleId: Int) =
        start(context, RaffleAssistActivity::class.java) { putExtra("id", raffleId) }

    // ---- community (欧圈) ----

    @JvmStatic
    @JvmOverloads
    fun showPostDetailActivity(context: Context?, postId: Number?, showKeyBoard: Boolean = false) =
        start(context, PostDetailActivity2::class.java) {
            // A null postId writes a null string, unlike the entries that fall back to 0; a
            // fractional id is truncated by toLong before becoming text.
            putExtra("JUMP_POST_DETAIL_ID", postId?.toLong()?.toString())
            putExtra("SHOW_KEY_BOARD", showKeyBoard)
        }

    /**
     * The params object goes under the key PostIntentParams declares; the topic, publish and
     * relate screens share that key.
     */
    @JvmStatic
    fun showPostTopicActivity(context: Context?, params: PostIntentParams) =
        start(context, PostTopicActivity::class.java) { putExtra(PostIntentParams.INTENT_KEY_PARAMS, params) }

    /**
     * Without params no extra is added at all, so the publish screen finds the key missing rather
     * than null.
     */
    @JvmStatic
    @JvmOverloads
    fun openPublishActivity(context: Context?, params: PostIntentParams? = null) =
        start(context, PublishActivity::class.java) { params?.let { putExtra(PostIntentParams.INTENT_KEY_PARAMS, it) } }

    @JvmStatic
    fun showPostRelateActivity(context: Context?, params: PostIntentParams) =
        start(context, BuyerShowActivity::class.java) { putExtra(PostIntentParams.INTENT_KEY_PARAMS, params) }

    /**
     * The user id is narrowed to Int with 0 for null; nickname may be null.
     */
    @JvmStatic
    @JvmOverloads
    fun showUserDetailActivity(context: Context?, userId: Number?, nickname: String?, isOfficial: Boolean = false) =
        start(context, CircleUserDetailActivity::class.java) {
            putExtra("id", (userId ?: 0).toInt())
            putExtra("nickname", nickname)
            putExtra("isOfficial", isOfficial)
        }

    /** [reportType] is the chosen FeedbackType (sent as JSON); a bare type code is not sent. */
    @JvmStatic
    fun showReportActivity(context: Context?, circleId: Any?, reportType: Any?) =
        start(context, PostReportActivity::class.java) {
            // The circle id is sent as its toString text under cirlceId, the key
            // showChooseReportTypeActivity also uses; null stays null.
            putExtra("cirlceId", circleId?.toString())
            // A Number is skipped, so reportType is then absent; a String passes unchanged and any
            // other object, such as a type bean, becomes JSON.
            if (reportType !is Number) putExtra("reportType", json(reportType))
        }

    @JvmStatic
    fun showChooseReportTypeActivity(context: Context?, circleId: Any?) =
        start(context, ChooseReportTypeActivity::class.java) { putExtra("cirlceId", circleId?.toString()) }

    @JvmStatic
    fun showPostBlackActivity(context: Context?) = start(context, BlackListActivity::class.java)

    /**
     * putStringArrayListExtra takes an ArrayList, so the list is copied into one.
     */
    @JvmStatic
    fun showPhotosActivity(context: Context?, urls: List<String>) =
        start(context, PhotoActivity::class.java) { putStringArrayListExtra("urls", ArrayList(urls)) }

    @JvmStatic
    fun openTopicActivity(context: Context?, topic: Topic) = start(context, TopicActivity::class.java) {
        // Topic's id and type go as two separate extras, not the Topic object.
        putExtra("id", topic.id)
        putExtra("type", topic.type)
    }

    // ---- messages, search, sort ----

    @JvmStatic
    fun showNotificationActivity(context: Context?) = start(context, NotificationActivity::class.java)

    @JvmStatic
    fun showSearchActivity(context: Context?) = start(context, SearchActivity::class.java)

    @JvmStatic
    fun showSortActivity(context: Context?) = start(context, SortActivity::class.java)

    /** A catalogue entry: the machine list titled [title]. */
    @JvmStatic
    fun showSortDetailActivity(context: Context?, title: String) =
        start(context, SortDetailListActivity::class.java) { putExtra("JUMP_SORT_DETAIL_TITLE", title) }

    /** A router filter link (sellevan://machines/index?...): the filtered machine list. */
    @JvmStatic
    fun showSortDetailActivity(context: Context?, params: HashMap<String, String>?) =
        start(context, GachaRouterListActivity::class.java) { putExtra("JUMP_SORT_DETAIL_BEAN", params?.toJson()) }

    /**
     * filterKey and type are wrapped together in one SortIntentParams under datas.
     */
    @JvmStatic
    fun showSortPopActivity(context: Context?, filterKey: FilterKey, type: Int) =
        start(context, SortPopActivity::class.java) { putExtra("datas", SortIntentParams(filterKey, type)) }

    // ---- settings and support ----

    @JvmStatic
    fun showSettingActivity(context: Context?) = start(context, SettingActivity::class.java)

    @JvmStatic
    fun showAboutActivity(context: Context?) = start(context, AboutActivity::class.java)

    /**
     * Opens the debug screen where the channel that ChannelUtils reads is saved.
     */
    @JvmStatic
    fun showTestActivity(context: Context?) = start(context, TestAppActivity::class.java)

    /**
     * is_select is written on every call, false by default.
     */
    @JvmStatic
    @JvmOverloads
    fun showFeedBackSelectTypeActivity(context: Context?, isSelect: Boolean = false) =
        start(context, FeedBackSelectTypeActivity::class.java) { putExtra("is_select", isSelect) }

    /**
     * type must be a non-null Serializable.
     */
    @JvmStatic
    fun showFeedbackActivity(context: Context?, type: Serializable) =
        start(context, FeedbackActivity::class.java) { putExtra("type", type) }

    @JvmStatic
    fun showMineFeedbackActivity(context: Context?) = start(context, MineFeedbackListActivity::class.java)

    /**
     * The feedback id goes under id as an Int.
     */
    @JvmStatic
    fun showFeedbackDetailActivity(context: Context?, feedbackId: Int) =
        start(context, FeedbackDetailActivity::class.java) { putExtra("id", feedbackId) }

    /** Customer service chat (Sobot); [order] is the order asked about, if any. */
    @JvmStatic
    fun showCustServiceActivity(context: Context?, order: Any?) {
        // This entry bypasses start, so it checks for a null context itself and adds no NEW_TASK
        // flag.
        context ?: return
        // The order goes through json: a String is passed as is, any other object as JSON, and
        // null as null.
        ZhiChiUtils.startChat(context, json(order))
    }

    /**
     * The url is passed unchanged, possibly null, under url.
     */
    @JvmStatic
    fun showWebActivity(context: Context?, url: String?) =
        start(context, CommonWebAcitvity::class.java) { putExtra("url", url) }
}
