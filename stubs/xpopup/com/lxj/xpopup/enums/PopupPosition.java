// Stand-in for XPopup (com.lxj.xpopup.enums.PopupPosition), written from the app's calls: the side a drawer popup
// opens from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left,
    Right,
    Top,
    Bottom
}
