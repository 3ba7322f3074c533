/*
 * Integer image-type codes for notify beans: NO is 0, COVER 1, THUMB 2.
 */
package cc.topop.sellevan.bean.local;

/**
 * 消息通知管理的统一化类
 */
public class MessageNotifyType {

    public static final int NOTIFYBEAN_IMG_TYPE_COVER = 1;
    public static final int NOTIFYBEAN_IMG_TYPE_NO = 0;
    public static final int NOTIFYBEAN_IMG_TYPE_THUMB = 2;
}
