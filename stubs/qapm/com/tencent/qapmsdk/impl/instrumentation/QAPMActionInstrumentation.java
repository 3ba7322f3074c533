/*
 * Stand-in for the Tencent QAPM user-action hooks
 * (com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation). Keeps the last action seen.
 */
package com.tencent.qapmsdk.impl.instrumentation;

import android.view.View;

/**
 * Only the last action's text is kept and nothing is reported, unlike QAPM.
 */
public class QAPMActionInstrumentation {

    private static String lastAction;

    private static synchronized void action(String name) {
        lastAction = name;
    }

    public static synchronized String lastAction() {
        return lastAction;
    }

    public static void onKeyDownAction(int keyCode, String page) {
        action("keyDown:" + keyCode + "@" + page);
    }

    public static void onClickEventEnter(View view, Object owner) {
        action("click:" + (owner == null ? "" : owner.getClass().getName()));
    }

    public static void onClickEventExit() {
    }

    public static void onPageSelectedEnter(int position, Object owner) {
        action("pageSelected:" + position + "@" + (owner == null ? "" : owner.getClass().getName()));
    }

    public static void onPageSelectedExit() {
    }
}
