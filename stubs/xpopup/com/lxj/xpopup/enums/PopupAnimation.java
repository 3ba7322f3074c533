// Stand-in for XPopup (com.lxj.xpopup.enums.PopupAnimation), written from the app's calls: how a popup's content
// comes in and goes out.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation,
    ScaleAlphaFromCenter,
    TranslateAlphaFromTop,
    TranslateFromBottom,
    TranslateFromLeft,
    TranslateFromRight
}
