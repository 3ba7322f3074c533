/*
 * Stand-in for the JPush notification record (cn.jpush.android.api.NotificationMessage) handed to
 * JPushMessageReceiver callbacks.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /** The extras JSON sent with the notification. */
    public String notificationExtras;
}
