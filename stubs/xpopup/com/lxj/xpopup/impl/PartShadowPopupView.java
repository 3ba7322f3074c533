// Stand-in for XPopup (com.lxj.xpopup.impl.PartShadowPopupView), written from the app's calls: a popup whose
// content drops down right under the Builder's atView; only the part of the window below atView is dimmed, and a
// tap anywhere outside the content (atView included) dismisses it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class PartShadowPopupView extends BasePopupView {

    private View shadow;
    private View content;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.TranslateAlphaFromTop;
    }

    @Override
    protected void addInnerContent(View content) {
        this.content = content;
        shadow = new View(getContext());
        addView(shadow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        addView(content, lp);
    }

    @Override
    protected View getShadowView() {
        return shadow != null ? shadow : this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int offset = belowAtView();
        if (content != null) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            if (lp.topMargin != offset) {
                lp.topMargin = offset;
                ((LayoutParams) shadow.getLayoutParams()).topMargin = offset;
                content.setLayoutParams(lp);
                shadow.requestLayout();
            }
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /** Distance from the top of this layer's content area to the bottom edge of atView. */
    private int belowAtView() {
        if (popupInfo == null || popupInfo.atView == null) return 0;
        int[] at = new int[2];
        popupInfo.atView.getLocationOnScreen(at);
        int[] self = new int[2];
        getLocationOnScreen(self);
        int offset = at[1] + popupInfo.atView.getHeight() - self[1] - getPaddingTop();
        return Math.max(offset, 0);
    }
}
