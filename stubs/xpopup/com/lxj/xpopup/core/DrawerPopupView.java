// Stand-in for XPopup (com.lxj.xpopup.core.DrawerPopupView), written from the app's calls: a popup whose content
// is a full-height drawer on the left, or on the right with PopupPosition.Right, sliding in from that side.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    private boolean onRight() {
        return popupInfo != null && popupInfo.popupPosition == PopupPosition.Right;
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return onRight() ? PopupAnimation.TranslateFromRight : PopupAnimation.TranslateFromLeft;
    }

    @Override
    protected void addInnerContent(View content) {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = LayoutParams.MATCH_PARENT;
        lp.gravity = onRight() ? Gravity.END : Gravity.START;
        addView(content, lp);
    }
}
