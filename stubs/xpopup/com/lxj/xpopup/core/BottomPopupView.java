// Stand-in for XPopup (com.lxj.xpopup.core.BottomPopupView), written from the app's calls: a popup whose content
// sits at the bottom of the window, full width, and slides up from the bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.TranslateFromBottom;
    }

    @Override
    protected void addInnerContent(View content) {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        addView(content, lp);
    }
}
