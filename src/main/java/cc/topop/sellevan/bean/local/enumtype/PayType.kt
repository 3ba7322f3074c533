/*
 * Maps payment methods between server string codes, Chinese display names, payment SDK behaviors
 * and icon resources. The companion keeps one shared default pay type, which starts as Alibaba and
 * changes through setDefaultPayType. buildPayType resolves a server code and returns null for an
 * unknown one. buildPayTypeWithName maps a display name back to a constant and falls back to
 * Balance.
 */
package cc.topop.sellevan.bean.local.enumtype

import android.content.Context

import cc.topop.sellevan.R

import app.payment2.AliPayBehavior
import app.payment2.PayBehavior
import app.payment2.UnaliPayBehavior
import app.payment2.UnionPaySdkBehavior
import app.payment2.WechatPayBehavior

enum class PayType(val value: String) {
  Balance("gold"),
  Alibaba("alipay"),
  Alibaba_hb("alipay-hb"),
  Cmb("cmb"),
  Wechat("wechat"),
  Energy("energy"),
  Cookie("cookie"),
  UnionPay("unionpay"),
  UnaliPay("unalipay");

  companion object {
    /**
     * Shared by all callers, so setDefaultPayType changes what every later getDefaultPayType call
     * returns.
     */
    private var defaultPayType: PayType = Alibaba

    fun setDefaultPayType(type: PayType) {
      this.defaultPayType = type
    }

    fun getDefaultPayType(): PayType {
      return defaultPayType
    }

    /**
     * Linear scan over all constants for a matching code, e.g. "alipay-hb" gives Alibaba_hb, while
     * an unknown code gives null.
     */
    fun buildPayType(type: String): PayType? {
      for (payType in values()) {
        if (payType.value == type) {
          return payType
        }
      }
      return null
    }
    /**
     * Inverse of payTypeDesc; any other name, including the empty description Cmb produces, falls
     * back to Balance.
     */
    fun buildPayTypeWithName(name:String):PayType{
      when(name){
        "支付宝支付"->return Alibaba
        "云闪付"->return UnionPay
        "支付宝(银联)"->return UnaliPay
        "微信支付"->return Wechat
        "账户余额"->return Balance
        "小饼干余额"->return Cookie
        "能量值余额"->return Energy
        "支付宝花呗支付" ->  return Alibaba_hb
        else->{
          return Balance
        }
      }
    }

  }

  /**
   * Only Wechat, Alibaba, Alibaba_hb, UnionPay and UnaliPay get a behavior, with Alibaba and
   * Alibaba_hb sharing AliPayBehavior; Balance, Cmb, Energy and Cookie return null.
   */
  fun getPayBehavior(context: Context): PayBehavior? {
    var payBehavior: PayBehavior? = null
    when (this) {
      Wechat -> {
        payBehavior = WechatPayBehavior(context)
      }
      Alibaba -> {
        payBehavior = AliPayBehavior(context)
      }
      Alibaba_hb -> {
        payBehavior = AliPayBehavior(context)
      }
      UnionPay -> {
        payBehavior = UnionPaySdkBehavior(context)
      }
      UnaliPay ->{
        payBehavior = UnaliPayBehavior(context)
      }
      else -> {}
    }

    return payBehavior
  }

  /**
   * Display name per type, matching the names buildPayTypeWithName accepts; Cmb reaches the empty
   * else branch and yields an empty string.
   */
  val payTypeDesc: String get() {
    var payTypeDesc: String = ""
    when (this) {
      Wechat -> {
        payTypeDesc = "微信支付"
      }
      Alibaba -> {
        payTypeDesc = "支付宝支付"
      }
      Alibaba_hb -> {
        payTypeDesc = "支付宝花呗支付"
      }
      UnionPay -> {
        payTypeDesc = "云闪付"
      }
      UnaliPay ->{
        payTypeDesc = "支付宝(银联)"
      }
      Balance -> {
        payTypeDesc = "账户余额"
      }

      Energy -> {
        payTypeDesc = "能量值余额"
      }

      Cookie -> {
        payTypeDesc = "小饼干余额"
      }
      else -> {}
    }

    return payTypeDesc
  }

  /**
   * Every branch overwrites the initial value; Cmb and Balance fall to the else branch and share
   * the coin icon, and UnaliPay reuses the Alipay icon.
   */
  fun getPayTypeIcon(): Int {
    var payTypeIcon: Int = R.mipmap.gacha_icon_pay_ali
    when (this) {
      Wechat -> {
        payTypeIcon = R.mipmap.gacha_icon_pay_wechat
      }
      Alibaba -> {
        payTypeIcon = R.mipmap.gacha_icon_pay_ali
      }
      Alibaba_hb -> {
        payTypeIcon = R.mipmap.oqs_icon_pay_ali_hb
      }
      UnionPay -> {
        payTypeIcon = R.mipmap.gacha_icon_pay_unionpay
      }
      UnaliPay -> {
        payTypeIcon = R.mipmap.gacha_icon_pay_ali
      }
      Energy ->{
        payTypeIcon = R.mipmap.oqs_icon_energy
      }
      Cookie ->{
        payTypeIcon = R.mipmap.oqs_icon_cookie
      }
      else -> {
        payTypeIcon = R.mipmap.oqs_icon_coin
      }
    }

    return payTypeIcon
  }

  /**
   * Gray variant of getPayTypeIcon; Wechat, Energy, Cookie and the coin fallback reuse the same
   * icons as the normal version.
   */
  fun getPayTypeGrayIcon(): Int {
    var payTypeIcon: Int = R.mipmap.gacha_icon_pay_ali_gray
    when (this) {
      Wechat -> {
        payTypeIcon = R.mipmap.gacha_icon_pay_wechat
      }
      Alibaba -> {
        payTypeIcon = R.mipmap.gacha_icon_pay_ali_gray
      }
      Alibaba_hb -> {
        payTypeIcon = R.mipmap.oqs_icon_pay_ali_hb_gray
      }
      UnionPay -> {
        payTypeIcon = R.mipmap.gacha_icon_pay_unionpay_gray
      }
      UnaliPay -> {
        payTypeIcon = R.mipmap.gacha_icon_pay_ali_gray
      }
      Energy ->{
        payTypeIcon = R.mipmap.oqs_icon_energy
      }
      Cookie ->{
        payTypeIcon = R.mipmap.oqs_icon_cookie
      }
      else -> {
        payTypeIcon = R.mipmap.oqs_icon_coin
      }
    }

    return payTypeIcon
  }

}
