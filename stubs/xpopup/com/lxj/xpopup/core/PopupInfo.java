// Stand-in for XPopup (com.lxj.xpopup.core.PopupInfo): the options XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Fewer fields than the library's PopupInfo, which also holds offsetX.
 */
public class PopupInfo {
    public View atView;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
    public boolean isDestroyOnDismiss;
    public boolean isLightStatusBar;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean autoFocusEditText = true;
    public boolean hasStatusBar = true;
}
