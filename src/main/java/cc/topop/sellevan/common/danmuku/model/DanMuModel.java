package cc.topop.sellevan.common.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * One danmaku (bullet comment) as the danmaku view draws it: the text with its size, colour and
 * margins, an optional background drawable with its paddings, and the avatar / level bitmaps on
 * its left. Sizes are in pixels (see DimensionUtil).
 */
public class DanMuModel {

    /** Avatar drawn on the left; set once its image has loaded. */
    protected Bitmap avatar;
    /** Level (VIP) badge drawn beside the avatar. */
    protected Bitmap levelBitmap;
    /** Whether the avatar gets a stroke in avatarStrokeColor. */
    protected boolean avatarStrokes;

    public int avatarStrokeColor;
    public int avatarWidth;
    public int avatarHeight;

    public int marginLeft;
    public CharSequence text;
    public int textSize;
    public int textColor;
    public int textMarginLeft;

    public Drawable textBackground;
    public int textBackgroundPaddingLeft;
    public int textBackgroundPaddingRight;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;

    private int displayType;
    private int priority;

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getDisplayType() {
        return displayType;
    }

    /** Higher priority danmaku are shown first. */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
