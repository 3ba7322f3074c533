/*
 * Stand-in for the Chinaums UnifyPay request (com.chinaums.pppay.unify.UnifyPayRequest): the pay channel
 * and the order data handed to UnifyPayPlugin.
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {

    public static final String CHANNEL_WEIXIN = "01";
    public static final String CHANNEL_ALIPAY = "02";

    public String payChannel;
    public String payData;
}
