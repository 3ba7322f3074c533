/*
 * Stand-in for the Reyun TrackingIO start-up parameters (com.reyun.tracking.sdk.InitParameters).
 */
package com.reyun.tracking.sdk;

public class InitParameters {

    public String appKey;
    public String channelId;
}
