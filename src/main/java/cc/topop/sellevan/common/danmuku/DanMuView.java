package cc.topop.sellevan.common.danmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The danmaku area of the gachapon screen; its callers only show and hide it.
 */
public class DanMuView extends View {

    public DanMuView(Context context) {
        super(context);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
