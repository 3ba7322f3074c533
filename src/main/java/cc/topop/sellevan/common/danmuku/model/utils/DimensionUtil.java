/*
 * Converts dp and sp sizes to whole pixels using the display metrics of the given context's
 * resources.
 */
package cc.topop.sellevan.common.danmuku.model.utils;

import android.content.Context;
import android.util.TypedValue;

/** dp / sp to pixel conversion for the danmaku sizes. */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds positive sizes to nearest: 10 dp at density 2.75
        // gives 27.5, then 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int spToPx(Context context, int sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
